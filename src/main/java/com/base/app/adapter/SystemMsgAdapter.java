/*
 * Shows system messages as rows of user, message text and date, taken from a list given at
 * construction. Replacing the list does not notify the RecyclerView, so callers must call
 * notifyDataSetChanged afterwards.
 */
package com.base.app.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.R;
import com.db.bean.SystemMsg;

import java.util.List;

public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.SystemMsgHolder>{

    Activity context;

    private List<SystemMsg> list;

    public SystemMsgAdapter(Activity context, List<SystemMsg> messageList) {
        this.context = context;
        this.list = messageList;
    }

    /**
     * Only swaps the list reference; callers such as SystemMsgActivity must call
     * notifyDataSetChanged themselves.
     */
    public void setList(List list){
        this.list = list;
    }

    @NonNull
    @Override
    public SystemMsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_system_msg, parent, false);
        return new SystemMsgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SystemMsgHolder holder, int position) {
        // Each field is written to its TextView as stored, with no fallback for empty values.
        final SystemMsg bean = list.get(position);
        holder.textUser.setText(bean.getUser());
        holder.textMsg.setText(bean.getMsg());
        holder.textDate.setText(bean.getDate());
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, there is no null guard here, so the list must be non-null
        // whenever the RecyclerView asks for a count.
        return list.size();
    }

    class SystemMsgHolder extends RecyclerView.ViewHolder {

        View mParentView = null;
        TextView textUser;
        TextView textMsg;
        TextView textDate;
        public SystemMsgHolder(View itemView) {
            super(itemView);
            textUser = itemView.findViewById(R.id.text_user);
            textMsg = itemView.findViewById(R.id.text_msg);
            textDate = itemView.findViewById(R.id.text_date);
            mParentView = itemView;
        }
    }
}
