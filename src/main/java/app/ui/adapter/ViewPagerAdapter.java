/*
 * Uses caller-built views directly as ViewPager pages. The pager adds each view to its container
 * when the page is created and removes it when the page is destroyed, and the view itself serves
 * as the page's key.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class ViewPagerAdapter extends PagerAdapter {
    public List<? extends View> views;
    public Context context;

    public ViewPagerAdapter(List<? extends View> views, Context context) {

        super();
        this.views = views;
        this.context = context;

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.views.get(position));
    }


    @Override
    public int getCount() {
        return this.views.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view must not already have a parent when this runs, since a View can sit in only one
        // container.
        container.addView(this.views.get(position));
        return this.views.get(position);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
