package sudoku.model;

/**
 * Scratch counterpart of a board, sized 9 by 9 like SudokuBoard.
 */
public class BoardScratch {

	/**
	 * Construct a sudoku board scratch.
	 * 
	 */
	public BoardScratch() {
		String[][] board = new String[9][9];
		String[][] scratch = new String[9][9];
	}

}
