/*
 * Shows the current user's name above a list of fixed settings rows supplied by UserAdapter.
 * onCreateView inflates the layout and calls initView, which resolves the name from stored User
 * records. It then calls initRecyclerView, which wires the adapter, vertical layout, dividers and
 * item animator.
 */
package com.base.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.adapter.UserAdapter;
import com.db.bean.User;

import java.util.List;

/**
 * 用户
 */
public class UserFragment extends Fragment {

    /**
     * The activity this fragment was last created in.
     */
    private Activity mActivity = null;

    private View view = null;

    TextView mTextViewUserName = null;

    RecyclerView mUserRecyclerView = null;
    UserAdapter mUserAdapter = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user, container, false);
        this.mActivity = getActivity();

        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        mUserRecyclerView = view.findViewById(R.id.recyclerView);
        mTextViewUserName = view.findViewById(R.id.text_user_name);
        // The last record returned by User.listAll is treated as the current user, and its name is
        // used only when it is non-empty.
        List<User> userList = User.listAll(User.class);
        String userName = "";
        if (userList != null && userList.size()> 0) {
            User user = userList.get(userList.size() - 1);
            if (user != null && !TextUtils.isEmpty(user.getUser_name())) {
                userName = user.getUser_name();
            } else {
                // With no usable name, a guest name is built from a fixed prefix and the current
                // time in milliseconds modulo 10000. For example, a time ending in 123456 gives
                // 3456, and one ending in 0042 gives just 42. A User is then constructed with that
                // name.
                userName = "游客" + System.currentTimeMillis()%10000;
                new User(userName);
            }
        } else {
            // The same fallback applies when User.listAll returns null or no records.
            userName = "游客" + System.currentTimeMillis()%10000;
            new User(userName);
        }
        mTextViewUserName.setText(userName);
        initRecyclerView();
    }


    private void initRecyclerView() {
        // Passing the host activity lets the adapter load drawables, read the package version and
        // start screens.
        mUserAdapter = new UserAdapter(getActivity());
        mUserRecyclerView.setAdapter(mUserAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mUserRecyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        mUserRecyclerView.addItemDecoration(mDividerItemDecoration);
        mUserRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
