/*
 * Fills the selected cell with its solution value when hints remain and a cell is selected,
 * spending a hint only if the value changes.
 */
package app.ui;

import android.view.View;

import com.brivator.sudokugame.MainActivity;

public class HintClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public HintClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.gamePaused) {
            activity.pauseGame(view);
        } else if (activity.hintsLeft > 0 && activity.selectedText != null && activity.selectedLayout != null) {
            // Notes are hidden and the number shown even when no hint is spent, as when the cell
            // already matches.
            activity.selectedNoteTable.setVisibility(View.GONE);
            activity.selectedText.setVisibility(View.VISIBLE);
            // The current value is read from the content description, not the text, and compared
            // as a string with the solution entry.
            if (!activity.solution[activity.selectedRow][activity.selectedCol].equals(activity.selectedText.getContentDescription().toString())) {
                GameHelper.setLocalizedNumber(
                        activity.context,
                        activity.selectedText,
                        activity.solution[activity.selectedRow][activity.selectedCol]
                );
                activity.selectedLayout.setPressed(false);
                activity.selectedText.setPressed(false);
                activity.updateHighlights("",
                        activity.solution[activity.selectedRow][activity.selectedCol], true);
                // Pre-decrement stores the new count: with hintsLeft 2, both hintsLeft and
                // gameState.pendingHint become 1 before updateHintCounter shows it.
                int updatedHints = --activity.hintsLeft;
                activity.gameState.pendingHint = updatedHints;
                activity.updateHintCounter();
            }
        }
    }
}
