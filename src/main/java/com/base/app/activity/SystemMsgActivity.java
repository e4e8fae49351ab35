/*
 * Lists every stored system message, or shows a "no message" label instead when there are none.
 * The options menu can delete all stored messages at once and empty the list in place.
 * SystemMsgAdapter holds the list, and this activity tells it to redraw, because its setList does
 * not do so itself.
 */
package com.base.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.adapter.SystemMsgAdapter;
import com.base.tools.UITools;
import com.db.bean.SystemMsg;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgActivity extends AppCompatActivity {

    TextView mTextNoMessage = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        UITools.setTitle("消息", getSupportActionBar());

        initView();
    }

    private RecyclerView mMsgRecyclerView = null;
    SystemMsgAdapter mSystemMsgAdapter = null;

    /**
     * The adapter is created even when the list is empty, so the clear-all action still has an
     * adapter to empty.
     */
    void initView() {
        List<SystemMsg> messageList = SystemMsg.listAll(SystemMsg.class);
        mTextNoMessage = findViewById(R.id.text_no_msg);
        mMsgRecyclerView = findViewById(R.id.collect_recyclerView);
        // When the list is empty, the empty label is shown and the list is hidden. Otherwise both
        // keep the visibility given in the layout.
        if (messageList.size() <= 0) {
            mTextNoMessage.setVisibility(View.VISIBLE);
            mMsgRecyclerView.setVisibility(View.GONE);
        }
        mSystemMsgAdapter = new SystemMsgAdapter(this , messageList);
        mMsgRecyclerView.setAdapter(mSystemMsgAdapter);
        mMsgRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMsgRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Asks the adapter to redraw one second (1000 ms) after setup, using a Handler created on
        // the UI thread, so the callback runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSystemMsgAdapter.notifyDataSetChanged();
            }

        } , 1000);
    }

    /**
     * 页面统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//统计时长
    }

    /**
     * 页面统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.message_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The clear-all item deletes every SystemMsg row, then swaps in an empty list and calls
        // notifyDataSetChanged, since setList alone does not redraw.
        if (item.getItemId() == R.id.keep_pets_clear_all) {
            SystemMsg.deleteAll(SystemMsg.class);
            if(mSystemMsgAdapter != null){
                mSystemMsgAdapter.setList(new ArrayList<>());
                mSystemMsgAdapter.notifyDataSetChanged();
            }
            return true;
        }else {
            // Any other item, including the home/up arrow, closes the screen.
            finish();
            return true;
        }
    }
}
