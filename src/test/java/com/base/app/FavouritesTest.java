/*
 * Robolectric tests that drive the favourite flow through the real screens: opening a sight from
 * the domestic list, toggling its flag on the detail screen, seeing it in the favourites tab, and
 * removing it through that tab's confirm dialog. Each check reads the database through
 * SQLiteManager as well as the views, so screen and stored state are tested together. The app
 * start, tab switching and list layout come from MainActivityTest's helpers.
 */
package com.base.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.base.app.activity.DetailActivity;
import com.base.app.activity.MainActivity;
import com.base.tools.SQLiteManager;
import com.db.bean.CollectBean;
import com.db.bean.TourismBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.base.app.MainActivityTest.list;
import static com.base.app.MainActivityTest.rowTitle;
import static com.base.app.MainActivityTest.select;
import static com.base.app.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /** Opens the first domestic sight's detail from the list, as a tap does. */
    static DetailActivity openFirstSight(MainActivity activity) {
        // Clicking a child needs the list laid out first, which list does.
        list(activity).getChildAt(0).performClick();
        // Robolectric only records the started intent, so the detail screen is built by hand from
        // it, keeping the same strId extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    static Button collectButton(DetailActivity detail) {
        return detail.findViewById(R.id.btn_collect);
    }

    @Test
    public void detailShowsSightAndTogglesFavourite() {
        // The first domestic row is expected to be 故宫, from the bundled data.
        DetailActivity detail = openFirstSight(start().get());
        assertEquals("故宫", ((TextView) detail.findViewById(R.id.text_name)).getText().toString());
        assertEquals("北京市东城区", ((TextView) detail.findViewById(R.id.text_area)).getText().toString());
        assertEquals("加入我喜欢的", collectButton(detail).getText().toString());

        // One click sets and saves the flag, so the favourites query returns this sight first and
        // the label switches to removal.
        collectButton(detail).performClick();
        assertEquals("故宫", SQLiteManager.getTourismBeanListByColloct().get(0).getTitle());
        assertEquals("从我喜欢的移除", collectButton(detail).getText().toString());

        // A second click clears the flag, leaving no favourites and the add label back.
        collectButton(detail).performClick();
        assertTrue(SQLiteManager.getTourismBeanListByColloct().isEmpty());
        assertEquals("加入我喜欢的", collectButton(detail).getText().toString());
    }

    @Test
    public void favouritesTabListsLikedSightsOrEmptyLabel() {
        ActivityController<MainActivity> main = start();
        MainActivity activity = main.get();
        DetailActivity detail = openFirstSight(activity);
        select(activity, R.id.navigation_xh);
        // With nothing liked, the favourites tab shows its empty label.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_zws).getVisibility());

        // The click happens while main is paused, so the assertions after resume expect the
        // favourites tab to reload then: one row, 故宫, and the empty label hidden.
        main.pause();
        collectButton(detail).performClick();
        detail.finish();
        main.resume();
        assertEquals(View.GONE, activity.findViewById(R.id.text_zws).getVisibility());
        RecyclerView list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("故宫", rowTitle(list, 0));

        // The tap goes to layout_content rather than the row root, and the opened sight must carry
        // the same strId as the detail screen used above.
        list.getChildAt(0).findViewById(R.id.layout_content).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(detail.getIntent().getSerializableExtra("strId"), intent.getSerializableExtra("strId"));
    }

    @Test
    public void deleteAsksAndOnlyConfirmClearsTheFlag() {
        MainActivity activity = start().get();
        collectButton(openFirstSight(activity)).performClick();
        Long id = SQLiteManager.getTourismBeanListByColloct().get(0).getId();
        // The tab reads the favourites through CollectBean, the same rows as SQLiteManager's.
        select(activity, R.id.navigation_xh);
        RecyclerView list = list(activity);
        assertEquals(id, ((CollectBean) CollectBean.find(CollectBean.class, "iscollect = ?", "1").get(0)).getId());

        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("是否删除该条内容", shadowOf(dialog).getMessage().toString());
        // The negative button only cancels: after the looper drains, both the row and the stored
        // favourite remain.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs work posted to the main thread before the counts are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, SQLiteManager.getTourismBeanListByColloct().size());

        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        // Confirming empties the list and the favourites query, yet the sight row still exists
        // with its flag cleared.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(SQLiteManager.getTourismBeanListByColloct().isEmpty());
        assertFalse(TourismBean.findById(TourismBean.class, id).isLike());
    }
}
