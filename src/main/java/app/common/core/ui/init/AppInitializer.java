package app.common.core.ui.init;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.torvivio.rtywhdjjsaed.body.bengkui.BeikuiActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Start-up work that needs no privacy consent (X5 and crash reporting wait for it, see
 * QiDongActivity): the app's uncaught-exception handling, which opens BeikuiActivity with the
 * stack text and ends the crashed process.
 */
public final class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        final Context appContext = context.getApplicationContext();
        // This replaces any earlier default handler; the earlier one is never called.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            StringWriter stackText = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stackText));
            Intent intent = new Intent(appContext, BeikuiActivity.class)
                    .putExtra(BeikuiActivity.ERROR_INTENT_KEY, stackText.toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            appContext.startActivity(intent);
            // The process ends only after the start request has been sent, so the error screen is
            // what remains.
            Process.killProcess(Process.myPid());
        });
    }
}
