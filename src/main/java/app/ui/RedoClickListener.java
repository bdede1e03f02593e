package app.ui;

import android.view.View;

import com.brivator.sudokugame.MainLandscapeActivity;

/**
 * Fills the selected cell with its solution value, at the cost of one hint.
 */
public class RedoClickListener implements View.OnClickListener {
    public final MainLandscapeActivity activity;

    public RedoClickListener(MainLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.gamePaused) {
            this.activity.pauseGame(v);
            return;
        }

        // Requires at least one hint left and a selected cell. Otherwise the tap does nothing.
        if (this.activity.hintCount > 0 && this.activity.selectedText != null && this.activity.selectedBox != null) {
            // Hide the note numbers and show the cell value

            this.activity.selectedNoteTable.setVisibility(View.GONE);
            this.activity.selectedText.setVisibility(View.VISIBLE);
            // A cell that already holds the correct value is shown but costs no hint. Only a
            // changed cell decrements hintCount, and the new count is copied to gameState.
            boolean equals = this.activity.solution[this.activity.selRow][this.activity.selCol].equals(this.activity.selectedText.getContentDescription().toString());

            if (!equals) {
                GameHelper.setLocalizedNumber(
                        this.activity.activityContext,
                        this.activity.selectedText,
                        this.activity.solution[this.activity.selRow][this.activity.selCol]);

                this.activity.selectedBox.setPressed(false);
                this.activity.selectedText.setPressed(false);

                this.activity.highlightCells(
                        "",
                        this.activity.solution[this.activity.selRow][this.activity.selCol],
                        true);


                int hints = --this.activity.hintCount;
                this.activity.gameState.hintCount = hints;
                this.activity.updateHints();
            }
        }
    }
}
