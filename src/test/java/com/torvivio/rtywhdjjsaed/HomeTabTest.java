/*
 * Exercises the home tab when status is "2". Each test opens it through openWithServerPage, which
 * posts the loan demand, marks a first load, opens home and waits for ten items. The first test
 * covers the welcome dialog, row clicks, load-more paging, and the continue and credit buttons,
 * checking each through the next started Intent. It reads the user's report page from the local
 * server to count recorded applies. The second test swaps the stored token for an expired one so
 * the next page request is refused and the app signs out.
 */
package com.torvivio.rtywhdjjsaed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.gzttxsde.rtywhdjjsaed.R;
import com.torvivio.rtywhdjjsaed.body.DaiKuanStepActivity;
import com.torvivio.rtywhdjjsaed.body.JiaActivity;
import com.torvivio.rtywhdjjsaed.body.WangYeActivity;
import com.torvivio.rtywhdjjsaed.body.XyRpActivity;
import com.torvivio.rtywhdjjsaed.body.ZhuCeActivity;
import com.torvivio.rtywhdjjsaed.body.suipian.ZhuFg;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.toast.AppState;
import app.toast.SpUtil;
import me.jingbin.library.ByRecyclerView;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.torvivio.rtywhdjjsaed.HomeShellTest.clickRow;
import static com.torvivio.rtywhdjjsaed.HomeShellTest.startHome;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the home tab with status "2" (the fixed products of status "1" are in HomeShellTest). */
public class HomeTabTest extends AppTest {

    /** The user's report page at the stand-in (it counts the applies it recorded). */
    private static String report(String token) {
        // Makes two calls. The /report answer is JSON whose data.url names the page, and that page
        // is then fetched with the token as a query parameter and returned as text.
        OkHttpClient client = new OkHttpClient();
        try (var answer = client.newCall(new Request.Builder().url("http://127.0.0.1:" + port + "/report")
                .header("token", token).build()).execute()) {
            String url = JsonParser.parseString(answer.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("url").getAsString();
            return client.newCall(new Request.Builder().url(url + "?token=" + token).build()).execute().body().string();
        } catch (Exception e) {
            // Any network or parsing failure is wrapped in AssertionError, which is unchecked, so
            // report can be called inside the condition lambda below without declaring exceptions.
            throw new AssertionError(e);
        }
    }

    private static ZhuFg openWithServerPage(String token) throws Exception {
        postLoanDemand(token);
        // Set before startHome so the tab sees a first load; the welcome dialog that the first
        // test waits for comes with it.
        AppState.firstLoad = true;
        startHome("2");
        ZhuFg tab = JiaActivity.Companion.getHomeFragment();
        // Ten items means page 1 has arrived; after load-more the first test waits for 13, so page
        // 2 adds three.
        waitFor("page 1", () -> tab.homeAdapter.getItemCount() == 10);
        return tab;
    }

    private static void assertOpensWeb(String url) {
        Intent web = nextStarted();
        assertEquals(WangYeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("webUrl"));
    }

    @Test
    public void serverProductsPagingClicksWelcomeAndContinue() throws Exception {
        String token = signIn("13812345678");
        ZhuFg tab = openWithServerPage(token);
        waitFor("welcome dialog", () -> ShadowDialog.getLatestDialog() != null);  // main push, first load
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome.isShowing());
        welcome.findViewById(R.id.right_now).performClick();
        // Clicking the dialog's button starts the web screen with the first lender's address in
        // the webUrl extra.
        assertOpensWeb("https://lender1.example/apply");

        ByRecyclerView list = tab.getView().findViewById(R.id.homepage_loan_list);
        clickRow(list, 1);  // row 0, under the header
        assertOpensWeb("https://lender2.example/apply");
        // The report is polled because applies are recorded by requests that may finish after the
        // click; two counts the dialog click and the row click.
        waitFor("two applies recorded", () -> report(token).contains("已申请产品：2"));

        // Scrolling far past the end reaches the bottom and starts load-more. List positions are
        // one ahead of rows because of the header, so row 10 is at position 11.
        list.scrollBy(0, 100000);  // load-more fetches page 2
        waitFor("page 2", () -> tab.homeAdapter.getItemCount() == 13);
        clickRow(list, 11);  // row 10: the first of page 2
        assertOpensWeb("https://lender12.example/apply");

        list.scrollToPosition(0);  // back to the header
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));  // and past the click throttle
        tab.getView().findViewById(R.id.bottomtips).performClick();  // "continue", steps not started
        assertOpensWeb("https://lender1.example/apply");
        // With this flag at 1, the same continue button opens the steps screen instead of the
        // first lender's page.
        SpUtil.putInt("continue_certification_flag", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tab.getView().findViewById(R.id.bottomtips).performClick();
        assertEquals(DaiKuanStepActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The credit query button is clicked without an idle, yet still starts a screen, so it is
        // not held back like the continue button.
        tab.getView().findViewById(R.id.title_bottom_ima_tips).performClick();  // credit query
        assertEquals(XyRpActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void expiredSessionOn402SignsOut() throws Exception {
        ZhuFg tab = openWithServerPage(signIn("13812345678"));
        // Replaced only after page 1 loaded, so the load-more request below is the first one sent
        // with the expired value.
        SpUtil.putString("access_token", "expired");
        ((ByRecyclerView) tab.getView().findViewById(R.id.homepage_loan_list)).scrollBy(0, 100000);
        // The condition accepts only an Intent for the sign-in screen; a null or any other screen
        // keeps the wait going.
        waitFor("sign-in screen", () -> {
            Intent next = nextStarted();
            return next != null && next.getComponent().getClassName().equals(ZhuCeActivity.class.getName());
        });
        // Sign-out is also seen in the stored login flag, read with a default of false so a
        // missing value fails too.
        assertFalse(SpUtil.getBoolean("is_login", false));
    }
}
