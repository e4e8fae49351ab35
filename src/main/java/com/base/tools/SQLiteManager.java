package com.base.tools;

import android.content.Context;

import com.db.bean.TourismBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Reads the sights from the database; they are stored from assets/tourism.json the first time the
 * table is found empty.
 */
public class SQLiteManager {

    /**
     * 收藏的景点
     */
    public static List<TourismBean> getTourismBeanListByColloct() {
        // The boolean flag is stored as 1 or 0, so "1" selects liked sights on either side.
        return TourismBean.find(TourismBean.class, "iscollect = ?", "1");
    }

    /**
     * 国内 (abroad false) or 国外 (abroad true) sights.
     */
    public static List<TourismBean> getTourismBeanList(Context context, boolean abroad) {
        // Seeds only when the table has no rows at all. One stored sight is enough to keep the
        // asset from ever being read.
        if (TourismBean.count(TourismBean.class) == 0) {
            saveTourismBeans(context);
        }
        return TourismBean.find(TourismBean.class, "abroad = ?", abroad ? "1" : "0");
    }

    /**
     * A file that cannot be read or parsed stores nothing, so the lists stay empty.
     */
    private static void saveTourismBeans(Context context) {
        try (InputStream in = context.getAssets().open("tourism.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token. An empty file makes next() throw NoSuchElementException.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            List<TourismBean> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // title and abroad are required, and a missing one throws JSONException, which
                // drops the whole file. The other fields become "" when absent.
                list.add(new TourismBean(item.getString("title"), item.optString("brief"),
                        item.optString("position"), item.optString("image"), item.getBoolean("abroad")));
            }
            // Saved in one transaction after the whole array has parsed, so a parse error midway
            // stores no sight.
            TourismBean.saveInTx(list);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
