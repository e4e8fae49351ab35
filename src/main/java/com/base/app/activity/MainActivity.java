/*
 * Hosts the app's four main screens as fragments under a bottom navigation bar and keeps a custom
 * action bar title in step with the selected tab. onCreate must set up the custom action bar
 * before initFragment and setTitle run, because setTitle writes into the title view found there.
 * initFragment builds the four fragments once, shows the first one and hooks up the navigation
 * listener. Each tab tap then goes through switchFragment, which swaps the fragment in the
 * container and refreshes the title. The shared state is the fragment array and the current index,
 * which both switchFragment and setTitle read.
 */
package com.base.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.fragment.ChinaTourismFragment;
import com.base.app.fragment.CollectFragment;
import com.base.app.fragment.TravelAbroadFragment;
import com.base.app.fragment.UserFragment;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends AppCompatActivity {

    public static String PIC_PATH = "";
    // fragments界面管理器
    private Fragment[] mFragmennts = new Fragment[]{};
    // 当前fragment的index
    private int mFramentIndex = 0;

    TextView mTextViewTitle = null;
    View mainView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requesting a window feature has to happen before any content is set, so it comes ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before setTitle, which needs mTextViewTitle to be set here; otherwise the null
        // check in setTitle skips the update.
        setCustomActionBar(); // 设置自定义标题栏
        mainView = findViewById(R.id.container);
        initFragment();
        setTitle();
        setStatusBar();
    }

    void setStatusBar() {
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * Maps the current index to a fixed title, with every index other than 1, 2 or 3 falling back
     * to "国内游". For example, index 2 gives "我喜欢的".
     */
    void setTitle() {
        String title = "国内游";
        if (mFramentIndex == 1) {
            title = "国外游";
        } else if (mFramentIndex == 2) {
            title = "我喜欢的";
        } else if (mFramentIndex == 3) {
            title = "我的";
        }
        if (mTextViewTitle != null) {
            mTextViewTitle.setText(title);
        }
    }
    /**
     * 在主页画面开始and重新开始时
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//统计时长
    }

    /**
     * 在主页画面暂停时
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 功能：设置自定义标题栏
     */
    private void setCustomActionBar() {

        // 　生成自定义的布局
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
                android.view.Gravity.CENTER);

        View customView = LayoutInflater.from(this).inflate(
                R.layout.actionbar_layout, null);

        // 　获得ActionBar对象
        ActionBar actionBar = getSupportActionBar();

        // 　显示自定义的布局
        actionBar.setCustomView(customView, params);
        // 　设置ActionBar中的显示项
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        // 设置ActionBar的一些特征
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        // The title label is the view with id android.R.id.title inside the inflated
        // actionbar_layout.
        mTextViewTitle = getSupportActionBar().getCustomView()
                .findViewById(android.R.id.title);
    }

    /**
     * 实现功能：切换首页Fragment
     *
     */
    private void switchFragment(int index) {
        // 如果是当前点击index不进行任何动作，防治点击时重新实例化fragment
        if (index == mFramentIndex) {
            return;
        }
        mFramentIndex = index;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // replace puts the stored instance back into the container, so each tab reuses the
        // fragment object that initFragment created.
        fragmentTransaction.replace(R.id.mainview, mFragmennts[mFramentIndex]);
        fragmentTransaction.commit();

        setTitle();
    }

    /**
     * 功能：实例化Fragment
     */
    private void initFragment() {
        // Kept in its own variable so the same instance becomes array slot 0 and is also the first
        // fragment shown.
        ChinaTourismFragment mChinaTourismFragment = new ChinaTourismFragment();

        // 实例化界面
        mFragmennts = new Fragment[] {
              mChinaTourismFragment , new TravelAbroadFragment() , new CollectFragment(), new UserFragment() };

        // Reset to 0 to match the fragment shown below, so a later tap on the first tab is treated
        // as already selected.
        mFramentIndex = 0;
        // 启动主界面
        getSupportFragmentManager().beginTransaction().replace(R.id.mainview, mChinaTourismFragment)
                .show(mChinaTourismFragment).commit();

        // 实例化BottomNavigationView
        final BottomNavigationView navigation = findViewById(R.id.navigation);
        // A null tint list makes the bar draw the menu icons in their own colors rather than
        // tinted.
        navigation.setItemIconTintList(null);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    // 底部菜单点击事件
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        // Each case maps a menu item id to a fragment index, refreshes the options menu and makes
        // sure the action bar is visible. The first case leaves mainView's background as it is,
        // while the other three set it to white. Returning true marks the item as selected, and
        // false is returned for any other id.
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_gn:
                    switchFragment(0);
                    MainActivity.this.supportInvalidateOptionsMenu(); // 刷新菜单
                    MainActivity.this.getSupportActionBar().show();
                    return true;
                case R.id.navigation_cj:
                    switchFragment(1);
                    MainActivity.this.supportInvalidateOptionsMenu(); // 刷新菜单
                    mainView.setBackgroundColor(getResources().getColor(R.color.color_white));
                    MainActivity.this.getSupportActionBar().show();
                    return true;
                case R.id.navigation_xh:
                    switchFragment(2);
                    MainActivity.this.supportInvalidateOptionsMenu(); // 刷新菜单
                    mainView.setBackgroundColor(getResources().getColor(R.color.color_white));
                    MainActivity.this.getSupportActionBar().show();
                    return true;
                case R.id.navigation_uer:
                    switchFragment(3);
                    MainActivity.this.supportInvalidateOptionsMenu(); // 刷新菜单
                    mainView.setBackgroundColor(getResources().getColor(R.color.color_white));
                    MainActivity.this.getSupportActionBar().show();
                    return true;
            }
            return false;
        }
    };

    /**
     * Returns true without inflating anything, so the menu shows with no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item is reported as handled and nothing else happens.
        return true;
    }
}
