/*
 * Drives the guide pages through Robolectric. One test pages the three-page ViewPager to its last
 * page, where the start button appears; the button opens the sign-in screen and finishes the
 * guide. The other test sets the login flag in SpUtil first, then checks that skip opens home and
 * writes false to the guide flag.
 */
package com.torvivio.rtywhdjjsaed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gzttxsde.rtywhdjjsaed.R;
import com.torvivio.rtywhdjjsaed.body.JiaActivity;
import com.torvivio.rtywhdjjsaed.body.YinDaoActivity;
import com.torvivio.rtywhdjjsaed.body.ZhuCeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.toast.SpUtil;

import static org.junit.Assert.*;

/** The guide pages. */
public class GuideTest extends AppTest {

    @Test
    public void lastPageShowsStartWhichOpensSignIn() {
        YinDaoActivity guide = Robolectric.buildActivity(YinDaoActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.lead_viewPager);
        View start = guide.findViewById(R.id.stb_now);
        // The count is checked first, so item 2 below is the last page.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(ZhuCeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void skipOpensHomeWhenLoggedIn() {
        SpUtil.putBoolean("is_login", true);
        YinDaoActivity guide = Robolectric.buildActivity(YinDaoActivity.class).setup().get();
        guide.findViewById(R.id.stb_skip).performClick();
        assertEquals(JiaActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The read defaults to true, so the false seen here must have been written by the skip
        // path.
        assertFalse(SpUtil.getBoolean("is_guide", true));
    }
}
