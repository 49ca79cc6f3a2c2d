/*
 * Starts an activity from the given context, optionally carrying a bundle of extras.
 */
package app.toast

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens screens from anywhere that has a Context.
 */
class ActivityNavigator {
    companion object {
        fun launchActivity(context: Context, cls: Class<*>) {
            context.startActivity(Intent(context, cls))
        }

        fun launchActivityWithBundle(context: Context, cls: Class<*>, bundle: Bundle) {
            // The bundle's entries are copied into the intent as extras.
            context.startActivity(Intent(context, cls).putExtras(bundle))
        }
    }
}
