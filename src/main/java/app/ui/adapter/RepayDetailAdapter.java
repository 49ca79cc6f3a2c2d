/*
 * Binds one repayment instalment per row: the instalment label, the amount due and the due date. A
 * tips icon is lit or gray depending on the item's flag, and both icons are local mipmap resources
 * loaded through Glide.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvivio.rtywhdjjsaed.entity.XijieModel;
import com.gzttxsde.rtywhdjjsaed.R;

import com.bumptech.glide.Glide;

import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class RepayDetailAdapter extends BaseRecyclerAdapter<XijieModel> {
    public Context context;
    public RepayDetailAdapter(Context context, List<XijieModel> data) {
        super(R.layout.gment_repay_detail_list,data);
        this.context=context;
    }

    @Override
    public void bindView(BaseByViewHolder<XijieModel> helper, XijieModel item, int position) {
        ImageView imageView= (ImageView) helper.getView(R.id.tips_icon);
        // A light row shows the gray icon while it loads and falls back to the light icon on
        // error. A gray row sets neither, because the gray icon is the one it loads.
        if (item.getIsLight()){
            Glide.with(context).load(R.mipmap.da_detail_item_icon_light).placeholder(R.mipmap.da_detail_item_icon_gray).error(R.mipmap.da_detail_item_icon_light).into(imageView);
        } else {
            Glide.with(context).load(R.mipmap.da_detail_item_icon_gray).into(imageView);
        }
        helper.setText(R.id.which_issue,item.getWhichIssue());
        helper.setText(R.id.repay_amount,item.getRepaymentAmount());
        helper.setText(R.id.repay_date,item.getDueDate());

    }
}
