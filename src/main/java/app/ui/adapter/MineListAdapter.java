/*
 * Binds each MyBiao item to one row with an icon and a label. Glide loads the icon from the item's
 * URL into mine_ima, and mine_text gets the item's text.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvivio.rtywhdjjsaed.entity.MyBiao;
import com.gzttxsde.rtywhdjjsaed.R;

import com.bumptech.glide.Glide;

import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class MineListAdapter extends BaseRecyclerAdapter<MyBiao> {
    public Context context;
    public MineListAdapter(Context context, List<MyBiao> data) {
        super(R.layout.gment_mine_list_subject,data);
        this.context=context;
    }

    @Override
    public void bindView(BaseByViewHolder<MyBiao> helper, MyBiao item, int position) {
        ImageView icon = (ImageView) helper.getView(R.id.mine_ima);
        // The same image serves as placeholder and error, so a failed load looks the same as a
        // load still in progress.
        Glide.with(context).load(item.getImaUrl()).placeholder(R.mipmap.cheng_feedback_in).error(R.mipmap.cheng_feedback_in).into(icon);
        helper.setText(R.id.mine_text,item.getImatext());
    }
}
