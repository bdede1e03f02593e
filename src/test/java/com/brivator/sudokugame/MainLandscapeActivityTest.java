/*
 * Runs one Robolectric test of MainLandscapeActivity under the land qualifier. It reuses
 * MainActivityTest's board helpers to enter, erase, undo, hint, take notes and change level, and
 * checks the same activity fields the portrait tests check.
 */
package com.brivator.sudokugame;

import static com.brivator.sudokugame.MainActivityTest.emptyCell;
import static com.brivator.sudokugame.MainActivityTest.solution;
import static com.brivator.sudokugame.MainActivityTest.tapCell;
import static com.brivator.sudokugame.MainActivityTest.tapDigit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ui.GameHelper;

@Config(qualifiers = "land")
public class MainLandscapeActivityTest extends AppTest {

    @Test
    public void landscapeControlsEnterEraseUndoHintAndPickALevel() {
        // orientation false is the stored value with which playGame picks this landscape screen.
        prefs(MainLandscapeActivity.class).edit().putBoolean("orientation", false).commit();
        MainLandscapeActivity game = start(MainLandscapeActivity.class);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, game.getResources().getConfiguration().orientation);
        assertEquals("Easy-1", game.levelTypeText.getText().toString());
        int[] cell = emptyCell(game);
        tapCell(game, cell);
        tapDigit(game, solution(game, cell));
        assertEquals(solution(game, cell), game.currentBoard[cell[0]][cell[1]]);

        game.findViewById(R.id.llclear).performClick();
        assertEquals("0", game.currentBoard[cell[0]][cell[1]]);
        game.findViewById(R.id.llundo).performClick();
        idleFor(300);
        assertEquals(solution(game, cell), game.currentBoard[cell[0]][cell[1]]);

        int[] next = emptyCell(game);
        tapCell(game, next);
        // A hint at the next empty cell fills its answer and leaves 2 hints, mirrored in
        // pendingHint.
        game.hintLayout.performClick();
        assertEquals(solution(game, next), game.currentBoard[next[0]][next[1]]);
        assertEquals(2, game.hintsLeft);
        assertEquals(2, game.gameState.pendingHint);

        game.findViewById(R.id.llnote).performClick();
        assertTrue(game.noteMode);
        int[] noted = emptyCell(game);
        tapCell(game, noted);
        tapDigit(game, "4");
        game.findViewById(R.id.llnote).performClick();
        tapDigit(game, solution(game, noted));
        // Undo removes the placed answer and restores note "4", which is checked after the
        // selection moves to the hinted cell.
        game.findViewById(R.id.llundo).performClick();
        idleFor(300);
        tapCell(game, next);
        assertTrue(game.cellLayouts[noted[0]][noted[1]].findViewWithTag("4").isSelected());

        // Picking Medium sets levelType to 2 and a label starting with Medium-.
        game.showBottomSheet(null);
        idle();
        MainActivityTest.clickRow(ShadowDialog.getLatestDialog(), "Medium");
        idle();
        assertEquals(2, GameHelper.levelType);
        assertTrue(game.levelTypeText.getText().toString().startsWith("Medium-"));
    }
}
