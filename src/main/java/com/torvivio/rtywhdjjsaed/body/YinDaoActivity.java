/*
 * Shows a three-page guide in a ViewPager and then leaves it for the next screen. initData
 * inflates the three layouts into pageViews, and initView hands that same list to the adapter. The
 * "now" button is shown only on the last page. Either skip or now clears the guide flag and opens
 * a screen chosen by the stored login flag, then finishes this activity.
 */
package com.torvivio.rtywhdjjsaed.body;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.resource.ViewIds;
import app.ui.adapter.ViewPagerAdapter;

import com.gzttxsde.rtywhdjjsaed.R;

import app.toast.SpUtil;

import io.reactivex.Observable;

import java.util.ArrayList;

public final class YinDaoActivity extends JiActivity implements View.OnClickListener {
    /**
     * Holds the inflated pages in display order.
     */
    public ArrayList<View> pageViews = new ArrayList<>();

    @Override
    @SuppressLint({"CheckResult"})
    public void initData() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // fromArray emits on the subscribing thread, so all three pages are in pageViews, in
        // order, once subscribe returns. The null parent drops the root layout params of each
        // page.
        Observable.fromArray(inflater.inflate(R.layout.line_pages_1, null),inflater.inflate(R.layout.line_pages_2, null), inflater.inflate(R.layout.line_pages_3, null)).
                subscribe(view -> addPageView(YinDaoActivity.this, view));
    }

    @Override
    public void initView() {
        ViewPager viewPager = this.findViewById(ViewIds.lead_viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(this.pageViews, this));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPx) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only three pages exist, so positions 0 and 1 hide the button and 2 shows it.
                switch (position) {
                    case 0:
                    case 1:
                        YinDaoActivity.this.findViewById(ViewIds.stb_now).setVisibility(View.GONE);
                        break;
                    case 2:
                        YinDaoActivity.this.findViewById(ViewIds.stb_now).setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        this.findViewById(ViewIds.stb_skip).setOnClickListener(this);
        this.findViewById(ViewIds.stb_now).setOnClickListener(this);
    }


    public final ArrayList<View> getPageViews() {
        return pageViews;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The full-screen flag is set before super.onCreate runs.
        setFullScreen(true);
        super.onCreate(bundle);
    }

    public static final void addPageView(YinDaoActivity activity, View page) {
        activity.getPageViews().add(page);
    }


    @Override
    public int getLayoutId() {
        return R.layout.ui_lead_page;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stb_now:
            case R.id.stb_skip: {
                // Clearing "is_guide" records that the guide has been passed.
                SpUtil.putBoolean("is_guide", false);
                // A missing "is_login" value reads as false, so with no saved login ZhuCeActivity
                // opens; otherwise JiaActivity opens.
                Class<?> nextActivity = !SpUtil.getBoolean("is_login", false) ? ZhuCeActivity.class : JiaActivity.class;
                launchActivity(YinDaoActivity.this, nextActivity);
                // Finishing removes the guide, so pressing back does not return to it.
                finish();
            }
        }
    }


}
