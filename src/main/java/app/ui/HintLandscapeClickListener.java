package app.ui;

import android.view.View;

import com.brivator.sudokugame.MainLandscapeActivity;

/**
 * Fills the selected cell with its solution value, at the cost of one hint.
 */
public class HintLandscapeClickListener implements View.OnClickListener {
    public final MainLandscapeActivity activity;

    public HintLandscapeClickListener(MainLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.gamePaused) {
            this.activity.pauseGame(v);
            return;
        }

        // Requires at least one hint left and a selected cell. Otherwise the tap does nothing.
        if (this.activity.hintsLeft > 0 && this.activity.selectedText != null && this.activity.selectedLayout != null) {
            // Hide the note numbers and show the cell value

            this.activity.selectedNoteTable.setVisibility(View.GONE);
            this.activity.selectedText.setVisibility(View.VISIBLE);
            // A cell that already holds the correct value is shown but costs no hint. Only a
            // changed cell decrements hintsLeft, and the new count is copied to gameState.
            boolean equals = this.activity.solution[this.activity.selectedRow][this.activity.selectedCol].equals(this.activity.selectedText.getContentDescription().toString());

            if (!equals) {
                GameHelper.setLocalizedNumber(
                        this.activity.context,
                        this.activity.selectedText,
                        this.activity.solution[this.activity.selectedRow][this.activity.selectedCol]);

                this.activity.selectedLayout.setPressed(false);
                this.activity.selectedText.setPressed(false);

                this.activity.updateHighlights(
                        "",
                        this.activity.solution[this.activity.selectedRow][this.activity.selectedCol],
                        true);


                int hints = --this.activity.hintsLeft;
                this.activity.gameState.pendingHint = hints;
                this.activity.updateHintCounter();
            }
        }
    }
}
