/*
 * Tests the feedback screen through its view ids. It covers the length counter, the toast for
 * empty text, and a submit that shows a progress bar for about two seconds before swapping in the
 * success fragment. It also covers leaving mid-submit and the three picture slots. Picture results
 * are played by calling PictureSelectionConfig.listener directly, so the selector's own screen
 * never runs.
 */
package com.torvivio.rtywhdjjsaed;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torvivio.rtywhdjjsaed.body.FanKuiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.resource.ViewIds;
import app.ui.fragment.FeedbackSuccessFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The feedback screen, as the Mine tab's grid opens it. */
public class FeedbackTest extends AppTest {
    @Test
    public void countsRefusesEmptyAndSubmits() {
        FanKuiActivity activity = Robolectric.buildActivity(FanKuiActivity.class).setup().get();
        EditText box = activity.findViewById(ViewIds.feedback_box);
        TextView length = activity.findViewById(ViewIds.feedback_text_length);
        box.setText("slow");
        // The counter shows the typed length over 200.
        assertEquals("4/200", length.getText().toString());
        box.setText("");
        activity.findViewById(ViewIds.feedback_commit).performClick();
        // An empty box is refused with a toast and starts no submit.
        assertEquals("请输入反馈内容", lastToast());

        box.setText("The app is slow");
        activity.findViewById(ViewIds.feedback_commit).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.completeProgressBar).getVisibility());
        // Advancing 2000 ms lets the submit finish: the bar and the button must then be hidden and
        // the success fragment placed in feedback_complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, activity.findViewById(ViewIds.completeProgressBar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.feedback_commit).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.feedback_complete) instanceof FeedbackSuccessFragment);
    }

    @Test
    public void leavingWhileTheSubmitRunsDoesNotCrash() {
        ActivityController<FanKuiActivity> controller = Robolectric.buildActivity(FanKuiActivity.class).setup();
        ((EditText) controller.get().findViewById(ViewIds.feedback_box)).setText("The app is slow");
        controller.get().findViewById(ViewIds.feedback_commit).performClick();
        // State is saved before the submit ends, so a fragment commit made at that point would
        // throw IllegalStateException; the test passes if advancing the clock and destroying the
        // activity throw nothing.
        controller.pause().saveInstanceState(new Bundle()).stop();  // the user left the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        controller.destroy();
    }

    @Test
    public void picturesFillUpToThreeSlots() {
        // Granted first, so that the click goes on to start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FanKuiActivity activity = Robolectric.buildActivity(FanKuiActivity.class).setup().get();
        activity.findViewById(ViewIds.feedback_image_mini_1).performClick();
        // the served picker's own screen is not run here: only its answer is played
        assertEquals(PictureSelectorWeChatStyleActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The first slot asks for up to three pictures.
        assertEquals(3, PictureSelectionConfig.getInstance().maxSelectNum);
        PictureSelectionConfig.listener.onResult(pictures(1));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.feedback_image_mini_2).getVisibility());
        activity.findViewById(ViewIds.feedback_image_mini_2).performClick();
        assertEquals(2, PictureSelectionConfig.getInstance().maxSelectNum);  // two slots left
        PictureSelectionConfig.listener.onResult(pictures(2));
        // With three pictures, the add slot hides and the third image shows.
        assertEquals(View.GONE, activity.findViewById(ViewIds.feedback_image_mini_2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.feedback_image_3).getVisibility());
    }

    private static List<LocalMedia> pictures(int n) {
        // Only paths are set and no files exist there, so this exercises the slots' bookkeeping,
        // not image loading.
        List<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            LocalMedia media = new LocalMedia();
            media.setPath("/sdcard/DCIM/p" + i + ".jpg");
            list.add(media);
        }
        return list;
    }
}
