package com.torvivio.rtywhdjjsaed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gzttxsde.rtywhdjjsaed.R;
import com.torvivio.rtywhdjjsaed.body.CanJieActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.toast.AppState;
import app.ui.fragment.RepaymentDetailsFragment;
import me.jingbin.library.adapter.BaseByViewHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: the repayment steps (require, repay, details, complete) and back between them. */
public class RepaymentTest extends AppTest {
    private CanJieActivity activity;

    private String title() {
        return ((TextView) activity.findViewById(R.id.com_title)).getText().toString();
    }

    private void click(Fragment step, int id) {
        step.requireView().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private boolean back() {
        boolean consumed = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return consumed;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static boolean grey(ImageView icon) {
        Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        return Color.red(pixel) == Color.blue(pixel);
    }

    @Test
    public void stepsForwardAndBack() {
        activity = Robolectric.buildActivity(CanJieActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CanJieActivity.class)).setup().get();
        Fragment require = activity.getRequireFragment();
        assertEquals("测试", title());

        click(require, R.id.confirm_loan);
        Fragment repay = activity.getRepayFragment();
        assertEquals("还款", title());
        assertTrue(require.isHidden());
        assertTrue(repay.isVisible());

        click(repay, R.id.see_detail);
        Fragment details = activity.getDetailFragment();
        assertEquals("详情", title());
        assertTrue(repay.isHidden());
        RecyclerView list = details.requireView().findViewById(R.id.repayment_detail_list);
        assertEquals(3, list.getAdapter().getItemCount() - 1); // three instalments and the load-more footer
        for (int i = 0; i < 3; i++) {
            assertEquals("第" + (i + 1) + "期", rowText(list, i, R.id.which_issue));
            assertEquals("还款金额 1098.45元", rowText(list, i, R.id.repay_amount));
        }
        // The lit first row's holder, bound again for an unlit row, shows the grey icon.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        ImageView icon = first.itemView.findViewById(R.id.tips_icon);
        waitFor("lit icon", () -> !grey(icon));
        ((RepaymentDetailsFragment) details).getAdapter().onBindViewHolder((BaseByViewHolder) first, 1);
        waitFor("grey icon", () -> grey(icon));

        // Back: details -> repay -> require, each consumed; then back leaves the screen.
        assertTrue(back());
        assertEquals("还款", title());
        assertTrue(details.isHidden());
        assertTrue(repay.isVisible());
        assertTrue(back());
        assertEquals("借款", title());
        assertTrue(require.isVisible());
        assertTrue(repay.isHidden());
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void repayCompletes() {
        activity = Robolectric.buildActivity(CanJieActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CanJieActivity.class)).setup().get();
        click(activity.getRequireFragment(), R.id.confirm_loan);
        Fragment repay = activity.getRepayFragment();
        click(repay, R.id.confirm_repay_loan);
        assertEquals("成功", title());
        assertTrue(repay.isHidden());
        assertEquals("更多操作请前往Loan", ((TextView) activity.findViewById(R.id.final_text)).getText().toString());
        // On the last step the back icon leaves the screen.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
