package app.ui.adapter;

import android.content.Context;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.torvivio.rtywhdjjsaed.body.XyRpActivity;
import com.torvivio.rtywhdjjsaed.entity.XinYongM;
import com.gzttxsde.rtywhdjjsaed.R;

import com.bumptech.glide.Glide;

import app.callback.DialogCallback;
import app.toast.CountDown;
import app.toast.LogUtil;
import app.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class CreditReportAdapter extends BaseRecyclerAdapter<XinYongM> {
    public Context context;
    public AnimationSet animation;
    /**
     * Counts finished repeat rounds of startCountdown across all rows and is used only in the log.
     */
    public int roundCount=0;
    /**
     * The countdown each holder is playing, cancelled when the holder is bound again and, all of
     * them, when the activity is destroyed.
     */
    private final Map<BaseByViewHolder<XinYongM>, CountDown> countDowns = new HashMap<>();
    public CreditReportAdapter(Context context, List<XinYongM> data, AnimationSet animationSet) {
        super(R.layout.dit_report_item,data);
        this.context = context;
        this.animation=animationSet;
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    for (CountDown countDown : countDowns.values()) countDown.cancel();
                }
            });
        }

    }

    @Override
    public void bindView(BaseByViewHolder<XinYongM> helper, XinYongM item, int position) {
        ImageView creditImage = (ImageView) helper.getView(R.id.credit_ima);
        Glide.with(context).load(item.getImaUrl()).placeholder(R.mipmap.list_yeo).error(R.mipmap.list_yeo).into(creditImage);
        helper.setText(R.id.credit_loan,item.getImatext());
        helper.setText(R.id.credit_scan,item.getIsComplete());

        // Every bind of a row starts a new CountDown in place of the holder's earlier one. When it
        // finishes, row 0 begins repeating rounds, row 1 changes to 已完成, and other rows stop.
        CountDown earlier = countDowns.get(helper);
        if (earlier != null) earlier.cancel();
        countDowns.put(helper, new CountDown(context, (TextView) helper.getView(R.id.credit_scan), item.getIsComplete(), 500, new DialogCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                LogUtil.log("文字播放","第一次结束");
                // All follow-up depends on the context being XyRpActivity. Any other context only
                // shows a toast.
                if (context instanceof XyRpActivity) {
                    if (position == 0) {
                        startCountdown(helper, item);

                    } else if (position == 1) {
                        helper.setText(R.id.credit_scan,"已完成");
                    }
                } else {
                    ToastUtils.showShortFormattedToast("CreditReportActivity没有了");
                }
            }
        }));
        helper.setText(R.id.ll1,item.getLl1());
        helper.setText(R.id.ll2,item.getLl2());
        helper.setText(R.id.ll3,item.getLl3());
        if(position==1){
            helper.setGone(R.id.ll,false);
        }else{
            helper.setVisible(R.id.ll,true);
        }

        ImageView okImage = (ImageView) helper.getView(R.id.credit_ok);
        Glide.with(context).load(item.getOk_image()).placeholder(R.mipmap.list_yeo).error(R.mipmap.list_yeo).into(okImage);
        // Only row 0 runs the shared animation set on its credit_ok image.
        if (position==0){
            okImage.startAnimation(animation);
        }
    }

    /**
     * Each finish starts another round on the same row, and this method has no stop condition of
     * its own: the rounds end when the holder is bound again or the activity is destroyed.
     */
    public final void startCountdown(BaseByViewHolder<XinYongM> helper, XinYongM item) {
        if (context instanceof XyRpActivity) {
                countDowns.put(helper, new CountDown(context, (TextView) helper.getView(R.id.credit_scan), item.getIsComplete(), 500, new DialogCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        roundCount++;
                        LogUtil.log("文字播放","结束"+roundCount);
                        startCountdown(helper,item);
                    }
                }));
        } else {
            ToastUtils.showShortFormattedToast("CreditReportActivity没有了");
        }
    }
}
