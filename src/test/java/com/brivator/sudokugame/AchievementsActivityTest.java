/*
 * Drives the statistics screen under Robolectric. Figures are written straight into the
 * preferences GameHelper reads when this screen starts first. One test checks that each tab shows
 * its level's count, times and mistakes, or a no-data view. It also checks that viewing a tab
 * stores *_viewed marks, which a later visit uses to show old figures beside new ones. The other
 * test resets everything through the menu and its confirmation dialog.
 */
package com.brivator.sudokugame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.ui.GameHelper;
import app.ui.SaveData;

public class AchievementsActivityTest extends AppTest {

    /**
     * Two easy games (best 1:00, average 1:30, one mistake) and one hard game at 5:00. The second
     * tab's level gets nothing.
     */
    private static void finishedGames() {
        prefs(AchievementsActivity.class).edit()
                .putInt("level_easy", 2).putLong("best_easy", 60000).putLong("avg_easy", 90000)
                .putInt("total_mistake_easy", 1)
                .putInt("level_hard", 1).putLong("best_hard", 300000).putLong("avg_hard", 300000)
                .commit();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabShowsItsLevelsFiguresOrNoData() {
        finishedGames();
        AchievementsActivity screen = start(AchievementsActivity.class);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        ViewGroup tabs = screen.findViewById(R.id.tabs);
        assertEquals("Easy", ((TextView) tabs.getChildAt(0)).getText().toString());
        // Main-looper tasks due within 3000 ms run first, so the pages are filled before they are
        // read.
        idleFor(3000);
        View easy = pager.getChildAt(0);
        assertEquals(View.VISIBLE, easy.findViewById(R.id.rootLayout).getVisibility());
        assertEquals("2", text(easy, R.id.txt_total_level));
        // Times are stored in milliseconds and shown as mm:ss, so 60000 shows as 01:00 and 90000
        // as 01:30.
        assertEquals("01:00", text(easy, R.id.txt_best_time));
        assertEquals("01:30", text(easy, R.id.txt_avg_time));
        assertEquals("1", text(easy, R.id.txt_total_mistake));
        // Showing the easy page stores its level count and best time as the viewed marks.
        assertEquals(2, GameHelper.prefs.getInt("easy_viewed", 0));
        assertEquals(60000, GameHelper.prefs.getLong("best_easy_viewed", 0));

        tabs.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, pager.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, pager.getChildAt(1).findViewById(R.id.txt_no_data_found).getVisibility());
        tabs.getChildAt(2).performClick();
        idleFor(3000);
        assertEquals("1", text(pager.getChildAt(2), R.id.txt_total_level));
        assertEquals("05:00", text(pager.getChildAt(2), R.id.txt_best_time));
        assertEquals(1, GameHelper.prefs.getInt("hard_viewed", 0));

        SaveData faster = new SaveData();
        faster.levelType = "Easy";
        GameHelper.recordGameResult(true, 30000, true, 0, faster);
        easy = ((ViewPager) start(AchievementsActivity.class).findViewById(R.id.view_pager)).getChildAt(0);
        idleFor(3000);
        // The reopened screen shows the viewed best of 01:00 beside the new 00:30. It also shows
        // the old average of 01:30 beside the new one, (90000 × 2 + 30000) / 3 = 70000, shown as
        // 01:10.
        assertEquals("01:00", text(easy, R.id.txt_old_best_time));
        assertEquals("00:30", text(easy, R.id.txt_new_best_time));
        assertEquals("01:30", text(easy, R.id.txt_old_avg_time));
        assertEquals("01:10", text(easy, R.id.txt_new_positive_avg_time));
    }

    @Test
    public void resetZeroesEveryStatisticAndRedraws() {
        finishedGames();
        AchievementsActivity screen = start(AchievementsActivity.class);
        // resetData opens a popup menu. Its reset item brings up a confirmation dialog, and that
        // dialog's positive button clears the data.
        screen.resetData(screen.findViewById(R.id.tabs));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_reset));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming finishes the screen, and each checked statistic is 0 in both the static field
        // and the preferences. The -1 defaults show the keys were written as 0 rather than
        // removed.
        assertTrue(screen.isDestroyed());
        assertEquals(0, GameHelper.levelEasy);
        assertEquals(0, GameHelper.prefs.getInt("level_easy", -1));
        assertEquals(0, GameHelper.prefs.getLong("best_hard", -1));
        assertEquals(0, GameHelper.prefs.getInt("total_mistake_easy", -1));
        assertEquals(0, GameHelper.prefs.getInt("easy_viewed", -1));
    }
}
