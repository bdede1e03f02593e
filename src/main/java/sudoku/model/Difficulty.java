package sudoku.model;

/**
 * Represents the difficulty of the puzzle.
 */
public enum Difficulty {
	/**
	 * Listed from EASY to EXTREME; reordering changes every ordinal().
	 */
	EASY,
	MEDIUM,
	HARD,
	EXTREME;
}
