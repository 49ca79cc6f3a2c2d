package com.torvivio.rtywhdjjsaed;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gzttxsde.rtywhdjjsaed.R;
import com.torvivio.rtywhdjjsaed.body.SheZhiActivity;
import com.torvivio.rtywhdjjsaed.body.ZhuCeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.toast.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings (clear cache, about, delete account, sign out). */
public class SettingsTest extends AppTest {

    private static View row(SheZhiActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.setting_list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Dialog confirmDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) dialog.findViewById(R.id.login_content)).getText().toString());
        return dialog;
    }

    private static void assertSignedOut(SheZhiActivity activity) {
        assertFalse(SpUtil.getBoolean("is_login", false));
        assertEquals("", SpUtil.getString("access_token"));
        assertEquals(ZhuCeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearCacheShowsZeroAndAboutShowsVersion() throws Exception {
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024 * 1024 / 2]);
        }
        SheZhiActivity activity = Robolectric.buildActivity(SheZhiActivity.class).setup().get();
        TextView cache = row(activity, 1).findViewById(R.id.setting_cache);
        assertEquals("1.5M", cache.getText().toString());

        row(activity, 1).performClick();
        assertEquals("0M", cache.getText().toString());
        assertFalse(cached.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.setting_chache_show).getVisibility());

        row(activity, 2).performClick();
        waitFor("about page", () -> activity.findViewById(R.id.app_version) != null);
        View about = activity.findViewById(R.id.setting_about_us);
        assertEquals(View.VISIBLE, about.getVisibility());
        assertEquals("版本号：v1.0.0", ((TextView) activity.findViewById(R.id.app_version)).getText().toString());
        // Back hides the about page instead of leaving; opening it again reuses it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, about.getVisibility());
        assertFalse(activity.isFinishing());
        row(activity, 2).performClick();
        waitFor("about again", () -> about.getVisibility() == View.VISIBLE);
    }

    @Test
    public void signOutClearsLoginAndOpensSignIn() throws Exception {
        signIn("13800000001");
        SheZhiActivity activity = Robolectric.buildActivity(SheZhiActivity.class).setup().get();
        activity.findViewById(R.id.setting_sign_out).performClick();
        confirmDialog("确定退出登录？").findViewById(R.id.mine_drawer_dialog_ok).performClick();
        assertSignedOut(activity);
    }

    @Test
    public void deleteAccountAsksThenClearsLogin() throws Exception {
        signIn("13800000002");
        SheZhiActivity activity = Robolectric.buildActivity(SheZhiActivity.class).setup().get();
        row(activity, 0).performClick();
        // "Not now" keeps the login.
        confirmDialog("确定注销此账户？").findViewById(R.id.mine_drawer_dialog_ok).performClick();
        assertTrue(SpUtil.getBoolean("is_login", false));
        row(activity, 0).performClick();
        confirmDialog("确定注销此账户？").findViewById(R.id.mine_drawer_dialog_cancel).performClick();
        assertSignedOut(activity);
    }
}
