/*
 * Robolectric tests of the 我的 tab and the screens it leads to: the user name, the four settings
 * rows and what each click does, the system messages screen with its empty label and clear-all
 * menu, the about screen's up arrow, the record list, and three screens surviving a pause and
 * resume. mine starts the app and switches to the user tab; lists are read after
 * MainActivityTest's helpers have laid them out.
 */
package com.base.app;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.activity.AboutUsActivity;
import com.base.app.activity.MainActivity;
import com.base.app.activity.RecordActivity;
import com.base.app.activity.SystemMsgActivity;
import com.base.tools.SQLiteManager;
import com.db.bean.SystemMsg;
import com.db.bean.User;
import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.base.app.MainActivityTest.laidOut;
import static com.base.app.MainActivityTest.list;
import static com.base.app.MainActivityTest.rowTitle;
import static com.base.app.MainActivityTest.select;
import static com.base.app.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    static MainActivity mine() {
        MainActivity activity = start().get();
        select(activity, R.id.navigation_uer);
        return activity;
    }

    static String userName(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.text_user_name)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void mineShowsLastUserOrGuestAndFourRows() {
        // With no named user, the name is 游客 followed by one to four digits.
        assertTrue(userName(mine()).matches("游客\\d{1,4}"));
        // A stored user with an empty name still leaves the guest label.
        new User("").save();
        assertTrue(userName(mine()).matches("游客\\d{1,4}"));
        // Once a user with a name is saved, that name replaces the guest label.
        new User("小明").save();
        MainActivity activity = mine();
        assertEquals("小明", userName(activity));

        RecyclerView rows = list(activity);
        String[] titles = {"系统消息", "清除缓存", "关于我们", "版本号"};
        assertEquals(titles.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(rows.getChildAt(i), R.id.text_title));
            // Every row also needs a drawable in its icon.
            assertNotNull(((ImageView) rows.getChildAt(i).findViewById(R.id.image_icon)).getDrawable());
        }
    }

    @Test
    public void mineRowsOpenScreensClearCacheAndShowVersion() {
        MainActivity activity = mine();
        RecyclerView rows = list(activity);
        // getNextStartedActivity takes the recorded intents in order, so each assertion reads the
        // screen just opened by the click before it.
        rows.getChildAt(0).performClick();
        assertEquals(SystemMsgActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        rows.getChildAt(2).performClick();
        assertEquals(AboutUsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Clearing the cache updates that row's description and shows a toast; the last row shows
        // the version text.
        rows.getChildAt(1).performClick();
        assertEquals("1.2M", text(rows.getChildAt(1), R.id.text_desc));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1.0", text(rows.getChildAt(3), R.id.text_desc));
        assertEquals(View.VISIBLE, rows.getChildAt(3).findViewById(R.id.text_desc).getVisibility());
    }

    @Test
    public void messagesAreListedAndClearedOrEmptyLabelShown() {
        SystemMsgActivity empty = Robolectric.setupActivity(SystemMsgActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.text_no_msg).getVisibility());

        // Raw SQL is used because SystemMsg has only getters and a no-argument constructor; table
        // and columns use the ORM's upper-case names.
        SugarRecord.executeQuery("INSERT INTO SYSTEM_MSG (USER, MSG, DATE) VALUES (?, ?, ?)",
                "管理员", "欢迎使用", "2026-12-12");
        // A new screen is built so it reads the inserted row.
        SystemMsgActivity activity = Robolectric.setupActivity(SystemMsgActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.text_no_msg).getVisibility());
        RecyclerView list = activity.findViewById(R.id.collect_recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals("管理员", text(list.getChildAt(0), R.id.text_user));
        assertEquals("欢迎使用", text(list.getChildAt(0), R.id.text_msg));
        assertEquals("2026-12-12", text(list.getChildAt(0), R.id.text_date));

        // The clear-all menu item must empty both the adapter and the table.
        shadowOf(activity).clickMenuItem(R.id.keep_pets_clear_all);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, SystemMsg.count(SystemMsg.class));
    }

    @Test
    public void aboutUsHasTitleUpArrowAndCloses() {
        // The about screen needs its title and the up-arrow display flag, and home must finish it.
        AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals("关于我们", actionBar.getTitle());
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordsListEveryStoredSight() {
        // Seeds the table first, so the record screen has all 6 stored sights to list, 故宫 first.
        SQLiteManager.getTourismBeanList(RuntimeEnvironment.getApplication(), false);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)).setup().get();
        assertEquals("识别记录", activity.getSupportActionBar().getTitle());
        RecyclerView records = laidOut(activity.findViewById(R.id.recyclerView));
        assertEquals(6, records.getAdapter().getItemCount());
        assertEquals("故宫", rowTitle(records, 0));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statisticsScreensSurvivePauseAndResume() {
        Class<?>[] screens = {MainActivity.class, SystemMsgActivity.class, RecordActivity.class};
        // Each screen is set up, paused and resumed, and its window must still be shown.
        for (Class<?> screen : screens) {
            assertTrue(Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class))
                    .setup().pause().resume().get().getWindow().getDecorView().isShown());
        }
    }
}
