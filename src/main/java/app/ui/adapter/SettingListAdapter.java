/*
 * Builds the rows of a settings list, each with an icon loaded by Glide and a label. It also holds
 * one cache-size string, handed in at construction, which is shown next to a single row. Rows are
 * told apart only by position, so reordering the data moves the cache text onto whatever item
 * lands at index 1.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvivio.rtywhdjjsaed.entity.SetZhiModel;
import com.gzttxsde.rtywhdjjsaed.R;

import com.bumptech.glide.Glide;

import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class SettingListAdapter extends BaseRecyclerAdapter<SetZhiModel> {
    public Context context;
    public String cacheText;
    public SettingListAdapter(Context context, String cacheText, List<SetZhiModel> data) {
        super(R.layout.ui_setting_list_subject,data);
        this.context=context;
        // bindView reads this field only while binding, so assigning a new value shows up only
        // after row 1 is bound again.
        this.cacheText=cacheText;
    }

    @Override
    public void bindView(BaseByViewHolder<SetZhiModel> helper, SetZhiModel item, int position) {

        ImageView imageView= (ImageView) helper.getView(R.id.bottom_no_see_ima);
        Glide.with(context).load(item.getImaUrl()).placeholder(R.mipmap.mine_drawer_feedback).error(R.mipmap.mine_drawer_feedback).into(imageView);
        helper.setText(R.id.bottom_text,item.getImatext());
        // Position 1 is the only row that shows setting_cache; other positions hide it.
        if (position==1) {
            helper.setVisible(R.id.setting_cache,true);
            helper.setText(R.id.setting_cache,cacheText);
        } else {
            helper.setGone(R.id.setting_cache,false);
        }
    }


}
