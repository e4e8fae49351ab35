/*
 * Shows a static about screen whose action bar title and up arrow come from UITools; pressing the
 * up arrow closes it.
 */
package com.base.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.base.app.R;
import com.base.tools.UITools;

/**
 * 关于我们
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        UITools.setTitle("关于我们", getSupportActionBar());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home; finish only marks the screen to close, so the
        // call still falls through and the superclass's result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
