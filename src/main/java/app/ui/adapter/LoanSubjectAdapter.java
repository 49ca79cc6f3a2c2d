package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvivio.rtywhdjjsaed.entity.KuanBiao;
import com.gzttxsde.rtywhdjjsaed.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Row adapter for gment_loan_list_subject, with one row per KuanBiao. Binding mirrors
 * HomeSubjectAdapter.
 */
public class LoanSubjectAdapter extends g.a.a.h.c_2<KuanBiao> {
    public Context context;

    public LoanSubjectAdapter(Context context, List<KuanBiao> mims) {
        super(R.layout.gment_loan_list_subject,mims);
        this.context=context;
    }

    @Override
    public void f(g.a.a.h.b_2<KuanBiao> helper, KuanBiao item, int position) {
        ImageView imageView= (ImageView) helper.a(R.id.list_subject_image);
        Glide.with(context).load(item.getIconUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).placeholder(R.mipmap.home_listhome).error(R.mipmap.home_listhome).into(imageView);
        // Product fields are shown as given, with no formatting here.
        helper.e(R.id.loan_name,item.getProductName());
        helper.e(R.id.highest_quota_money,item.getMaxAmount());
        helper.e(R.id.highest_dateline,item.getMaxTer());
        helper.e(R.id.monthly_Interest_Rate,item.getMonthRate());
    }
}
