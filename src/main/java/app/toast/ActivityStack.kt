/*
 * Tracks open activities in a list so they can be finished singly or all at once.
 */
package app.toast

import android.app.Activity

/**
 * The open screens: JiActivity adds each on create and removes it on destroy.
 */
class ActivityStack private constructor() {
    private val activities = ArrayList<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    fun finishActivity(activity: Activity) {
        activities.remove(activity)
        // An activity already finishing is not finished again.
        if (!activity.isFinishing) activity.finish()
    }

    fun finishAll() {
        // Iterating over a copy keeps the loop independent of later removals from the list.
        for (activity in ArrayList(activities)) {
            if (!activity.isFinishing) activity.finish()
        }
        activities.clear()
    }

    companion object {
        /**
         * The single instance is created on first access.
         */
        val instance: ActivityStack by lazy { ActivityStack() }
    }
}
