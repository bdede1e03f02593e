/*
 * Checks that BoardGenerator.fill turns an empty SudokuBoard into a solved grid. assertValidGrid
 * is also used by SudokuGeneratorTest.
 */
package sudoku.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class BoardGeneratorTest {

    /** Each row, column and 3x3 box of the filled board holds the digits 1 to 9 once. */
    public static void assertValidGrid(SudokuBoard board) {
        for (int i = 0; i < 9; i++) {
            Set<Integer> row = new HashSet<>(), col = new HashSet<>(), box = new HashSet<>();
            for (int j = 0; j < 9; j++) {
                row.add(board.getValue(j, i));
                col.add(board.getValue(i, j));
                // Box i starts at column i%3*3 and row i/3*3, and j walks its nine cells. For i=5
                // and j=7 that gives column 6+1=7 and row 3+2=5.
                box.add(board.getValue(i % 3 * 3 + j % 3, i / 3 * 3 + j / 3));
            }
            for (Set<Integer> unit : new Set[]{row, col, box}) {
                // Equality with the full set fails on a repeated digit, because nine cells with a
                // repeat give fewer than nine members. It also fails on any 0 or other value
                // outside 1 to 9.
                assertEquals(Set.of(1, 2, 3, 4, 5, 6, 7, 8, 9), unit);
            }
        }
    }

    @Test
    public void fillMakesAFullValidGrid() {
        SudokuBoard board = new SudokuBoard();
        new BoardGenerator(board).fill();
        assertValidGrid(board);
    }
}
