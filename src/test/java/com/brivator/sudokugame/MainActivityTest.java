/*
 * Robolectric tests play MainActivity's board through taps on cell layouts and digit buttons, then
 * assert on the activity's fields (currentBoard, notes, mistakes, hintsLeft, gameState, timer) and
 * on views' text, visibility and pressed or selected state. Cells are addressed as {row, col}
 * pairs. An empty cell holds "0" in currentBoard, and digits are strings. The public static
 * helpers (emptyCell, tapCell, tapDigit, solution, clickRow) are reused by
 * MainLandscapeActivityTest. Tests reach states such as no network, a corrupt save, unchecked
 * mistakes or an unknown level by editing preferences, cache strings or shadows before start, and
 * advance time with idle or idleFor.
 */
package com.brivator.sudokugame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.GameHelper;

public class MainActivityTest extends AppTest {

    /**
     * The activity under test, set by each test; cellText and reachMistakeLimit read it.
     */
    private MainActivity game;

    /** The first cell, in reading order, that the puzzle leaves empty and the player has not filled. */
    public static int[] emptyCell(MainActivity game) {
        // Scans row by row and returns null once every cell is filled, so a caller that indexes
        // the result needs at least one empty cell.
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                if (game.currentBoard[row][col].equals("0")) {
                    return new int[]{row, col};
                }
            }
        }
        return null;
    }

    public static void tapCell(MainActivity game, int[] cell) {
        // Cells are tapped through cellLayouts, not through the text views inside them.
        game.cellLayouts[cell[0]][cell[1]].performClick();
    }

    public static void tapDigit(MainActivity game, String digit) {
        // Digit buttons are found by their tag, which is the digit string.
        game.digitLayout.findViewWithTag(digit).performClick();
    }

    public static String solution(MainActivity game, int[] cell) {
        return game.solution[cell[0]][cell[1]];
    }

    public static String wrongDigit(MainActivity game, int[] cell) {
        // The result always differs from the answer: "1", unless the answer is "1", in which case
        // "2".
        return solution(game, cell).equals("1") ? "2" : "1";
    }

    /** Enters the solution into every empty cell except the last. */
    public static void fillAllButOne(MainActivity game) {
        // Positions are collected first because each entry changes currentBoard while the loop
        // runs.
        List<int[]> empty = new ArrayList<>();
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                if (game.currentBoard[row][col].equals("0")) {
                    empty.add(new int[]{row, col});
                }
            }
        }
        // subList(0, size − 1) leaves out the last empty cell. With no empty cell, size − 1 is −1
        // and subList throws IndexOutOfBoundsException.
        for (int[] cell : empty.subList(0, empty.size() - 1)) {
            tapCell(game, cell);
            tapDigit(game, solution(game, cell));
        }
    }

    private String cellText(int[] cell) {
        return game.cellTexts[cell[0]][cell[1]].getText().toString();
    }

    @Test
    public void newGameIsDrawnTimedSavedAndResumed() {
        game = start(MainActivity.class);
        // A fresh game starts at Easy level 1 with three hints and no mistakes. Each cell shows
        // its given digit, or blank for "0".
        assertEquals("Easy-1", game.levelTypeText.getText().toString());
        assertEquals(1, GameHelper.prefs.getInt("levelId", 0));
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                String given = game.givenDigits[row][col];
                assertEquals(given.equals("0") ? "" : given, game.cellTexts[row][col].getText().toString());
            }
        }
        assertEquals("3", game.hintCounter.getText().toString());
        assertEquals("Mistakes: 0/3", game.mistakeText.getText().toString());
        // Two seconds of looper time show as 00:02.
        idleFor(2000);
        assertEquals("00:02", game.timerText.getText().toString());

        // A second start loads the saved game: the givens match, and elapsedMillis carries on from
        // at least 2002 ms.
        MainActivity resumed = start(MainActivity.class);
        assertArrayEquals(game.givenDigits, resumed.givenDigits);
        assertTrue(resumed.elapsedMillis >= 2002);

        // A truncated JSON save must not break start: a game state still exists and the loading
        // dialog is closed.
        GameHelper.writeCacheString(game, "sudoku", "{\"puzzle\":[[");
        MainActivity fresh = start(MainActivity.class);
        assertNotNull(fresh.gameState);
        assertFalse(fresh.loadingDialog.isShowing());
    }

    @Test
    public void wrongDigitCountsAMistakeAndRightDigitFillsTheCell() {
        game = start(MainActivity.class);
        int[] cell = emptyCell(game);
        tapCell(game, cell);
        // A wrong digit raises the mistake count in both the activity and gameState, leaves the
        // cell pressed and updates the counter text. The right digit then fills the cell and
        // clears pressed without undoing the count.
        tapDigit(game, wrongDigit(game, cell));
        assertEquals(1, game.mistakes);
        assertEquals(1, game.gameState.mistake);
        assertTrue(game.cellLayouts[cell[0]][cell[1]].isPressed());
        assertEquals("Mistakes: 1/3", game.mistakeText.getText().toString());

        tapDigit(game, solution(game, cell));
        assertEquals(solution(game, cell), game.currentBoard[cell[0]][cell[1]]);
        assertEquals(solution(game, cell), cellText(cell));
        assertFalse(game.cellLayouts[cell[0]][cell[1]].isPressed());
        assertEquals(1, game.mistakes);
    }

    @Test
    public void completedRowFlashes() {
        game = start(MainActivity.class);
        int[] cell = emptyCell(game);
        // Only the row's empty cells are filled with their answers. After the last one, all nine
        // cells carry the sudo_highlight background color.
        for (int col = 0; col < 9; col++) {
            int[] other = {cell[0], col};
            if (game.currentBoard[cell[0]][col].equals("0")) {
                tapCell(game, other);
                tapDigit(game, solution(game, other));
            }
        }
        int highlight = game.getColor(R.color.sudo_highlight);
        for (int col = 0; col < 9; col++) {
            assertEquals(highlight, ((ColorDrawable) game.cellLayouts[cell[0]][col].getBackground()).getColor());
        }
    }

    @Test
    public void digitPlacedNineTimesHidesItsButton() {
        game = start(MainActivity.class);
        // The digit chosen is the answer of the first empty cell. Filling every empty cell whose
        // answer is that digit completes all its placements, which hides its button.
        String digit = solution(game, emptyCell(game));
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                if (game.currentBoard[row][col].equals("0") && game.solution[row][col].equals(digit)) {
                    tapCell(game, new int[]{row, col});
                    tapDigit(game, digit);
                }
            }
        }
        assertEquals(View.INVISIBLE, game.digitLayout.findViewWithTag(digit).getVisibility());
    }

    @Test
    public void digitFirstInputFillsEachTappedCell() {
        // With number_selection on, the digit is picked before the cell, and the board is checked
        // after 100 ms of looper time.
        prefs(MainActivity.class).edit().putBoolean("number_selection", true).commit();
        game = start(MainActivity.class);
        int[] cell = emptyCell(game);
        tapDigit(game, solution(game, cell));
        tapCell(game, cell);
        idleFor(100);
        assertEquals(solution(game, cell), game.currentBoard[cell[0]][cell[1]]);
    }

    @Test
    public void noteModeMarksAndUnmarksNotes() {
        game = start(MainActivity.class);
        int[] cell = emptyCell(game);
        // In note mode, a digit toggles the note view tagged with it. Note "5" is stored at index
        // 4 (digit − 1), and the cell's value stays "0".
        game.findViewById(R.id.llnote).performClick();
        assertTrue(game.noteMode);
        tapCell(game, cell);
        tapDigit(game, "5");
        View note = game.cellLayouts[cell[0]][cell[1]].findViewWithTag("5");
        assertTrue(note.isSelected());
        assertEquals("5", game.notes[cell[0]][cell[1]][4]);
        assertEquals("0", game.currentBoard[cell[0]][cell[1]]);
        tapDigit(game, "5");
        assertFalse(note.isSelected());
        assertNull(game.notes[cell[0]][cell[1]][4]);
    }

    @Test
    public void eraseClearsTheNumberThenTheNotes() {
        game = start(MainActivity.class);
        int[] cell = emptyCell(game);
        tapCell(game, cell);
        tapDigit(game, solution(game, cell));
        // The first erase clears the placed number. With note mode on, the next erase clears note
        // "3" at index 2.
        game.findViewById(R.id.llclear).performClick();
        assertEquals("0", game.currentBoard[cell[0]][cell[1]]);
        assertEquals("", cellText(cell));

        game.findViewById(R.id.llnote).performClick();
        tapDigit(game, "3");
        game.findViewById(R.id.llclear).performClick();
        assertNull(game.notes[cell[0]][cell[1]][2]);
        assertFalse(game.cellLayouts[cell[0]][cell[1]].findViewWithTag("3").isSelected());
    }

    @Test
    public void undoRestoresTheLastNumberAndNotes() {
        game = start(MainActivity.class);
        int[] cell = emptyCell(game);
        // A note "4" is added, note mode is turned off, and then the answer is placed, which
        // removes that note.
        game.findViewById(R.id.llnote).performClick();
        tapCell(game, cell);
        tapDigit(game, "4");
        game.findViewById(R.id.llnote).performClick();
        tapDigit(game, solution(game, cell));
        assertNull(game.notes[cell[0]][cell[1]][3]);

        // Undo, after 300 ms of looper time, brings back both "0" and the note.
        game.findViewById(R.id.llundo).performClick();
        idleFor(300);
        assertEquals("0", game.currentBoard[cell[0]][cell[1]]);
        assertEquals("4", game.notes[cell[0]][cell[1]][3]);
        // Adding 4 to both row and column mod 9 always lands in another row, column and 3×3 box:
        // (0,2) goes to (4,6), and (5,8) goes to (0,3). The note view is checked after the
        // selection moves there.
        tapCell(game, new int[]{(cell[0] + 4) % 9, (cell[1] + 4) % 9});
        assertTrue(game.cellLayouts[cell[0]][cell[1]].findViewWithTag("4").isSelected());
    }

    @Test
    public void hintFillsTheSolutionAndTheAdGivesOneMore() {
        // The original network info is kept, cleared for the start and then put back, so the game
        // starts offline but is online for the hints and the ad click.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        game = start(MainActivity.class);
        network.setActiveNetworkInfo(online);
        // Each hint fills the selected cell with its answer, and hintsLeft goes 2, 1, 0.
        for (int used = 1; used <= 3; used++) {
            int[] cell = emptyCell(game);
            tapCell(game, cell);
            game.hintLayout.performClick();
            assertEquals(solution(game, cell), game.currentBoard[cell[0]][cell[1]]);
            assertEquals(3 - used, game.hintsLeft);
        }
        // With no hints left, the hint button is gone and the ad button is shown.
        assertEquals(View.GONE, game.hintLayout.getVisibility());
        assertEquals(View.VISIBLE, game.adLayout.getVisibility());
        game.adLayout.performClick();
        assertTrue(game.generatingDialog.isShowing());
        // Dropping the network while the generating dialog shows ends with the dialog closed, no
        // pending reward and still zero hints.
        network.setActiveNetworkInfo(null);
        idle();
        assertFalse(game.generatingDialog.isShowing());
        assertFalse(game.pendingReward);
        assertEquals(0, game.hintsLeft);

        // Once online again, an ad click grants one hint, recorded as pendingHint 1, and the hint
        // button returns.
        network.setActiveNetworkInfo(online);
        game.adLayout.performClick();
        idle();
        assertEquals(1, game.hintsLeft);
        assertEquals(1, game.gameState.pendingHint);
        assertEquals(View.VISIBLE, game.hintLayout.getVisibility());
    }

    @Test
    public void pauseStopsTheClockAndSoundAndHighlightsFollowTheSettings() {
        game = start(MainActivity.class);
        View pause = game.findViewById(R.id.img_pause_game);
        // Pausing hides the board and shows the overlay. Three seconds while paused add nothing to
        // elapsedMillis, and one second after resuming gives exactly 1001.
        pause.performClick();
        assertEquals(View.GONE, game.boardLayout.getVisibility());
        assertEquals(View.VISIBLE, game.pauseOverlay.getVisibility());
        idleFor(3000);
        assertEquals(0, game.elapsedMillis);
        pause.performClick();
        assertEquals(View.VISIBLE, game.boardLayout.getVisibility());
        idleFor(1000);
        assertEquals(1001, game.elapsedMillis);

        // Turning sound off is stored as tone false.
        game.soundIcon.performClick();
        assertFalse(game.soundOn);
        assertFalse(GameHelper.prefs.getBoolean("tone", true));

        int[] cell = emptyCell(game);
        tapCell(game, cell);
        // The selected cell takes the _main highlight. Its right-hand neighbour in the row
        // (wrapping after column 8) takes the plain one.
        assertEquals(R.drawable.sudo_text_bg_highter_main,
                shadowOf(game.cellLayouts[cell[0]][cell[1]].getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.sudo_text_bg_highter,
                shadowOf(game.cellLayouts[cell[0]][(cell[1] + 1) % 9].getBackground()).getCreatedFromResId());
        String digit = solution(game, cell);
        tapDigit(game, digit);
        // After the digit is placed, every cell whose content description equals that digit is
        // selected.
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                if (game.cellTexts[row][col].getContentDescription().toString().equals(digit)) {
                    assertTrue(game.cellLayouts[row][col].isSelected());
                }
            }
        }
    }

    @Test
    public void difficultySheetStartsALevelOrRestarts() {
        game = start(MainActivity.class);
        idleFor(1000);
        game.showBottomSheet(null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Picking Hard closes the sheet, sets levelType to 3 and relabels the game Hard-1.
        clickRow(sheet, "Hard");
        idle();
        assertFalse(sheet.isShowing());
        assertEquals(3, GameHelper.levelType);
        assertEquals("Hard-1", game.levelTypeText.getText().toString());

        int[] cell = emptyCell(game);
        tapCell(game, cell);
        // A wrong entry comes before the restart. After confirming, the board equals the givens,
        // mistakes are 0 and pendingHint is back at 3.
        tapDigit(game, wrongDigit(game, cell));
        game.showBottomSheet(null);
        clickRow(ShadowDialog.getLatestDialog(), "Restart");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertArrayEquals(game.givenDigits, game.currentBoard);
        assertEquals(0, game.mistakes);
        assertEquals(3, game.gameState.pendingHint);
    }

    public static void clickRow(Dialog sheet, String label) {
        // The rows are the children of the first child of design_bottom_sheet. Each row's
        // R.id.text view is compared with label and the match is clicked; no match fails with an
        // AssertionError.
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.view.ViewGroup) sheet.findViewById(R.id.design_bottom_sheet)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.text);
            if (text.getText().toString().equals(label)) {
                text.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Enters three wrong digits, alternating two, into the first empty cell. */
    private void reachMistakeLimit() {
        int[] cell = emptyCell(game);
        List<String> wrong = new ArrayList<>();
        // Counts up from 1 and keeps the first two digits that are not the cell's answer.
        for (int digit = 1; wrong.size() < 2; digit++) {
            if (!String.valueOf(digit).equals(solution(game, cell))) {
                wrong.add(String.valueOf(digit));
            }
        }
        tapCell(game, cell);
        // The entries alternate between the two digits, three taps in all.
        tapDigit(game, wrong.get(0));
        tapDigit(game, wrong.get(1));
        tapDigit(game, wrong.get(0));
    }

    @Test
    public void mistakeLimitStopsTheGameAndOffersRestartSkipAndSettings() {
        game = start(MainActivity.class);
        idleFor(1000);
        // The third mistake stops the timer and shows the dialog.
        reachMistakeLimit();
        assertEquals(3, game.mistakes);
        assertFalse(game.timerRunning);
        assertTrue(game.dialog.isShowing());
        String[][] puzzle = game.givenDigits;

        // Restart keeps the same puzzle and clears both the mistakes and the entries.
        game.dialog.findViewById(R.id.txt_restart).performClick();
        idle();
        assertEquals(0, game.mistakes);
        assertArrayEquals(puzzle, game.givenDigits);
        assertArrayEquals(puzzle, game.currentBoard);

        reachMistakeLimit();
        // Skip loads a different puzzle but keeps the Easy-1 label.
        game.dialog.findViewById(R.id.txt_skip).performClick();
        idle();
        assertEquals(0, game.mistakes);
        assertFalse(Arrays.deepEquals(puzzle, game.givenDigits));
        assertEquals("Easy-1", game.levelTypeText.getText().toString());

        reachMistakeLimit();
        // Settings starts SettingsActivity with open_settings set to 1 and finishes the game.
        game.dialog.findViewById(R.id.txt_settings).performClick();
        Intent settings = nextStarted();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(1, settings.getIntExtra("open_settings", 0));
        assertTrue(game.isFinishing());
    }

    @Test
    public void checkMarksWrongCellsOrSaysAllAreCorrect() {
        // With mistakes_check off, the check button shows, and a wrong digit goes in without a
        // mistake or a pressed state.
        prefs(MainActivity.class).edit().putBoolean("mistakes_check", false).commit();
        game = start(MainActivity.class);
        View check = game.findViewById(R.id.img_check_game);
        assertEquals(View.VISIBLE, check.getVisibility());
        int[] cell = emptyCell(game);
        tapCell(game, cell);
        tapDigit(game, wrongDigit(game, cell));
        assertEquals(0, game.mistakes);
        assertFalse(game.cellLayouts[cell[0]][cell[1]].isPressed());

        // Check marks the wrong cell as pressed and adds its text view to wrongCells. Once the
        // cell is corrected, check shows a toast that all entries are correct.
        check.performClick();
        assertTrue(game.cellLayouts[cell[0]][cell[1]].isPressed());
        assertTrue(game.wrongCells.contains(game.cellTexts[cell[0]][cell[1]]));

        tapCell(game, cell);
        tapDigit(game, solution(game, cell));
        check.performClick();
        assertEquals("All entries are correct.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lastRightDigitRecordsTheGameAndOpensTheCompletionScreen() {
        game = start(MainActivity.class);
        // The final right digit starts SudokuCompleteActivity with difficulty EASY, sets levelEasy
        // to 1, finishes the game and empties the sudoku cache.
        fillAllButOne(game);
        int[] last = emptyCell(game);
        tapCell(game, last);
        tapDigit(game, solution(game, last));
        Intent complete = nextStarted();
        assertEquals(SudokuCompleteActivity.class.getName(), complete.getComponent().getClassName());
        assertEquals("EASY", complete.getStringExtra("difficulty"));
        assertEquals(1, GameHelper.levelEasy);
        assertTrue(game.isFinishing());
        assertEquals("", GameHelper.readCacheString(game, "sudoku"));
    }

    @Test
    public void solvedSaveGoesStraightToTheCompletionScreen() {
        game = start(MainActivity.class);
        // Storing the solution as the filled data before saving makes the saved game a solved one.
        game.gameState.filledData = game.solution;
        game.saveGame();
        // Discards one started intent, so the following nextStarted reads the intent after it.
        nextStarted();
        // Starting from a solved save goes straight to SudokuCompleteActivity and finishes the
        // activity.
        MainActivity resumed = start(MainActivity.class);
        assertEquals(SudokuCompleteActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(resumed.isFinishing());
    }

    @Test
    public void levelWithoutPuzzleOffersUpdateHomeAndSettings() {
        // leveltype 5 has no puzzle, so gameState stays null and a dialog offers update, home and
        // settings.
        prefs(MainActivity.class).edit().putInt("leveltype", 5).commit();
        game = start(MainActivity.class);
        assertNull(game.gameState);
        assertTrue(game.dialog.isShowing());
        // Each button is tried on a fresh start. Update opens the market URI, home finishes
        // without starting anything, and settings starts SettingsActivity.
        game.dialog.findViewById(R.id.txt_update).performClick();
        assertEquals("market://details?id=com.brivator.sudokugame", nextStarted().getData().toString());
        assertTrue(game.isFinishing());

        MainActivity home = start(MainActivity.class);
        home.dialog.findViewById(R.id.txt_home).performClick();
        assertTrue(home.isFinishing());
        assertNull(nextStarted());

        MainActivity settings = start(MainActivity.class);
        settings.dialog.findViewById(R.id.txt_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void backLeavesTheGame() {
        game = start(MainActivity.class);
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }
}
