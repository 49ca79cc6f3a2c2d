package com.torvivio.rtywhdjjsaed;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvivio.rtywhdjjsaed.body.QiDongActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.LoanBackend;

import static org.junit.Assert.assertNotNull;

/**
 * The README's start command: launches the launcher activity in the host, Robolectric, through the
 * manifest (the application class first), with the backend stand-in running, and prints what the
 * first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Before
    public void startBackend() throws Exception {
        LoanBackend.start(LoanBackend.defaultPort());
    }

    @After
    public void stopBackend() {
        LoanBackend.stop();
    }

    @Test
    public void start() {
        Robolectric.buildActivity(QiDongActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the first screen shows no dialog", dialog);
        System.out.println("First screen: the privacy dialog");
        print(dialog.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
