/*
 * Shows a scrolling list of saved records read from the local database when the screen opens. The
 * rows are drawn by CollectAdapter, so the delete and open-detail actions come from that adapter.
 * Both the back key and the action bar home item close the screen.
 */
package com.base.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.base.app.R;
import com.base.app.adapter.CollectAdapter;
import com.base.tools.UITools;
import com.db.bean.CollectBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RecordActivity extends AppCompatActivity {

    RecyclerView mCollectRecyclerView = null;
    CollectAdapter mCollectAdapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        // Sets the action bar title through UITools before the list is built.
        UITools.setTitle("识别记录" , getSupportActionBar());
        initView();

    }

    private void initView() {
        mCollectRecyclerView = findViewById(R.id.recyclerView);
        initRecyclerView();
    }

    /**
     * 在画面开始and重新开始时
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//统计时长
    }

    /**
     * 在画面暂停时
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * The adapter is attached before the list is loaded; setList then calls notifyDataSetChanged
     * on it, so the rows appear at once. The list is read only here, so records added after the
     * screen opens are not shown until it is opened again.
     */
    private void initRecyclerView() {
        mCollectAdapter = new CollectAdapter(this);
        mCollectRecyclerView.setAdapter(mCollectAdapter);
        mCollectRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCollectRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mCollectRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Reads every stored CollectBean row, as a raw List, and hands it to the adapter
        // unchanged.
        List collectList = CollectBean.listAll(CollectBean.class);
        mCollectAdapter.setList(collectList);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen directly and returns true, so the default back handling
        // does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item closes the screen, then the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
