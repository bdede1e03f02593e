/*
 * Opens SudokuCompleteActivity with the same extras the game passes and checks the level name,
 * time, mistakes, reward picture, new-best line, next-game target and ad. Times are in
 * milliseconds and are shown as mm:ss. GameHelper.change and the stored prefs are set before
 * start, because the screen reads them when it is created.
 */
package com.brivator.sudokugame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.ui.GameHelper;

public class SudokuCompleteActivityTest extends AppTest {

    /** The completion screen as MainActivity.finishGame opens it. */
    private static SudokuCompleteActivity complete(String difficulty, long duration, int mistakes, double change) {
        // Both duration and change are milliseconds. For example, 125000 ms is shown as 02:05.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SudokuCompleteActivity.class)
                .putExtra("difficulty", difficulty)
                .putExtra("duration", duration)
                .putExtra("mistakes", mistakes)
                .putExtra("change", change);
        return start(SudokuCompleteActivity.class, intent);
    }

    private static String text(SudokuCompleteActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int picture(SudokuCompleteActivity screen) {
        // The Robolectric shadow of the drawable gives the resource id it was made from, so the
        // picture can be compared with R.drawable ids.
        return shadowOf(((ImageView) screen.findViewById(R.id.img_glad)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsLevelTimeMistakesAndARewardOrTheNewBestOnce() {
        // An easy game with change 0: 125000 ms reads 02:05, zero mistakes are shown, the reward
        // is ic_exchocolate and no achievement line appears.
        SudokuCompleteActivity screen = complete("EASY", 125000, 0, 0);
        assertEquals("Easy", text(screen, R.id.txt_level_type));
        assertEquals("02:05", text(screen, R.id.text_complete_time));
        assertEquals("0", text(screen, R.id.text_misteks));
        assertEquals(R.drawable.ic_exchocolate, picture(screen));
        assertEquals(View.GONE, screen.newAchievementsView.getVisibility());

        // With change set to best_time_change and a previous time of 125000, the screen reports a
        // new best. The line holds the old 02:05 and the new 95000 ms, which is 01:35.
        GameHelper.change = "best_time_change";
        screen = complete("HARD", 95000, 2, 125000);
        assertEquals(R.drawable.ic_best_time, picture(screen));
        assertEquals(View.VISIBLE, screen.newAchievementsView.getVisibility());
        assertTrue(screen.newAchievementsView.getText().toString().contains("02:05"));
        assertTrue(screen.newAchievementsView.getText().toString().contains("01:35"));
        // The stored change is emptied once it has been shown, so a later HARD screen with change
        // 0 gets the ic_vgpizza reward instead of the best-time picture.
        assertEquals("", GameHelper.prefs.getString("change", null));
        assertEquals(R.drawable.ic_vgpizza, picture(complete("HARD", 95000, 2, 0)));

        // New game starts MainActivity and finishes this screen.
        screen.findViewById(R.id.txt_new_game).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsHideTimeAndMistakesAndPickTheGameOrientation() {
        // With the time and mistake rows hidden, and orientation false, the next game opens in
        // landscape. In SettingsActivityTest the landscape button is what stores orientation as
        // false.
        prefs(SudokuCompleteActivity.class).edit().putBoolean("timer_display", false)
                .putBoolean("mistake_counter", false).putBoolean("orientation", false).commit();
        GameHelper.change = "best_time_change";
        SudokuCompleteActivity screen = complete("MEDIUM", 600000, 5, 720000);
        assertEquals(View.GONE, screen.findViewById(R.id.layout_time_root).getVisibility());
        // The time row is hidden, but the new-best line still carries the time: 600000 ms reads
        // 10:00.
        assertTrue(screen.newAchievementsView.getText().toString().contains("10:00"));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_mistakes_root).getVisibility());
        screen.findViewById(R.id.txt_new_game).performClick();
        assertEquals(MainLandscapeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void interstitialIsShownOnTheLevelsTheCodePicks() {
        // With leveltype 1 and levelId 3 stored, an EASY result creates no interstitial.
        prefs(SudokuCompleteActivity.class).edit().putInt("leveltype", 1).putInt("levelId", 3).commit();
        assertNull(complete("EASY", 1000, 0, 0).interstitialAd);

        GameHelper.levelType = 3;
        // With GameHelper.levelType 3 and a HARD result, the interstitial is created, and the
        // first entry under the Ads log tag records that it was shown.
        SudokuCompleteActivity screen = complete("HARD", 1000, 0, 0);
        assertNotNull(screen.interstitialAd);
        assertEquals("interstitial shown", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }
}
