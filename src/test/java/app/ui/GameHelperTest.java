/*
 * Checks how GameHelper.recordGameResult updates the per-level statistics, which are held both in
 * GameHelper's static fields and in its preferences. AppTest clears those fields, and each test
 * then reloads preferences from a fresh dashboard activity, so every test begins with no recorded
 * games.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import com.brivator.sudokugame.AppTest;
import com.brivator.sudokugame.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class GameHelperTest extends AppTest {

    private final SaveData easy = new SaveData();

    @Before
    public void loadEmptyStatistics() {
        GameHelper.loadPreferences(Robolectric.buildActivity(DashboardActivity.class).get());
        easy.levelType = "Easy";
    }

    @Test
    public void firstResultBecomesBestAndAverageWithoutAChange() {
        // The first result returns 0 and sets an empty change marker, because there is no earlier
        // best or average to beat.
        assertEquals(0, GameHelper.recordGameResult(true, 100000, true, 2, easy), 0);
        assertEquals(100000, GameHelper.bestEasy);
        assertEquals(100000, GameHelper.avgEasy);
        assertEquals(1, GameHelper.levelEasy);
        assertEquals(2, GameHelper.totalMistakeEasy);
        assertEquals("", GameHelper.change);
        assertEquals(100000, GameHelper.prefs.getLong("best_easy", 0));
        assertEquals(1, GameHelper.prefs.getInt("level_easy", 0));
    }

    @Test
    public void newBestReportsTheBeatenBest() {
        GameHelper.recordGameResult(true, 100000, true, 0, easy);
        assertEquals(100000, GameHelper.recordGameResult(true, 80000, true, 0, easy), 0);
        assertEquals("best_time_change", GameHelper.change);
        assertEquals(80000, GameHelper.bestEasy);
        // The average is the mean of both times: (100000 + 80000) / 2 = 90000.
        assertEquals(90000, GameHelper.avgEasy);
    }

    @Test
    public void lowerAverageWithoutNewBestReportsTheOldAverage() {
        GameHelper.recordGameResult(true, 50000, true, 0, easy);
        GameHelper.recordGameResult(true, 150000, true, 0, easy);
        assertEquals(100000, GameHelper.avgEasy);
        // The mean of 50000, 150000 and 70000 is 90000. That is below the old average of 100000
        // but not below the best of 50000, so the old average is returned.
        assertEquals(100000, GameHelper.recordGameResult(true, 70000, true, 0, easy), 0);
        assertEquals("avg_time_change", GameHelper.change);
        assertEquals(90000, GameHelper.avgEasy);
        assertEquals(50000, GameHelper.bestEasy);
    }

    @Test
    public void unscoredGameOnlyCountsAndMistakesNeedTheCounter() {
        GameHelper.recordGameResult(false, 100000, false, 2, easy);
        GameHelper.recordGameResult(false, 100000, true, 3, easy);
        assertEquals(2, GameHelper.levelEasy);
        assertEquals(0, GameHelper.bestEasy);
        assertEquals(0, GameHelper.avgEasy);
        // Only the second call's 3 mistakes count, because the first call passes false as its
        // third argument. Neither call, with false first, changes best or average.
        assertEquals(3, GameHelper.totalMistakeEasy);
    }

    @Test
    public void unknownLevelTypeCountsAsHard() {
        SaveData other = new SaveData();
        other.levelType = "Daily";
        // "Daily" matches no named level, so its result lands in the Hard figures.
        GameHelper.recordGameResult(true, 100000, true, 1, other);
        assertEquals(1, GameHelper.levelHard);
        assertEquals(100000, GameHelper.bestHard);
        assertEquals(1, GameHelper.totalMistakeHard);
    }
}
