/*
 * Binds a fixed list of TourismBean items to read-only rows showing a title, description, location
 * and picture. Tapping anywhere on a row opens DetailActivity with that item's id under "strId".
 * The list is passed in through the constructor and cannot be replaced through any method of this
 * class.
 */
package com.base.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.activity.DetailActivity;
import com.bumptech.glide.Glide;
import com.db.bean.TourismBean;

import java.util.List;

public class TourismAdapter extends RecyclerView.Adapter<TourismAdapter.TurismHolder> {

    private List<TourismBean> mTourismBeanList = null;

    private Activity mActivity = null;

    /**
     * Takes a raw List, which is stored as the typed TourismBean list; a null list gives 0 rows.
     */
    public TourismAdapter(Activity mActivity, List mTourismBeanList) {
        this.mActivity = mActivity;
        this.mTourismBeanList = mTourismBeanList;
    }

    @Override
    @NonNull
    public TurismHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_tourism, parent, false);
        return new TurismHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TurismHolder holder, int position) {
        final TourismBean item = mTourismBeanList.get(position);
        // A null element is skipped, leaving the reused row as it was.
        if (item == null) {
            return;
        }

        String title = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
        holder.text_title.setText(title);

        // An empty brief shows "暂无介绍"; an empty title or location shows an empty string.
        String desc = TextUtils.isEmpty(item.getBrief()) ? "暂无介绍" : item.getBrief();
        holder.text_desc.setText(desc);

        String area = TextUtils.isEmpty(item.getPosition()) ? "" : item.getPosition();
        holder.text_area.setText(area);

        String image = TextUtils.isEmpty(item.getImage()) ? null : item.getImage();
        // A picture is loaded only when the item has an image URL; with none, the ImageView is
        // left untouched.
        if (image != null) {
            Glide.with(mActivity).load(image).into(holder.image_picture);
        }

        // The whole row view takes the tap here, whereas CollectAdapter uses an inner content
        // layout and a separate delete button.
        holder.mParentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    class TurismHolder extends RecyclerView.ViewHolder {
        View mParentView = null;
        TextView text_title;
        ImageView image_picture;
        TextView text_desc;
        TextView text_area;
        public TurismHolder(View itemView) {
            super(itemView);
            text_title = itemView.findViewById(R.id.text_name);
            image_picture = itemView.findViewById(R.id.image_picture);
            text_desc = itemView.findViewById(R.id.text_desc);
            text_area = itemView.findViewById(R.id.text_area);
            mParentView = itemView;
        }
    }
}
