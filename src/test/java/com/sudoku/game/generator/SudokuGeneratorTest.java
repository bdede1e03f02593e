/*
 * Checks SudokuGenerator.generate for each level type from 1 to 4. The solution must be a valid
 * grid, every given must match the solution and the puzzle must have exactly one solution. Fixed
 * limits are asserted as well, and Easy must keep more givens than Expert. An out-of-range type
 * must produce no puzzle.
 */
package com.sudoku.game.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.ui.GameHelper;
import app.ui.SaveData;
import sudoku.model.BoardGeneratorTest;
import sudoku.model.SudokuBoard;

public class SudokuGeneratorTest {

    /**
     * The cells array is indexed [row][col], while setValue takes the column first, as getValue
     * does in BoardGeneratorTest.
     */
    private static SudokuBoard board(String[][] cells) {
        SudokuBoard board = new SudokuBoard();
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                board.setValue(col, row, Integer.parseInt(cells[row][col]));
            }
        }
        return board;
    }

    @Test
    public void eachLevelGetsAPuzzleWithOneSolutionThatTheSolutionCompletes() {
        String[] names = {"Easy", "Medium", "Hard", "Expert"};
        int[] givens = new int[4];
        for (int type = 1; type <= 4; type++) {
            GameHelper.levelType = type;
            // GameHelper.levelType selects the level. Here argument 7 comes back as levelId 8.
            SaveData data = SudokuGenerator.generate(7, null);
            assertEquals(8, data.levelId);
            assertEquals(names[type - 1], data.levelType);
            BoardGeneratorTest.assertValidGrid(board(data.solution));
            for (int row = 0; row < 9; row++) {
                for (int col = 0; col < 9; col++) {
                    // The string "0" marks an empty cell. Every other cell is a given and counts
                    // toward that level's total.
                    if (!data.puzzle[row][col].equals("0")) {
                        assertEquals(data.solution[row][col], data.puzzle[row][col]);
                        givens[type - 1]++;
                    }
                }
            }
            // Asking with 2 and getting 1 shows that the puzzle has a single solution.
            assertEquals(1, SudokuGenerator.countSolutions(board(data.puzzle), 2));
            assertEquals(3, data.mistakeLimit);
            assertEquals(3, data.pendingHint);
        }
        assertTrue(givens[0] > givens[3]);
    }

    @Test
    public void unknownLevelTypeGivesNoPuzzle() {
        // Type 5 lies past the four named levels, and generate returns null for it.
        GameHelper.levelType = 5;
        assertNull(SudokuGenerator.generate(1, null));
    }
}
