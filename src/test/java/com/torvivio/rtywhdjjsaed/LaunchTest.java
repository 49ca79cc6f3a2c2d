/*
 * Covers the launch screen and its consent dialog. Agreeing stores firstShow, opens sign-in and
 * finishes the screen, and a second launch skips the dialog. Declining finishes without starting
 * anything and leaves the flag unset, so the dialog shows again. With a user signed in and an
 * empty status, launch shows no dialog, opens home and leaves AppState.status at "1".
 */
package com.torvivio.rtywhdjjsaed;

import android.app.Dialog;
import android.content.Intent;

import com.gzttxsde.rtywhdjjsaed.R;
import com.torvivio.rtywhdjjsaed.body.JiaActivity;
import com.torvivio.rtywhdjjsaed.body.QiDongActivity;
import com.torvivio.rtywhdjjsaed.body.ZhuCeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.toast.AppState;
import app.toast.SpUtil;

import static org.junit.Assert.*;

/** Launch and consent. */
public class LaunchTest extends AppTest {

    @Test
    public void agreeOpensSignInAndRelaunchSkipsTheDialog() {
        QiDongActivity first = Robolectric.buildActivity(QiDongActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.agree_privacy).performClick();
        assertTrue(SpUtil.getBoolean("firstShow", false));
        assertEquals(ZhuCeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertFalse(dialog.isShowing());

        // Clears the recorded latest dialog, so the null check below sees only dialogs from the
        // second launch.
        ShadowDialog.reset();
        QiDongActivity again = Robolectric.buildActivity(QiDongActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(ZhuCeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void declineClosesAndTheDialogComesBack() {
        QiDongActivity first = Robolectric.buildActivity(QiDongActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_privacy).performClick();
        assertTrue(first.isFinishing());
        // Null means declining started no activity at all, not even sign-in.
        assertNull(nextStarted());
        assertFalse(SpUtil.getBoolean("firstShow", false));

        ShadowDialog.reset();
        Robolectric.buildActivity(QiDongActivity.class).setup();
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loggedInSendsTheStatusRequestAndOpensHome() throws Exception {
        signIn("13800138000");
        // Status is emptied first so the "1" asserted below can only come from this launch's
        // request.
        AppState.status = "";
        QiDongActivity splash = Robolectric.buildActivity(QiDongActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // A one-slot array lets the lambda keep the Intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        waitFor("home", () -> (started[0] = nextStarted()) != null);
        assertEquals(JiaActivity.class.getName(), started[0].getComponent().getClassName());
        // Checked after home has started, so the status was stored before or with the switch to
        // home.
        assertEquals("1", AppState.status);
        assertTrue(splash.isFinishing());
    }
}
