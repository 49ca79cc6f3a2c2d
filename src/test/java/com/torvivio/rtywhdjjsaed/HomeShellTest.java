package com.torvivio.rtywhdjjsaed;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gzttxsde.rtywhdjjsaed.R;
import com.torvivio.rtywhdjjsaed.body.JiaActivity;
import com.torvivio.rtywhdjjsaed.xinview.GunVp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.toast.AppState;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the home shell (tabs, pager, the header answer handed to the visible tab, back key). */
public class HomeShellTest extends AppTest {

    /** Opens home as the launcher does once the status answered (AppState.status set, no extras). */
    static ActivityController<JiaActivity> startHome(String status) {
        // Clears static state left by earlier tests, so waiting for the callback sees only this
        // home's answer.
        AppState.status = status;
        JiaActivity.Companion.setCurrentPageIndex(0);
        JiaActivity.Companion.setInfoCallback(null);
        // visible before resume: the first frame (the pager adding its tabs) comes before the
        // header answer, as on a phone; loopback answers would otherwise overtake it.
        return Robolectric.buildActivity(JiaActivity.class).create().start().postCreate(null).visible().resume();
    }

    /** Clicks the row shown at the list position (headers count), scrolling it into view. */
    static void clickRow(RecyclerView list, int position) {
        // An off-screen row has no view holder; scrolling and then idling lays it out before the
        // lookup.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void tabsSwitchPagerHeaderGoesToVisibleTabBackGoesHome() throws Exception {
        String token = signIn("13812345678");
        ActivityController<JiaActivity> controller = startHome("1");
        JiaActivity home = controller.get();
        GunVp pager = home.findViewById(R.id.viewPager);
        BottomNavigationView nav = home.findViewById(R.id.bottomNaView);
        // The header answer hands itself to the visible tab by setting this callback.
        waitFor("header answer", () -> JiaActivity.Companion.getInfoCallback() != null);
        assertSame(JiaActivity.Companion.getHomeFragment(), JiaActivity.Companion.getInfoCallback());
        // Status "1" shows a fixed list of 2 items.
        assertEquals(2, JiaActivity.Companion.getHomeFragment().homeAdapter.getItemCount());  // status "1": fixed

        nav.setSelectedItemId(R.id.item_loan);
        assertEquals(1, pager.getCurrentItem());
        postLoanDemand(token);
        // Resuming asks for the header again; the loan demand just posted turns the status to "2".
        controller.pause().resume();  // back to the screen: the header now says "2"
        waitFor("loan products", () -> JiaActivity.Companion.getLoanFragment().loanAdapter.getItemCount() == 10);
        assertEquals("2", AppState.status);
        // The answer goes only to the visible tab, so home keeps its status "1" list.
        assertEquals(2, JiaActivity.Companion.getHomeFragment().homeAdapter.getItemCount());  // not visible: unchanged

        nav.setSelectedItemId(R.id.item_mine);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(0);
        // The pager and the bottom bar follow each other both ways.
        assertEquals(R.id.item_homepage, nav.getSelectedItemId());

        // Back is consumed and sends the launcher's home intent instead of finishing, so home
        // stays alive.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent launcher = nextStarted();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());

        // recreate builds new fragments; the home fragment must be added again to take the answer.
        controller.recreate();  // a rotation: the header goes to the tab the pager shows again
        assertTrue(JiaActivity.Companion.getHomeFragment().isAdded());

        ((BottomNavigationView) controller.get().findViewById(R.id.bottomNaView)).setSelectedItemId(R.id.item_mine);
        // The next home is built without startHome, so the page index is not reset here; the
        // answer must still go to home, not to Mine.
        controller.pause().stop().destroy();  // left on Mine: the user signs out, then in again
        Robolectric.buildActivity(JiaActivity.class).create().start().postCreate(null).visible().resume();
        waitFor("header answer on the new home", () -> JiaActivity.Companion.getInfoCallback() != null);
        assertSame(JiaActivity.Companion.getHomeFragment(), JiaActivity.Companion.getInfoCallback());
    }
}
