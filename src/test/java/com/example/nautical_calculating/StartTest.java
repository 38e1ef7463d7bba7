/*
 * Follows the app from its start screen. Login opens open_app, whose three tabs lead to their
 * screens; the calculators popup opens open_app on a chosen tab; and the language menu item
 * switches the app to Vietnamese across a recreate. Tab fragments are found by the tags f0 to f2
 * by position. Every click is followed by started, which drains the looper before it takes the
 * queued intent.
 */
package com.example.nautical_calculating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Drains the looper first so that any posted start has been queued, then returns null if
     * nothing was started.
     */
    private static Intent started(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loginOpensTheMenuWhoseTabsStartTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ImageButton) main.findViewById(R.id.imagebuttonLOGIN)).performClick();
        Intent menu = started(main);
        assertEquals(open_app.class.getName(), menu.getComponent().getClassName());

        // Building open_app from the captured intent gives it whatever extras login added.
        open_app app = Robolectric.buildActivity(open_app.class, menu).setup().get();
        TabLayout tabs = app.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(app.getString(R.string.lblTitDV_1), tabs.getTabAt(0).getText().toString());

        Fragment marine = app.getSupportFragmentManager().findFragmentByTag("f0");
        ListView rows = marine.requireView().findViewById(R.id.lvDiavan);
        // The marine tab's list has 21 adapter rows, and position 19 starts ppx.
        assertEquals(21, rows.getAdapter().getCount());
        shadowOf(rows).performItemClick(19);
        assertEquals(ppx.class.getName(), started(app).getComponent().getClassName());

        // The second tab's fragment is looked up only after the tab is selected and the looper
        // idled.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mane = app.getSupportFragmentManager().findFragmentByTag("f1");
        ListView maneRows = (ListView) mane.requireView().findViewById(R.id.lvVandong);
        shadowOf(maneRows).performItemClick(7);
        assertEquals(cml.class.getName(), started(app).getComponent().getClassName());

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment learn = app.getSupportFragmentManager().findFragmentByTag("f2");
        learn.requireView().findViewById(R.id.imageButton_thonghieu).performClick();
        assertEquals(signaling.class.getName(), started(app).getComponent().getClassName());
    }

    @Test
    public void calculatorsPopupOpensTheMenuOnTheChosenTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> button = new ArrayList<>();
        // The calculators button is found by its visible text, not by an id.
        main.getWindow().getDecorView().findViewsWithText(button, main.getString(R.string.btn_calculators), View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The third popup item is the lookup entry, and it is clicked through the same listener a
        // tap would call.
        assertEquals(main.getString(R.string.lblLuatTracuu_1), popup.getMenu().getItem(2).getTitle().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(2));

        open_app app = Robolectric.buildActivity(open_app.class, started(main)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen entry arrives as tab index 2, selected once the looper drains.
        assertEquals(2, ((TabLayout) app.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertNotNull(app.getSupportFragmentManager().findFragmentByTag("f2"));
    }

    @Test
    public void switchingToVietnameseComesBackInVietnamese() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Calling the handler directly makes the language choice, and recreate then rebuilds the
        // activity under the new locale.
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.changeVietnames));
        controller.recreate();

        MainActivity again = controller.get();
        assertEquals("vi", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The menu item is titled Tiếng Việt, as the assertion expects.
        assertEquals("Tiếng Việt", shadowOf(again).getOptionsMenu().findItem(R.id.changeVietnames).getTitle().toString());
        // A new open_app shows Vietnamese tab labels as well, so the choice outlasts the activity
        // that made it.
        open_app app = Robolectric.buildActivity(open_app.class).setup().get();
        TabLayout tabs = app.findViewById(R.id.tab_layout);
        assertEquals("Hàng hải", tabs.getTabAt(0).getText().toString());
    }
}
