/*
 * Builds the list of sights for one side, home or abroad, with the layout's RecyclerView as the
 * fragment's whole view. The rows come from SQLiteManager, which stores the bundled sights the
 * first time the table is empty and then filters by isAbroad, so a subclass only overrides
 * isAbroad to reuse all of this view code.
 */
package com.base.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.app.R;
import com.base.app.adapter.TourismAdapter;
import com.base.tools.SQLiteManager;

/**
 * 国内游
 */
public class ChinaTourismFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast holds only while fragment_tourism has the RecyclerView as its root element.
        RecyclerView mRecyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_tourism, container, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Replaces the decoration's default divider with the app's own drawable.
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        // The query runs on each view creation, so a view built again rereads the table.
        mRecyclerView.setAdapter(new TourismAdapter(getActivity(),
                SQLiteManager.getTourismBeanList(getActivity(), isAbroad())));
        return mRecyclerView;
    }

    /**
     * Which side's sights this tab lists; TravelAbroadFragment lists the other.
     */
    boolean isAbroad() {
        return false;
    }
}
