/*
 * Shows the ui_browsing layout and puts the kaning_title string in the shared title view, with
 * nothing for initData to do.
 */
package com.torvivio.rtywhdjjsaed.body;

import android.widget.TextView;

import app.resource.ViewIds;

import com.gzttxsde.rtywhdjjsaed.R;

public final class KansingActivity extends JiActivity {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(ViewIds.com_title)).setText(getString(R.string.kaning_title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_browsing;
    }

}
