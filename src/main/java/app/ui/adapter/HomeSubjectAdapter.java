/*
 * Binds each HpList item to one product card in a recycler list. Glide loads the item's icon with
 * corners rounded to a radius of 10, and shows home_listhome both while it loads and if it fails.
 * The card's four text views get the product name, maximum amount, maximum term and monthly rate.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvivio.rtywhdjjsaed.entity.HpList;
import com.gzttxsde.rtywhdjjsaed.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class HomeSubjectAdapter extends BaseRecyclerAdapter<HpList> {
    public Context context;

    public HomeSubjectAdapter(Context context, List<HpList> data) {
        super(R.layout.gment_homepage_list_subject,data);
        this.context=context;
    }


    @Override
    public void bindView(BaseByViewHolder<HpList> helper, HpList item, int position) {
        // The view is cast to ImageView, so list_subject_image in this layout must be an ImageView
        // or every bind throws ClassCastException.
        ImageView imageView= (ImageView) helper.getView(R.id.list_subject_image);
        Glide.with(context).load(item.getIconUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).placeholder(R.mipmap.home_listhome).error(R.mipmap.home_listhome).into(imageView);
        helper.setText(R.id.loan_name,item.getProductName());
        helper.setText(R.id.highest_quota_money,item.getMaxAmount());
        helper.setText(R.id.highest_dateline,item.getMaxTer());
        helper.setText(R.id.monthly_Interest_Rate,item.getMonthRate());
    }
}
