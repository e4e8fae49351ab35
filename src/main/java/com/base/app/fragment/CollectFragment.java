/*
 * Shows the saved collection in a vertical list, with a separate empty-state text view that
 * replaces the list when there is nothing to show. onCreateView inflates the layout and calls
 * initView, which finds the views and then calls initRecyclerView. That method sets up the
 * adapter, layout, dividers and pull-to-refresh, and loads CollectBean rows whose iscollect column
 * equals "1". Every onResume then reloads the list from SQLiteManager.getTourismBeanListByColloct,
 * hands it to the same adapter and repeats the empty-state switch, so the data shown after resume
 * comes from that call. The views must exist before onResume runs, which the fragment lifecycle
 * provides because onCreateView comes first.
 */
package com.base.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.adapter.CollectAdapter;
import com.base.tools.SQLiteManager;
import com.db.bean.CollectBean;
import com.db.bean.TourismBean;

import java.util.List;

/**
 * 收藏
 */
public class CollectFragment extends Fragment {

    /**
     * The activity this fragment was last created in.
     */
    private Activity mActivity = null;

    private View view = null;

    RecyclerView mRecyclerView = null;

    SwipeRefreshLayout mSwipeRefreshLayout = null;

    CollectAdapter mCollectAdapter = null;
    private LinearLayoutManager mLayoutManager = null;

    TextView mTextViewZWSJ = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_funny_pic, container, false);
        this.mActivity = getActivity();

        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to this screen, so rows changed elsewhere show up without
        // rebuilding the fragment.
        List<TourismBean> list = SQLiteManager.getTourismBeanListByColloct();
        if(mCollectAdapter != null) {
            mCollectAdapter.setList(list);
        }

        // A null or empty list hides the swipe container, and with it the list, and shows the
        // empty-state text instead.
        if (list != null && list.size() > 0) {
            mTextViewZWSJ.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            mTextViewZWSJ.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        //刷新
        mSwipeRefreshLayout = view.findViewById(R.id.srl);
        // Looked up before initRecyclerView because that method toggles this view's visibility.
        mTextViewZWSJ = view.findViewById(R.id.text_zws);


        initRecyclerView();
    }


    private void initRecyclerView() {
        //刷新初始化
        mSwipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        // Pull-to-refresh reloads nothing: the listener only stops the spinner after 1500 ms,
        // posted through a Handler on the current thread's looper. Without the
        // setRefreshing(false) call the spinner would stay visible.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                //模拟获取网络数据，延时一定要调用关闭刷新的方法
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 1500L);

            }
        });

        mCollectAdapter = new CollectAdapter(getActivity());
        mRecyclerView.setAdapter(mCollectAdapter);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.shape_divider));

        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The selection argument is filled positionally into the ? placeholder, giving the
        // condition iscollect = "1".
        String[] selectionArgs = {"1"};
        List list = CollectBean.find(CollectBean.class, "iscollect = ?", selectionArgs);
        mCollectAdapter.setList(list);

        if (list != null && list.size() > 0) {
            mTextViewZWSJ.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            mTextViewZWSJ.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
    }

}
