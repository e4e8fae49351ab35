/*
 * Fills a settings-style list from a fixed JSON array of four entries, each with a title, a key
 * under "activity" and, for screen entries, a class name under "package_name". The constructor
 * parses the array once, and getItemCount and onBindViewHolder both read from it. A parse failure
 * leaves the array null, so the list shows no rows. Binding picks the icon through getIconRes and
 * shows either an arrow or a description view depending on the key, using getVersion for the
 * version row. A tap on a row whose key contains "Activity" starts that class in this app, and the
 * other keys are handled in place.
 */
package com.base.app.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户
 */
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserHolder> {

    Activity mActivity = null;

    private boolean hasMore = true;

    private JSONArray mJsonArray = null;

    /**
     * Each entry's "activity" value is the key that getIconRes, onBindViewHolder and the click
     * listener switch on; "package_name" is only read for keys containing "Activity", and it must
     * then be a full class name in this app.
     */
    public static final String activityJson = "[{\"package_name\":\"com.base.app.activity.SystemMsgActivity\",\"activity\":\"SystemMsgActivity\",\"title\":\"系统消息\"},{" +
            "\"package_name\":\"\",\"activity\":\"cchc\",\"title\":\"清除缓存\"},{" +
            "\"package_name\":\"com.base.app.activity.AboutUsActivity\",\"activity\":\"AboutUsActivity\",\"title\":\"关于我们\"},{" +
            "\"package_name\":\"\",\"activity\":\"bbh\",\"title\":\"版本号\"}]\n" +
            "\n";

    public UserAdapter(Activity activity) {
        this.mActivity = activity;
         try {
             this.mJsonArray = new JSONArray(activityJson);
         } catch (JSONException e) {
             e.printStackTrace();
         }
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_user, parent, false);
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final UserHolder viewHolder,  final int position) {
        // Guards against a null array and an out-of-range position, so a bind with no data leaves
        // the holder untouched.
        if (mJsonArray == null || mJsonArray.length() <= position) {
            return;
        }
        final JSONObject item = mJsonArray.optJSONObject(position);
        if (item == null) {
            return;
        }

        String title = item.optString("title");
        title = title == null ? "" : title;

        viewHolder.text_title.setText(title);
        String activity = item.optString("activity");
        activity = activity == null ? "" : activity;

        // Every key gets an icon: unknown keys and SystemMsgActivity fall back to the default
        // drawable chosen in getIconRes.
        viewHolder.image_icon.setImageDrawable(mActivity.getDrawable(getIconRes(activity)));

        // For example, position 3 is the "bbh" entry: its icon is strategy_user_ver, and text_desc
        // becomes visible and shows the installed version name.
        if (!TextUtils.isEmpty(activity)) {
            if ("SystemMsgActivity".equals(activity)){
                viewHolder.text_arrow.setVisibility(View.VISIBLE);
            } else if ("AboutUsActivity".equals(activity)){
                viewHolder.text_arrow.setVisibility(View.VISIBLE);
            } else if ("cchc".equals(activity)){
                viewHolder.text_desc.setVisibility(View.VISIBLE);
            } else if ("bbh".equals(activity)){
                viewHolder.text_desc.setVisibility(View.VISIBLE);
                viewHolder.text_desc.setText(getVersion());
            }
        }

        viewHolder.mParentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is read again from the captured item rather than from the local
                // variable; keys containing "Activity" start the class named in package_name
                // through an explicit component intent.
                if(!TextUtils.isEmpty(item.optString("activity"))){
                    if(item.optString("activity").indexOf("Activity") >= 0){
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(mActivity, item.optString("package_name")));
                        mActivity.startActivity(intent);
                    } else if(item.optString("activity").equals("cchc")){
                        // The description text is replaced with a fixed value and a short toast is
                        // shown.
                        viewHolder.text_desc.setText("1.2M");
                        Toast.makeText(mActivity, "清除缓存成功", Toast.LENGTH_SHORT).show();
                    } else if(item.optString("activity").equals("bbh")){

                    }
                }
            }
        });
    }

    /**
     * Returns the versionName from this app's PackageInfo, or "1.0.1" if the lookup throws
     * NameNotFoundException.
     */
    private String getVersion() {
        String versionName = "1.0.1";
        PackageManager manager = mActivity.getPackageManager();
        try {
            PackageInfo info =  manager.getPackageInfo(mActivity.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public int getItemCount() {
        if (mJsonArray != null && mJsonArray.length() > 0) {
            return mJsonArray.length();
        }
        return 0;
    }

    class UserHolder extends RecyclerView.ViewHolder{

        TextView text_title;
        TextView text_desc;
        ImageView image_icon;
        ImageView text_arrow;

        View mParentView = null;

        public UserHolder(View view) {
            super(view);
            this.text_title = view.findViewById(R.id.text_title);
            this.text_desc = view.findViewById(R.id.text_desc);
            this.image_icon = view.findViewById(R.id.image_icon);
            this.text_arrow = view.findViewById(R.id.text_arrow);
            mParentView = view;
        }

    }

    /**
     * Maps a row key to its drawable, starting from strategy_user_xx so that any key without its
     * own branch keeps that default.
     */
    private int getIconRes(String activity){
        int res = R.drawable.strategy_user_xx;
        if ("SystemMsgActivity".equals(activity)){

        } else if ("AboutUsActivity".equals(activity)){
            res = R.drawable.strategy_user_gywm;
        } else if ("cchc".equals(activity)){
            res = R.drawable.strategy_user_qchc;
        } else if ("bbh".equals(activity)){
            res = R.drawable.strategy_user_ver;
        }

        return res;
    }

}
