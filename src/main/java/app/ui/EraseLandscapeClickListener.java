package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivator.sudokugame.MainLandscapeActivity;

/**
 * Erase button of the landscape game screen: clears the selected cell's digit, or, when the cell
 * has no digit, its notes, recording a HistoryEntry before either change.
 */
public class EraseLandscapeClickListener implements View.OnClickListener {
    public final MainLandscapeActivity activity;

    public EraseLandscapeClickListener(MainLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While the game is paused, a tap is passed to pauseGame with this view and nothing is
        // erased.
        if (this.activity.gamePaused) {
            this.activity.pauseGame(v);
            return;
        }

        // With no cell selected there is nothing to erase.
        if (this.activity.selectedLayout == null || this.activity.selectedText == null) {
            return;
        }

        // The content description, not the shown text, holds the cell's digit, and an empty one
        // picks the notes branch.
        String value = this.activity.selectedText.getContentDescription().toString();

        if (TextUtils.isEmpty(value)) {
            // Remove the notes in a square

            String[] rawNotes = this.activity.notes[this.activity.selectedRow][this.activity.selectedCol];

            // Check whether there are any notes in this square
            boolean hasNotes = false;
            // Slots 0 to boardSize - 1 are checked, and any non-null slot counts as a note.
            for (int i = 0; i < this.activity.boardSize; i++) {

                if (rawNotes[i] != null) {
                    hasNotes = true;
                    break;
                }
            }

            // There are some notes to remove
            if (hasNotes) {
                // Entries go in at index 0, so the newest is first, and the entry's copy keeps the
                // notes as they were before clearing.
                this.activity.history.add(
                        0,
                        new HistoryEntry(
                                value,
                                this.activity.noteMode,
                                this.activity.selectedLayout,
                                this.activity.notes[this.activity.selectedRow][this.activity.selectedCol]));

                // Note views are tagged "1" to boardSize, while digit d is stored in array slot d - 1.
                for (int digit = 1; digit <= this.activity.boardSize; digit++) {
                    TextView noteCell = this.activity.noteTables[this.activity.selectedRow][this.activity.selectedCol].findViewWithTag(String.valueOf(digit));

                    // Only selected note views are cleared, each with its array slot, so the views
                    // and the notes array stay in step.
                    if ((noteCell != null) && noteCell.isSelected()) {
                        // Now hide the note number
                        noteCell.setSelected(false);
                        this.activity.notes[this.activity.selectedRow][this.activity.selectedCol][digit - 1] = null;
                    }
                }

                // gameState.note is pointed at the same notes array, so it sees the cleared slots.
                this.activity.gameState.note = this.activity.notes;
            }

        } else {
            // Clear the number in a square

            this.activity.history.add(
                    0,
                    new HistoryEntry(
                            value,
                            this.activity.noteMode,
                            this.activity.selectedLayout,
                            this.activity.notes[this.activity.selectedRow][this.activity.selectedCol]));

            // The description is emptied as well, because the next erase reads it to decide
            // whether the cell holds a digit.
            this.activity.selectedText.setText("");
            this.activity.selectedText.setContentDescription("");

            this.activity.selectedLayout.setPressed(false);
            this.activity.selectedText.setPressed(false);
            // Hiding the digit view and showing the note table turns the cell back to note
            // display.
            this.activity.selectedText.setVisibility(View.GONE);
            this.activity.selectedNoteTable.setVisibility(View.VISIBLE);

            // "0" marks an empty cell in currentBoard.
            this.activity.currentBoard[this.activity.selectedRow][this.activity.selectedCol] = "0";

            if (this.activity.selectedLayout != null) {
                this.activity.selectBox(this.activity.selectedLayout);
            }

            if (!TextUtils.isEmpty(value)) {
                // value is the digit just removed, and its count is updated.
                this.activity.updateDigitCount(value);
            }

            // filledData is pointed at currentBoard itself, so it sees the empty cell.
            this.activity.gameState.filledData = this.activity.currentBoard;
        }
    }
}
