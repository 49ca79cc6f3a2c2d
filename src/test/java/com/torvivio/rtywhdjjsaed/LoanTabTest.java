package com.torvivio.rtywhdjjsaed;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gzttxsde.rtywhdjjsaed.R;
import com.torvivio.rtywhdjjsaed.body.JiaActivity;
import com.torvivio.rtywhdjjsaed.body.WangYeActivity;
import com.torvivio.rtywhdjjsaed.body.suipian.KuanCenterFg;

import org.junit.Test;

import me.jingbin.library.ByRecyclerView;

import static com.torvivio.rtywhdjjsaed.HomeShellTest.clickRow;
import static com.torvivio.rtywhdjjsaed.HomeShellTest.startHome;
import static org.junit.Assert.*;

/** Job 6: the loan tab with status "2" (shares ZhuFg's rules; ZhuFg's 402 path is in HomeTabTest). */
public class LoanTabTest extends AppTest {

    private static void pull(ByRecyclerView list, int action, float y) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    @Test
    public void pullLoadsServerLoansLoadMoreAndRowClick() throws Exception {
        postLoanDemand(signIn("13812345678"));
        JiaActivity home = startHome("2").get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNaView)).setSelectedItemId(R.id.item_loan);
        KuanCenterFg tab = JiaActivity.Companion.getLoanFragment();
        ByRecyclerView list = tab.getView().findViewById(R.id.loan_loan_list);
        pull(list, MotionEvent.ACTION_DOWN, 50);  // pull to refresh: the header request, then page 1
        pull(list, MotionEvent.ACTION_MOVE, 400);
        pull(list, MotionEvent.ACTION_UP, 400);
        waitFor("page 1", () -> tab.loanAdapter.getItemCount() == 10);

        list.scrollBy(0, 100000);
        waitFor("page 2", () -> tab.loanAdapter.getItemCount() == 12);
        clickRow(list, 10);  // the first of page 2 (no header on this list)
        Intent web = nextStarted();
        assertEquals(WangYeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://lender13.example/apply", web.getStringExtra("webUrl"));
        assertEquals("金叶分期", web.getStringExtra("product_name"));
    }
}
