package com.sudoku.game.generator;

import android.content.Context;

import app.ui.GameHelper;
import app.ui.SaveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sudoku.model.BoardGenerator;
import sudoku.model.Difficulty;
import sudoku.model.SudokuBoard;

/**
 * Makes the next puzzle of the stored level type (GameHelper.levelType 1 to 4, easy to expert).
 * The puzzle has exactly one solution, so the stored solution is the only right answer.
 */
public class SudokuGenerator {

    /**
     * Givens kept for each Difficulty, in ordinal order. Removal stops earlier when no further cell
     * can go without a second solution appearing.
     */
    public static final int[] GIVENS = {38, 32, 28, 24};
    /**
     * Level type names, in Difficulty order. They are read back through the lable_* strings and
     * GameHelper.recordGameResult.
     */
    public static final String[] LEVEL_TYPES = {"Easy", "Medium", "Hard", "Expert"};
    public static final int MISTAKE_LIMIT = 3;
    public static final int HINTS = 3;

    /**
     * Returns the puzzle after levelId, or null when the stored level type names no difficulty.
     */
    public static SaveData generate(int levelId, Context context) {
        if (GameHelper.levelType < 1 || GameHelper.levelType > Difficulty.values().length) {
            return null;
        }
        Difficulty difficulty = Difficulty.values()[GameHelper.levelType - 1];
        SudokuBoard solution = new SudokuBoard();
        new BoardGenerator(solution).fill();

        // Cells are emptied in random order, and each is put back when emptying it would leave
        // more than one solution.
        SudokuBoard puzzle = new SudokuBoard(solution);
        List<Integer> cells = new ArrayList<>();
        for (int cell = 0; cell < 81; cell++) {
            cells.add(cell);
        }
        Collections.shuffle(cells);
        int givens = 81;
        for (int cell : cells) {
            if (givens <= GIVENS[difficulty.ordinal()]) {
                break;
            }
            int col = cell % 9, row = cell / 9;
            int value = puzzle.getValue(col, row);
            puzzle.setValue(col, row, 0);
            if (countSolutions(puzzle, 2) == 1) {
                givens--;
            } else {
                puzzle.setValue(col, row, value);
            }
        }

        SaveData saveData = new SaveData();
        saveData.levelId = levelId + 1;
        saveData.levelType = LEVEL_TYPES[difficulty.ordinal()];
        // getLabels gives both boards in the same (transposed) order, which is again a sudoku and
        // its solution.
        saveData.puzzle = puzzle.getLabels();
        saveData.solution = solution.getLabels();
        saveData.mistakeLimit = MISTAKE_LIMIT;
        saveData.pendingHint = HINTS;
        saveData.hint = HINTS;
        return saveData;
    }

    /**
     * Counts the solutions of board, stopping once limit is reached. The blank cell with the fewest
     * candidates is tried first; the board is left as it was given.
     */
    public static int countSolutions(SudokuBoard board, int limit) {
        int bestCol = -1, bestRow = -1, bestCount = 10;
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                if (board.getValue(col, row) == 0) {
                    int count = 0;
                    for (int value = 1; value <= 9; value++) {
                        if (fits(board, col, row, value)) {
                            count++;
                        }
                    }
                    if (count < bestCount) {
                        bestCount = count;
                        bestCol = col;
                        bestRow = row;
                    }
                }
            }
        }
        if (bestCol < 0) {
            return 1;
        }
        int solutions = 0;
        for (int value = 1; value <= 9 && solutions < limit; value++) {
            if (fits(board, bestCol, bestRow, value)) {
                board.setValue(bestCol, bestRow, value);
                solutions += countSolutions(board, limit - solutions);
                board.setValue(bestCol, bestRow, 0);
            }
        }
        return solutions;
    }

    /**
     * Whether value may stand at col, row: no other cell of its row, column or 3x3 box holds it.
     */
    public static boolean fits(SudokuBoard board, int col, int row, int value) {
        for (int i = 0; i < 9; i++) {
            if (board.getValue(i, row) == value || board.getValue(col, i) == value) {
                return false;
            }
        }
        int boxCol = col / 3 * 3, boxRow = row / 3 * 3;
        for (int r = boxRow; r < boxRow + 3; r++) {
            for (int c = boxCol; c < boxCol + 3; c++) {
                if (board.getValue(c, r) == value) {
                    return false;
                }
            }
        }
        return true;
    }
}
