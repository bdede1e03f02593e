package sudoku.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Randomly fills cells in a sudoku board.
 */
public class BoardGenerator {

	/** The board that is filled. */
	public SudokuBoard board;

	/**
	 * Holds, for every cell, the values that were already tried there.
	 */
	public ArrayList<ArrayList<Set<Integer>>> candidates;
	/**
	 * Current cell. fill walks row-major from column 0, row 0 and keeps the position between
	 * calls.
	 */
	public int column;
	public int row;
	/**
	 * While true, fixed cells are skipped backwards and a valid value is replaced instead of kept.
	 */
	public boolean backtracking;

	public BoardGenerator(SudokuBoard board) {

		candidates = new ArrayList(9);

		this.column = 0;
		this.row = 0;
		this.backtracking = false;

		for (int i = 0; i < 9; ++i) {
			candidates.add(i, new ArrayList<Set<Integer>>(9));
			for (int j = 0; j < 9; ++j)
				candidates.get(i).add(j, new HashSet<Integer>());
		}
		this.board = board;
	}

	/** Advances to the next position. 
	 * @return true if there are no more positions, false else. */
	public final boolean advance() {

		// At the last cell the position stays put, and true ends fill.
		if (this.column == 9 - 1) {
			if (this.row == 9 - 1)
				return true;
			this.column = 0;
			++this.row;
		}

		else {
			++this.column;
		}

		return false;
	}

	/** Backtracks to the previous position. 
	 * @return true if there are no more positions, false else. */
	public final boolean backtrack() {

		// At cell 0, 0 the position stays put; true means the search ran out.
		if (this.column == 0) {
			if (this.row == 0)
				return true;
			this.column = 9 - 1;
			--this.row;
		} else {
			--this.column;
		}

		return false;
	}

	/**
	 * After this method is called the board is filled appropriately.
	 */
	public void fill() {

		int randomNumber;
		while (true) {
			if (this.board.fixed[row][column])	{
				if (backtracking) {
					if (backtrack())
						return;
				} else {
					backtracking = false;
					if (advance())
						return;
				}
				continue;
			}

			// A set value is checked against its column, row and block. An empty cell first gets a
			// random value, which is checked on the next pass.
			if (this.board.getValue(column, row) != 0) {

				int c = this.column;
				int r = this.row;
				int val = this.board.getValue(c, r);

				boolean valid = true;
				
				
				// checking the column
				for (int i = 0; i < 9; ++i) {
					if (i == r || this.board.values[i][c] != val)
						continue;
					valid = false;
					break;
				}
				

				if (valid)
					// checking the row
					for (int i = 0; i < 9; ++i) {
						if (i == c || this.board.getValue(i, r) != val)
							continue;
						valid = false;
						break;
					}

				// Example: c = 5, r = 7 gives columns 3 to 5 and rows 6 to 8.
				int blockCol = (int) ((c / Math.sqrt(9)));
				int blockRow = (int) ((r / Math.sqrt(9)));
				int endCol = (1 + blockCol) * (int) Math.sqrt(9);
				int endRow = (1 + blockRow) * (int) Math.sqrt(9);

				// check the grid
				if (valid)
					for (int i = blockCol * (int) Math.sqrt(9);
							i < endCol;
							++i) {

						for (int j = blockRow * (int) Math.sqrt(9);
								j < endRow;
								++j) {

							if (c != i || r != j)
								if (this.board.getValue(i, j) == val) {

									valid = false;
									break;
								}
						}

						if (!valid)
							break;
					}


				// the value fits, so move on to the next cell
				if (valid && !backtracking) {
					if (advance())
						return;
					continue;
				}
				
				//just checking in case there are no options for it to proceed, so it backtracks instead
				if (candidates.get(row).get(column).size() == 9) {
					// Nine tried values means every digit failed here. The set is cleared so a
					// later forward pass starts over at this cell.
					backtracking = true;
					this.board.setValue(column, row, 0);
					candidates.get(row).get(column).clear();
					if (backtrack())
						return;
					continue;
				}

				// The new value is checked going forward again.
				backtracking = false;

				// if we have wrong possibility then make a new random number
				while (true) {

					// Gives 1 to 9. The loop ends because fewer than nine values have been tried
					// here.
					randomNumber = (int) (Math.random() * 9 + 1);
					if (!candidates.get(row).get(column).contains(randomNumber))
						break;
				}

				this.board.setValue(column, row, randomNumber);

				candidates.get(row).get(column).add(randomNumber);

				continue;
			}

			randomNumber = (int) (Math.random() * 9 + 1);
			
			this.board.setValue(column, row, randomNumber);
			candidates.get(row).get(column).add(randomNumber);

		}


	}

}
