/*
 * Robolectric tests of the main screen, plus static helpers the other test classes import. start
 * launches MainActivity from the package's launcher intent, select switches the bottom navigation
 * and drains the main looper, and list with laidOut forces a measure and layout so the
 * RecyclerView has child rows to read. The tests cover the first tab and its menu, fragment and
 * title for each tab, the domestic and abroad lists, and the one-time seeding from the bundled
 * data.
 */
package com.base.app;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.TextView;

import com.base.app.activity.DetailActivity;
import com.base.app.activity.MainActivity;
import com.base.app.fragment.ChinaTourismFragment;
import com.base.app.fragment.CollectFragment;
import com.base.app.fragment.TravelAbroadFragment;
import com.base.app.fragment.UserFragment;
import com.db.bean.TourismBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static ActivityController<MainActivity> start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.base.app");
        // Fails early if the manifest's launcher entry no longer names MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    static void select(MainActivity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        // Idling runs the work posted after selection, so shown and title read the new tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainview);
    }

    static String title(MainActivity activity) {
        // The title is read from the action bar's custom view, the place where these tests expect
        // MainActivity to show it.
        return ((TextView) activity.getSupportActionBar().getCustomView().findViewById(android.R.id.title))
                .getText().toString();
    }

    static RecyclerView list(MainActivity activity) {
        // The RecyclerView is looked up inside whichever fragment is shown at the time.
        return laidOut(shown(activity).getView().findViewById(R.id.recyclerView));
    }

    static RecyclerView laidOut(RecyclerView list) {
        // A test RecyclerView has no child rows until measured and laid out; a spec of 0 is
        // UNSPECIFIED with size 0, and the 480 by 2000 box is tall enough for the few rows read
        // here.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    static String rowTitle(RecyclerView list, int row) {
        // Child index equals adapter position only while the list is unscrolled, as it is after
        // laidOut.
        return ((TextView) list.getChildAt(row).findViewById(R.id.text_name)).getText().toString();
    }

    @Test
    public void startShowsDomesticTabAndFourItems() {
        MainActivity activity = start().get();
        assertEquals("国内游", title(activity));
        assertTrue(shown(activity) instanceof ChinaTourismFragment);
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu();
        // Four tabs, in this order: home, abroad, favourites, mine.
        assertEquals(4, menu.size());
        String[] titles = {"国内游", "国外游", "我喜欢的", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
        }
    }

    @Test
    public void tabsReplaceFragmentAndTitle() {
        MainActivity activity = start().get();
        int[] items = {R.id.navigation_cj, R.id.navigation_xh, R.id.navigation_uer, R.id.navigation_gn};
        Class<?>[] fragments = {TravelAbroadFragment.class, CollectFragment.class, UserFragment.class,
                ChinaTourismFragment.class};
        String[] titles = {"国外游", "我喜欢的", "我的", "国内游"};
        for (int i = 0; i < items.length; i++) {
            select(activity, items[i]);
            assertEquals(fragments[i], shown(activity).getClass());
            assertEquals(titles[i], title(activity));
        }
        // The container is expected to end up opaque white, ARGB 0xFFFFFFFF.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) activity.findViewById(R.id.container).getBackground()).getColor());

        // Reselecting the shown tab keeps its fragment and view as they are.
        Fragment fragment = shown(activity);
        android.view.View view = fragment.getView();
        // The domestic tab is already shown, so selecting it again must not swap the fragment or
        // rebuild its view.
        select(activity, R.id.navigation_gn);
        assertSame(fragment, shown(activity));
        assertSame(view, shown(activity).getView());
    }

    @Test
    public void domesticSightsOpenTheirDetail() {
        MainActivity activity = start().get();
        RecyclerView list = list(activity);
        // The bundled data is expected to hold three domestic sights, with 故宫 first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("故宫", rowTitle(list, 0));
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // The extra is a Long, the stored id of the clicked sight.
        TourismBean sight = TourismBean.findById(TourismBean.class, (Long) intent.getSerializableExtra("strId"));
        assertEquals("故宫", sight.getTitle());
    }

    @Test
    public void abroadSightsListOnlyTheirSide() {
        MainActivity activity = start().get();
        select(activity, R.id.navigation_cj);
        RecyclerView list = list(activity);
        // Three abroad sights; together with the three domestic ones the table holds 6.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("埃菲尔铁塔", rowTitle(list, 0));
        // The data file is stored once, on the first list.
        assertEquals(6, TourismBean.count(TourismBean.class));
    }

    @Test
    public void storedSightsAreNotReplacedAndMissingBriefShowsPlaceholder() {
        // A row stored before the first list makes the table non-empty, so the data file is
        // skipped and only this sight is listed; its empty brief is expected to show as 暂无介绍.
        new TourismBean("黄山", "", "安徽省黄山市", "", false).save();
        RecyclerView list = list(start().get());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("暂无介绍", ((TextView) list.getChildAt(0).findViewById(R.id.text_desc)).getText().toString());
    }
}
