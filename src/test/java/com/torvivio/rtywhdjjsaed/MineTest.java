/*
 * Checks the mine tab. After sign-in it shows the phone number masked, and clicking the four grid
 * rows in order starts FanKuiActivity, WangYeActivity with the privacy address, XyRpActivity and
 * SheZhiActivity. It then pages the pager away and back and checks the grid still has four items
 * and one decoration.
 */
package com.torvivio.rtywhdjjsaed;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gzttxsde.rtywhdjjsaed.R;
import com.torvivio.rtywhdjjsaed.body.FanKuiActivity;
import com.torvivio.rtywhdjjsaed.body.JiaActivity;
import com.torvivio.rtywhdjjsaed.body.SheZhiActivity;
import com.torvivio.rtywhdjjsaed.body.WangYeActivity;
import com.torvivio.rtywhdjjsaed.body.XyRpActivity;
import com.torvivio.rtywhdjjsaed.xinview.GunVp;

import org.junit.Test;

import app.toast.AppState;
import me.jingbin.library.ByRecyclerView;

import static com.torvivio.rtywhdjjsaed.HomeShellTest.clickRow;
import static com.torvivio.rtywhdjjsaed.HomeShellTest.startHome;
import static org.junit.Assert.*;

/** The mine tab (masked phone, the four grid items). */
public class MineTest extends AppTest {

    @Test
    public void maskedPhoneAndGridItemsOpenTheirScreens() throws Exception {
        signIn("13812345678");
        AppState.privacyUrl = "file:///android_asset/yinsi.html";  // set by the launcher
        JiaActivity home = startHome("1").get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNaView)).setSelectedItemId(R.id.item_mine);
        // Keeps the first three and last four digits: 13812345678 becomes 138****5678.
        assertEquals("138****5678", ((TextView) home.findViewById(R.id.my_phone_num)).getText().toString());

        ByRecyclerView grid = home.findViewById(R.id.mine_loan_list);
        Class<?>[] screens = {FanKuiActivity.class, WangYeActivity.class, XyRpActivity.class, SheZhiActivity.class};
        for (int i = 0; i < screens.length; i++) {
            clickRow(grid, i);
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Row 1 opens the web screen, and its webUrl extra must be the privacy address set
            // above.
            if (i == 1) assertEquals(AppState.privacyUrl, next.getStringExtra("webUrl"));
        }

        // The pager drops the tab's view when it leaves the kept pages and adds it again on return.
        GunVp pager = home.findViewById(R.id.viewPager);
        // With one kept neighbour, item 0 leaves page 2 out of range, so the mine tab's view is
        // dropped; moving to item 2 builds it again.
        pager.setOffscreenPageLimit(1);
        for (int page : new int[]{0, 2, 1, 2}) pager.setCurrentItem(page);
        // Four items and one decoration after the rebuild show that adding the view again did not
        // add a second set of rows or a second decoration.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(1, grid.getItemDecorationCount());
    }
}
