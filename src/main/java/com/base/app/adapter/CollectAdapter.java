/*
 * Binds a list of TourismBean items to rows that show a title, description, location and picture.
 * Tapping a row opens DetailActivity with that item's id, and its delete button asks for
 * confirmation before un-liking and saving the item and dropping it from the list. The list can be
 * replaced with setList or extended with appendList, and both notify the RecyclerView.
 */
package com.base.app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.activity.DetailActivity;
import com.bumptech.glide.Glide;
import com.db.bean.TourismBean;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.CollectHolder> {

    Activity mActivity = null;
    List<TourismBean> mTourismBeanList = null;
    /**
     * Written by appendList and set to true at the start.
     */
    private boolean hasMore = true;

    /**
     * This constructor leaves the list null, so the adapter shows 0 rows until setList or
     * appendList is called.
     */
    public CollectAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public CollectAdapter(List<TourismBean> tourismBeanList, Activity activity) {
        this.mTourismBeanList = tourismBeanList;
        this.mActivity = activity;
    }

    /**
     * 增加数据
     *
     * @param tourismBeanList
     * @return void
     * @Title: appendList
     */
    public void appendList(List<TourismBean> tourismBeanList, boolean result) {
        // Adds to the current list when it has items; otherwise the given list is used as the
        // current list. Adding writes into the list object the adapter already holds. For example,
        // a held list of 2 plus an appended list of 3 leaves 5 items in the held list.
        if (this.mTourismBeanList != null && this.mTourismBeanList.size() > 0) {
            this.mTourismBeanList.addAll(tourismBeanList);
        } else {
            this.mTourismBeanList = tourismBeanList;
        }
        this.hasMore = result;
        notifyDataSetChanged();
    }

    /**
     * 设置数据列表
     *
     * @param tourismBeanList void
     * @Title: setList
     */
    public void setList(List<TourismBean> tourismBeanList) {
        mTourismBeanList = tourismBeanList;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public CollectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_collect, parent, false);
        return new CollectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectHolder holder, final int position) {

        // The position is checked against the list by the RecyclerView, but a null element is
        // skipped and the row keeps whatever it showed before.
        final TourismBean item = mTourismBeanList.get(position);
        if (item == null) {
            return;
        }
        // 标题
        String title = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
        holder.text_title.setText(title);
        // 简介
        String desc = TextUtils.isEmpty(item.getBrief()) ? "暂无介绍" : item.getBrief();
        holder.text_desc.setText(desc);
        // 位置
        String area = TextUtils.isEmpty(item.getPosition()) ? "" : item.getPosition();
        holder.text_area.setText(area);
        //  图片
        String image = TextUtils.isEmpty(item.getImage()) ? null : item.getImage();
        if (image != null) {
            Glide.with(mActivity).load(image).into(holder.image_picture);
        } else {
            // Clearing the picture when there is no image URL stops a reused row from showing the
            // previous item's picture.
            Glide.clear(holder.image_picture);
        }

        holder.buttonDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position was captured when the row was bound. This stays correct because
                // each delete calls notifyDataSetChanged, which binds every row again with its new
                // position.
                showDialog(position, item);
            }
        });
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's id travels under the "strId" extra.
                Intent intent = new Intent(mActivity, DetailActivity.class);
                intent.putExtra("strId", item.getId());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTourismBeanList == null ? 0 : mTourismBeanList.size();
    }

    class CollectHolder extends RecyclerView.ViewHolder {

        View mParentView = null;
        TextView text_title;
        ImageView image_picture;
        TextView text_desc;
        TextView text_area;
        Button buttonDel;
        View layout_content;

        public CollectHolder(View itemView) {
            super(itemView);
            text_title = itemView.findViewById(R.id.text_name);
            image_picture = itemView.findViewById(R.id.image_picture);
            text_desc = itemView.findViewById(R.id.text_desc);
            buttonDel = itemView.findViewById(R.id.btn_delete);
            text_area = itemView.findViewById(R.id.text_area);
            layout_content = itemView.findViewById(R.id.layout_content);
            mParentView = itemView;
        }
    }

    /**
     * Confirming marks the item as not liked and saves it before removing it from the list, so the
     * stored record changes as well as the list. For example, deleting index 1 of 3 leaves 2 rows,
     * which are then bound again as 0 and 1.
     */
    private void showDialog(final int index, final TourismBean item) {
        AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("是否删除该条内容")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        item.setLike(false);
                        item.save();
                        mTourismBeanList.remove(index);
                        notifyDataSetChanged();

                    }
                })
                .setNegativeButton("取消", null)
                .create();
        alertDialog.show();
        // The buttons are looked up after show(), once the dialog has built them, and both are
        // recolored black.
        Button positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positive.setTextColor(Color.BLACK);
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(Color.BLACK);
    }
}
