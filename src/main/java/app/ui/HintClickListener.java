package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivator.sudokugame.MainLandscapeActivity;

/**
 * Erases the selected cell: its notes when it holds no number, otherwise its number. An undo entry
 * is pushed before anything is erased.
 */
public class HintClickListener implements View.OnClickListener {
    public final MainLandscapeActivity activity;

    public HintClickListener(MainLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While the game is paused, a tap goes to pauseGame and nothing is erased.
        if (this.activity.gamePaused) {
            this.activity.pauseGame(v);
            return;
        }

        if (this.activity.selectedBox == null || this.activity.selectedText == null) {
            return;
        }

        // The content description holds the cell's value. An empty string means the cell has no
        // number.
        String value = this.activity.selectedText.getContentDescription().toString();

        if (TextUtils.isEmpty(value)) {
            // Remove the notes in a square

            String[] rawNotes = this.activity.notes[this.activity.selRow][this.activity.selCol];

            // Check whether there are any notes in this square
            boolean hasNotes = false;
            // notes[row][col] has one slot per digit, and a non-null slot means that note is
            // shown.
            for (int i = 0; i < this.activity.size; i++) {

                if (rawNotes[i] != null) {
                    hasNotes = true;
                    break;
                }
            }

            // There are some notes to remove
            if (hasNotes) {
                // Undo entries go at index 0, so the newest is first. No entry is added when the
                // cell has nothing to erase.
                this.activity.moveHistory.add(
                        0,
                        new OptionItem(
                                value,
                                this.activity.noteMode,
                                this.activity.selectedBox,
                                this.activity.notes[this.activity.selRow][this.activity.selCol]));

                // Note views are tagged "1" to size, while digit d is stored in array slot d - 1.
                for (int digit = 1; digit <= this.activity.size; digit++) {
                    TextView noteCell = this.activity.noteTables[this.activity.selRow][this.activity.selCol].findViewWithTag(String.valueOf(digit));

                    if ((noteCell != null) && noteCell.isSelected()) {
                        // Now hide the note number
                        noteCell.setSelected(false);
                        this.activity.notes[this.activity.selRow][this.activity.selCol][digit - 1] = null;
                    }
                }

                this.activity.gameState.notes = this.activity.notes;
            }

        } else {
            // Clear the number in a square

            this.activity.moveHistory.add(
                    0,
                    new OptionItem(
                            value,
                            this.activity.noteMode,
                            this.activity.selectedBox,
                            this.activity.notes[this.activity.selRow][this.activity.selCol]));

            this.activity.selectedText.setText("");
            this.activity.selectedText.setContentDescription("");

            this.activity.selectedBox.setPressed(false);
            this.activity.selectedText.setPressed(false);
            this.activity.selectedText.setVisibility(View.GONE);
            this.activity.selectedNoteTable.setVisibility(View.VISIBLE);

            // "0" marks an empty cell in userBoard.
            this.activity.userBoard[this.activity.selRow][this.activity.selCol] = "0";

            if (this.activity.selectedBox != null) {
                this.activity.selectBox(this.activity.selectedBox);
            }

            if (!TextUtils.isEmpty(value)) {
                this.activity.updateDigitCounter(value);
            }

            this.activity.gameState.userBoard = this.activity.userBoard;
        }
    }
}
