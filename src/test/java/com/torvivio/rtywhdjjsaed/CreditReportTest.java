/*
 * Tests the credit scan screen with frames paused, so only idleFor moves its animations. The first
 * test signs in, checks the progress bar and row texts part way through, then waits for the
 * report-page intent built from the port, the user id and the token. The second checks that rows
 * restart when rebound and freeze once the activity is destroyed. Both tests read row texts
 * through the view holders at adapter positions.
 */
package com.torvivio.rtywhdjjsaed;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gzttxsde.rtywhdjjsaed.R;
import com.torvivio.rtywhdjjsaed.body.WangYeActivity;
import com.torvivio.rtywhdjjsaed.body.XyRpActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import app.toast.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h780dp")  // a phone tall enough to show the rows
public class CreditReportTest extends AppTest {

    /** Frames only come with the clock: the endless animations would keep idle() running. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void rowsFillThenReportPageOpens() throws Exception {
        // Signs in so that the report query has a token and a user id.
        String token = signIn("13800000009");
        Application app = RuntimeEnvironment.getApplication();
        XyRpActivity a = Robolectric.buildActivity(XyRpActivity.class, new Intent(app, XyRpActivity.class)).setup().get();
        RecyclerView rows = a.findViewById(R.id.check_list);
        assertEquals(4, rows.getAdapter().getItemCount());

        // 800 ms of clock in 100 ms steps, so every delayed tick runs; the scan should then be
        // part way done.
        for (int i = 0; i < 8; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int progress = ((ProgressBar) a.findViewById(R.id.check_loading)).getProgress();
        assertTrue(progress > 0 && progress < 100);
        // The label must repeat the bar's own value; for example, 37 gives 风险信息扫描中...（37%）.
        assertEquals("风险信息扫描中...（" + progress + "%）", text(a.findViewById(R.id.credit_load_text)));
        String scanning = scan(rows, 1);
        // Row 1 must show a prefix of its 8-character scanning text that is shorter than 7
        // characters, so it is only partly shown.
        assertTrue(scanning, scanning.length() < 7 && "正在扫描中...".startsWith(scanning));

        // After the one-second scan the report query opens the stand-in's report page.
        Intent[] page = {null};
        // The array lets the lambda keep the intent it popped, since nextStarted removes it.
        await("report page", () -> (page[0] = nextStarted()) != null);
        assertEquals(WangYeActivity.class.getName(), page[0].getComponent().getClassName());
        // The URL combines the port, the stored user id and the token that signIn returned.
        assertEquals("http://127.0.0.1:" + port + "/report/" + SpUtil.getString("user_id", "") + "?token=" + token,
                page[0].getStringExtra("webUrl"));
        assertTrue(a.isFinishing());

        // Four more seconds, so the rows' own animations can finish after the page opens.
        for (int i = 0; i < 40; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("已完成", scan(rows, 1));
        assertEquals("已完成", scan(rows, 2));
    }

    @Test
    public void rowPlaysStopOnRebindAndDestroy() {
        // No sign-in here: only the rows' animation is checked.
        ActivityController<XyRpActivity> screen = Robolectric.buildActivity(XyRpActivity.class).setup();
        RecyclerView rows = screen.get().findViewById(R.id.check_list);
        for (int i = 0; i < 3; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows.getAdapter().notifyDataSetChanged();  // each row plays its text again from the start
        for (int i = 0; i < 4; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 400 ms after the rebind, row 0 shows only 正 and row 2 only 已.
        assertEquals("正", scan(rows, 0));
        assertEquals("已", scan(rows, 2));

        // The text is captured at destroy and must not change over two more seconds, so every row
        // timer must have stopped.
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.credit_scan);
        screen.pause().stop().destroy();
        String shown = text(first);
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(shown, text(first));
    }

    private static String scan(RecyclerView rows, int position) {
        return text(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.credit_scan));
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
