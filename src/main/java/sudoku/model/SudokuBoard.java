package sudoku.model;

/**
 * Represents the 9 by 9 sudoku problem.
 * <p>
 * Non-string values are represented with integers. Values of 0 are blank.
 */
public class SudokuBoard {


	/**
	 * Row major matrix of integer values. 0 means the cell is blank.
	 */
	public int[][] values;
    /**
     * Filled by getLabels indexed [col][row], the transpose of values; blank cells become "0".
     */
    public String[][] labels;

	/**
	 * Represents whether a number is user provided.
	 */
	public boolean[][] fixed;
	
	/**
	 * Builds the line printed above a row. A block boundary gets a "+---" line,
	 * any other row a "|   " line.
	 */
	public final String rowBorder(boolean top) {
		// For 9 columns sqrt is 3.0, so block marks fall at columns 0, 3 and 6, and a line is 37
		// characters before the newline.
		String border = "";
		
		for(int col = 0; col < values.length; ++col) {
			if (top) {
				if (col % Math.sqrt(values.length)==0)border += "+---";
				else border += "----";
			} else {
				if (col % Math.sqrt(values.length)==0)border += "|   ";
				else border += "    ";
			}
				
		}

		if (top) border += "+\n";
		else border += "|\n";
		
		return border;
	}
	
	/**
	 * Creates an empty 9 by 9 sudoku board.
	 */
	public SudokuBoard() {


		this.values = new int[9][9];
        this.labels = new String[9][9];
		fixed = new boolean[9][9];
	}

	/**
	 * Creates a copy of the values and fixed flags of another board.
	 *
	 * @param other
	 *            is copied.
	 */
	public SudokuBoard(SudokuBoard other) {
		// The loop names are swapped, but both arrays are 9 by 9, so every cell is copied either
		// way.
		this();
		for (int col = 0; col < 9; col++) {
			for (int row = 0; row < 9; row++) {
				values[col][row] = other.values[col][row];
				fixed[col][row] = other.fixed[col][row];
			}
		}
	}

	
	/**
	 * Takes column first, then row, the reverse of the index order of values.
	 */
	public int getValue(int col, int row) {
		return values[row][col];
	}

    public String[][] getLabels() {

        labels = new String[9][9];

        for (int x = 0; x < 9; x++) {
            for (int y = 0; y < 9; y++) {

                labels[x][y] = String.valueOf(getValue(x, y));
            }
        }
        return labels;
    }

	public void setValue(int col, int row, int value) {
		values[row][col] = value;
	}

	@Override
	public String toString() {

		String grid = "\n";
		for (int row = 0; row < values.length; ++row) {
			if (row % Math.sqrt(values.length)==0)grid+=rowBorder(true);
			else grid+=rowBorder(false);
			
			for (int col = 0; col < values.length; ++col) {

				if (col % Math.sqrt(values.length)==0)grid+="| ";
				else grid+="  ";
				
				if (getValue(col, row) == 0) {
					grid += "  ";
				} else if (getValue(col, row) == 10) {
					grid += "X ";
				} else {
					grid += getValue(col, row) + " ";
				}

			}
			
			grid += "|\n";
		}
		grid += rowBorder(true);
		return grid;
	}

}
