package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvivio.rtywhdjjsaed.entity.XijieModel;
import com.gzttxsde.rtywhdjjsaed.R;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Row adapter for gment_repay_detail_list, with one row per XijieModel.
 */
public class RepayDetailAdapter extends g.a.a.h.c_2<XijieModel> {
    public Context context;
    public RepayDetailAdapter(Context context, List<XijieModel> mims) {
        super(R.layout.gment_repay_detail_list,mims);
        this.context=context;
    }

    @Override
    public void f(g.a.a.h.b_2<XijieModel> helper, XijieModel item, int position) {
        ImageView imageView= (ImageView) helper.a(R.id.tips_icon);
        if (item.getIsLight()){
            Glide.with(context).load(R.mipmap.da_detail_item_icon_light).placeholder(R.mipmap.da_detail_item_icon_gray).error(R.mipmap.da_detail_item_icon_light).into(imageView);
        } else {
            Glide.with(context).load(R.mipmap.da_detail_item_icon_gray).into(imageView);
        }
        // Installment number, amount and due date are shown as given, with no formatting here.
        helper.e(R.id.which_issue,item.getWhichIssue());
        helper.e(R.id.repay_amount,item.getRepaymentAmount());
        helper.e(R.id.repay_date,item.getDueDate());

    }
}
