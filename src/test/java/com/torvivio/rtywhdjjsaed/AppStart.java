package com.torvivio.rtywhdjjsaed;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvivio.rtywhdjjsaed.body.QiDongActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;

/**
 * The README's start command: launches the launcher activity in the host, Robolectric, through the
 * manifest (the application class first), with the backend stand-in running, and prints what the
 * first screen shows.
 */
public class AppStart extends AppTest {
    @Test
    public void start() {
        // setup runs create, start, resume and visible, so a dialog shown during start-up exists
        // by the next line.
        Robolectric.buildActivity(QiDongActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the first screen shows no dialog", dialog);
        System.out.println("First screen: the privacy dialog");
        print(dialog.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Prints only visible, non-empty text, depth first, so the lines follow the layout order.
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
