package app.toast

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens screens from anywhere that has a Context.
 */
class ActivityNavigator {
    companion object {
        @JvmStatic
        fun launchActivity(context: Context, cls: Class<*>) {
            context.startActivity(Intent(context, cls))
        }

        @JvmStatic
        fun launchActivityWithBundle(context: Context, cls: Class<*>, bundle: Bundle) {
            context.startActivity(Intent(context, cls).putExtras(bundle))
        }
    }
}
