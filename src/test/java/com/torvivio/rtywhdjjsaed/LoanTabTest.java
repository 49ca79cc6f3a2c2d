/*
 * Tests the loan tab when status is "2". loanTab signs in, posts the loan demand, opens home,
 * switches to the loan tab and waits for a first page of ten items. Load-more is started by
 * scrolling far past the end, and pull-to-refresh by a synthetic down, move and up touch sequence.
 * Rows are clicked through clickRow and checked through the next started Intent. A second test
 * stores an expired token, so refresh and load-more are both refused; it checks the refusal toast
 * and the load-more footer's failed text.
 */
package com.torvivio.rtywhdjjsaed;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gzttxsde.rtywhdjjsaed.R;
import com.torvivio.rtywhdjjsaed.body.JiaActivity;
import com.torvivio.rtywhdjjsaed.body.WangYeActivity;
import com.torvivio.rtywhdjjsaed.body.suipian.KuanCenterFg;
import com.torvivio.rtywhdjjsaed.xinview.LoadingDuoView;

import org.junit.Test;

import app.toast.SpUtil;
import me.jingbin.library.ByRecyclerView;

import static com.torvivio.rtywhdjjsaed.HomeShellTest.clickRow;
import static com.torvivio.rtywhdjjsaed.HomeShellTest.startHome;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The loan tab with status "2" (shares ZhuFg's rules; ZhuFg's 402 path is in HomeTabTest). */
public class LoanTabTest extends AppTest {

    private static void pull(ByRecyclerView list, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, and x stays at 100, so only y
        // changes between the events of one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    /** Signs in with the steps done and opens the loan tab: its first show asks for page 1. */
    private static KuanCenterFg loanTab() throws Exception {
        postLoanDemand(signIn("13812345678"));
        JiaActivity home = startHome("2").get();
        // Waiting here lets the header answer reach the home tab before the switch, so the loan
        // tab's page 1 comes only from its own first show.
        waitFor("header answer", () -> JiaActivity.Companion.getInfoCallback() != null);  // handed to home
        ((BottomNavigationView) home.findViewById(R.id.bottomNaView)).setSelectedItemId(R.id.item_loan);
        KuanCenterFg tab = JiaActivity.Companion.getLoanFragment();
        waitFor("page 1", () -> tab.loanAdapter.getItemCount() == 10);
        return tab;
    }

    /** Pull to refresh: the header request, then page 1. */
    private static void pull(ByRecyclerView list) {
        pull(list, MotionEvent.ACTION_DOWN, 50);
        // Drags 350 pixels, from y 50 to y 400, and the up event below is released at that same
        // point.
        pull(list, MotionEvent.ACTION_MOVE, 400);
        pull(list, MotionEvent.ACTION_UP, 400);
    }

    @Test
    public void loadMoreRowClickAndPull() throws Exception {
        KuanCenterFg tab = loanTab();
        ByRecyclerView list = tab.getView().findViewById(R.id.loan_loan_list);
        list.scrollBy(0, 100000);
        // Twelve after load-more means page 2 brought two items on this list.
        waitFor("page 2", () -> tab.loanAdapter.getItemCount() == 12);
        clickRow(list, 10);  // the first of page 2 (no header on this list)
        Intent web = nextStarted();
        assertEquals(WangYeActivity.class.getName(), web.getComponent().getClassName());
        // Both extras come from the clicked row, the first item of page 2.
        assertEquals("https://lender13.example/apply", web.getStringExtra("webUrl"));
        assertEquals("金叶分期", web.getStringExtra("product_name"));

        list.scrollToPosition(0);
        // Lets the scroll settle so the pull starts with the list at its top.
        shadowOf(Looper.getMainLooper()).idle();
        pull(list);
        // Back to 10 from 12 shows the refresh replaced the list with page 1 instead of appending
        // to it.
        waitFor("page 1 again", () -> tab.loanAdapter.getItemCount() == 10);
    }

    @Test
    public void refusedPullAndLoadMoreEndTheirSpinners() throws Exception {
        ByRecyclerView list = loanTab().getView().findViewById(R.id.loan_loan_list);
        SpUtil.putString("access_token", "expired");  // from now on answered 402
        pull(list);
        // String.valueOf turns a null toast into the text "null", so contains can be called before
        // any toast exists.
        waitFor("the refused header", () -> String.valueOf(lastToast()).contains("code:402"));
        list.scrollBy(0, 100000);  // load-more runs only once the refresh has ended
        // Searches the list's attached children for the footer. The check returns on the first
        // LoadingDuoView found, and returns false while none is attached, so the wait keeps
        // polling.
        waitFor("the failed footer", () -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (list.getChildAt(i) instanceof LoadingDuoView)
                    return ((LoadingDuoView) list.getChildAt(i)).tv_more_failed.getVisibility() == View.VISIBLE;
            return false;
        });
    }
}
