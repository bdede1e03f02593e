package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.brivator.sudokugame.MainLandscapeActivity;

/**
 * Undoes the newest history entry by restoring either the notes or the number of its cell.
 */
public class UndoClickListener implements View.OnClickListener {
    public final MainLandscapeActivity activity;

    public UndoClickListener(MainLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.gamePaused) {
            this.activity.pauseGame(v);
            return;
        }

        // With empty history, or an entry without a layout, nothing changes and the entry stays
        // in history.
        if (this.activity.history.size() <= 0) {
            return;
        }

        // Reload the previous selection/note
        final HistoryEntry item = this.activity.history.get(0);

        if (item.layout == null) {
            return;
        }

        // Selects the entry's cell again when it is not the current selection.
        if (this.activity.selectedText == null || this.activity.selectedLayout == null || this.activity.selectedLayout != item.layout) {
            this.activity.selectBox(item.layout);
        }

        // The restore runs 300 ms later and reads the selection as it is at that time. If
        // selectedText or selectedLayout is null by then, it returns before removing the entry, so
        // the next tap tries the same entry.
        this.activity.selectedLayout.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (activity.selectedText == null || activity.selectedLayout == null) {
                            return;
                        }

                        String previousNumber = activity.selectedText.getContentDescription().toString();

                        // Whether any note was restored
                        boolean noteShow = false;

                        // Something is restored only when the selected text is the cell at
                        // selectedRow/selectedCol. The entry is removed either way.
                        if (activity.selectedText == activity.cellTexts[activity.selectedRow][activity.selectedCol]) {
                            // Restoring the notes

                            if (item.noteMode || TextUtils.isEmpty(item.value)) {
                                // An entry made in note mode, or over an empty value, restores
                                // notes. The number is cleared and each slot is copied from
                                // item.notes, with slot d driving the note tagged d + 1.
                                activity.selectedText.setVisibility(View.GONE);
                                activity.selectedNoteTable.setVisibility(View.VISIBLE);

                                // Clear the number
                                activity.selectedText.setText("");
                                activity.selectedText.setContentDescription("");

                                activity.selectedLayout.setPressed(false);
                                activity.selectedText.setPressed(false);

                                activity.currentBoard[activity.selectedRow][activity.selectedCol] = "0";
                                activity.selectedLayout.setSelected(false);

                                for (int digit = 0; digit < activity.boardSize; digit++) {
                                    activity.notes[activity.selectedRow][activity.selectedCol][digit] = item.notes[digit];

                                    if (item.notes[digit] != null) {
                                        View note = activity.selectedNoteTable.findViewWithTag(String.valueOf(digit + 1));
                                        note.setSelected(true);
                                        noteShow = true;

                                    } else {
                                        // Now hide the note number
                                        View note = activity.selectedNoteTable.findViewWithTag(String.valueOf(digit + 1));
                                        note.setSelected(false);
                                    }
                                }

                                // gameState.note is updated only when at least one note came
                                // back.
                                if (noteShow) {
                                    activity.gameState.note = activity.notes;
                                }

                            } else {
                                // Otherwise the saved number comes back. A match with the solution
                                // unpresses the cell, while a mismatch or an empty value leaves it
                                // pressed.
                                activity.selectedNoteTable.setVisibility(View.GONE);
                                activity.selectedText.setVisibility(View.VISIBLE);

                                GameHelper.setLocalizedNumber(activity.context, activity.selectedText, item.value);
                                activity.currentBoard[activity.selectedRow][activity.selectedCol] = item.value;

                                if (!TextUtils.isEmpty(activity.currentBoard[activity.selectedRow][activity.selectedCol])) {

                                    if (activity.solution[activity.selectedRow][activity.selectedCol].equals(activity.currentBoard[activity.selectedRow][activity.selectedCol])) {
                                        activity.updateDigitCount(item.value);

                                        activity.selectedLayout.setPressed(false);
                                        activity.selectedText.setPressed(false);

                                    } else {
                                        activity.selectedLayout.setPressed(true);
                                        activity.selectedText.setPressed(true);
                                    }
                                } else {
                                    activity.selectedLayout.setPressed(true);
                                    activity.selectedText.setPressed(true);
                                }
                            }

                            activity.gameState.filledData = activity.currentBoard;

                            // updateDigitCount also runs for the number being replaced when that
                            // number matched the solution.
                            if (activity.solution[activity.selectedRow][activity.selectedCol].equals(previousNumber)) {
                                activity.updateDigitCount(previousNumber);
                            }

                            if (!noteShow) {
                                // When no note is shown, the cell is selected again with
                                // restoreBackground cleared.
                                activity.restoreBackground = false;
                                activity.selectBox(activity.selectedLayout);
                            }
                        }

                        // The entry is removed by identity rather than by index, since the list
                        // may have changed during the delay.
                        activity.history.remove(item);
                    }
                },

                300);
    }
}
