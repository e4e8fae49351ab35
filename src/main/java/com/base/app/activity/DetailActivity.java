/*
 * Looks up one stored sight by the id passed in the intent, fills the name, area, description and
 * picture views from it, and lets the button flip its favourite flag. Each click writes the flag
 * to the database at once and then relabels the button from the bean, so the label agrees with
 * what the favourites queries in SQLiteManager will find.
 */
package com.base.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.R;
import com.base.tools.UITools;
import com.bumptech.glide.Glide;
import com.db.bean.TourismBean;

/**
 * 景点详情: shows the sight whose id comes under "strId"; its button adds the sight to the
 * favourites or takes it out again.
 */
public class DetailActivity extends AppCompatActivity {

    TourismBean mTourismBean = null;
    Button mButtonCollect = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        UITools.setTitle("景点详情", getSupportActionBar());
        // The adapters put the id as a Long, so it arrives as a Serializable extra.
        Long id = (Long) getIntent().getSerializableExtra("strId");
        mTourismBean = TourismBean.findById(TourismBean.class, id);

        ((TextView) findViewById(R.id.text_name)).setText(mTourismBean.getTitle());
        ((TextView) findViewById(R.id.text_area)).setText(mTourismBean.getPosition());
        ((TextView) findViewById(R.id.text_desc)).setText(mTourismBean.getBrief());
        Glide.with(this).load(mTourismBean.getImage()).into((ImageView) findViewById(R.id.image_picture));

        mButtonCollect = findViewById(R.id.btn_collect);
        mButtonCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle and save before relabelling, so that a favourites list read afterwards
                // already sees the change.
                mTourismBean.setLike(!mTourismBean.isLike());
                mTourismBean.save();
                setCollectText();
            }
        });
        // The first label is set only after mButtonCollect is bound, because setCollectText reads
        // it.
        setCollectText();
    }

    /**
     * The label names the action the next click performs: remove while liked, add otherwise.
     */
    private void setCollectText() {
        mButtonCollect.setText(mTourismBean.isLike() ? "从我喜欢的移除" : "加入我喜欢的");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // As in the other screens, home is the up arrow that UITools enabled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
