/*
 * Undoes the newest entry in history, the one at index 0. While the game is paused, the click goes
 * to pauseGame. Otherwise the entry's cell is selected if needed, and after 300 ms the cell gets
 * back either its saved digit or an empty cell with its saved notes. The board and gameState are
 * then updated and the entry is removed.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.brivator.sudokugame.MainActivity;

public class UndoListener implements View.OnClickListener {
    public final MainActivity activity;

    public UndoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.gamePaused) {
            activity.pauseGame(view);
        } else if (activity.history.size() > 0) {
            // The entry stays at index 0 until the delayed task removes it, so a second tap within
            // 300 ms reads the same entry.
            HistoryEntry item = activity.history.get(0);
            // An entry with no layout returns early and stays at the front of history.
            if (item.layout == null) {
                return;
            }
            // selectBox is called only when nothing is selected or a different cell is selected.
            if (activity.selectedText == null || activity.selectedLayout == null || activity.selectedLayout != item.layout) {
                activity.selectBox(item.layout);
            }
            if (activity.selectedLayout != null) {
                // Restore the last history entry once the cell has been selected
                activity.selectedLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If c_4.b_4 is DESTROYED or no cell is selected once the delay ends,
                        // nothing changes and the entry is kept.
                        if (activity.c_4.b_4 != b.o.e_2.b_2.DESTROYED &&
                                activity.selectedText != null &&
                                activity.selectedLayout != null) {
                            // This is the value being replaced, which the check against the
                            // solution below uses.
                            String currentValue = activity.selectedText.getContentDescription().toString();
                            // If the selected text is not the one at selectedRow and selectedCol,
                            // nothing is restored, but the entry is still removed.
                            if (activity.selectedText == activity.cellTexts[activity.selectedRow][activity.selectedCol]) {
                                // A digit comes back only from an entry that was not in note mode
                                // and has a non-empty value. For example, erasing "7" outside note
                                // mode restores 7.
                                boolean restoreValue = !item.noteMode && !TextUtils.isEmpty(item.value);
                                boolean hasNote = false;
                                if (restoreValue) {
                                    activity.selectedNoteTable.setVisibility(View.GONE);
                                    activity.selectedText.setVisibility(View.VISIBLE);
                                    GameHelper.setLocalizedNumber(activity.context, activity.selectedText, item.value);
                                    activity.currentBoard[activity.selectedRow][activity.selectedCol] = item.value;
                                    // A restored digit that matches the solution is counted and
                                    // left unpressed. A digit that does not match is set pressed.
                                    if (activity.solution[activity.selectedRow][activity.selectedCol].equals(activity.currentBoard[activity.selectedRow][activity.selectedCol])) {
                                        activity.updateDigitCount(item.value);
                                        activity.selectedLayout.setPressed(false);
                                        activity.selectedText.setPressed(false);
                                    } else {
                                        activity.selectedLayout.setPressed(true);
                                        activity.selectedText.setPressed(true);
                                    }
                                } else {
                                    activity.selectedText.setVisibility(View.GONE);
                                    activity.selectedNoteTable.setVisibility(View.VISIBLE);
                                    activity.selectedText.setText("");
                                    activity.selectedText.setContentDescription("");
                                    activity.selectedLayout.setPressed(false);
                                    activity.selectedText.setPressed(false);
                                    activity.currentBoard[activity.selectedRow][activity.selectedCol] = "0";
                                    activity.selectedLayout.setSelected(false);
                                    // Copies each of the boardSize slots back from the entry and
                                    // sets the note view tagged digit + 1 to match, so slot 0
                                    // drives tag "1".
                                    for (int digit = 0; digit < activity.boardSize; digit++) {
                                        activity.notes[activity.selectedRow][activity.selectedCol][digit] = item.notes[digit];
                                        if (item.notes[digit] != null) {
                                            activity.selectedNoteTable.findViewWithTag(String.valueOf(digit + 1)).setSelected(true);
                                            hasNote = true;
                                        } else {
                                            activity.selectedNoteTable.findViewWithTag(String.valueOf(digit + 1)).setSelected(false);
                                        }
                                    }
                                    if (hasNote) {
                                        activity.gameState.note = activity.notes;
                                    }
                                }
                                activity.gameState.filledData = activity.currentBoard;
                                // Compares the value from before this undo against the solution,
                                // and passes it to updateDigitCount only if it matched.
                                if (activity.solution[activity.selectedRow][activity.selectedCol].equals(currentValue)) {
                                    activity.updateDigitCount(currentValue);
                                }
                                // When no notes were restored, re-select the cell with
                                // no background restored.
                                if (!hasNote) {
                                    // restoreBackground is set false just before selectBox, and
                                    // only when no note was restored.
                                    activity.restoreBackground = false;
                                    activity.selectBox(activity.selectedLayout);
                                }
                            }
                            // Removed even when the selected text did not match, so the next undo
                            // reaches the following entry.
                            activity.history.remove(item);
                        }
                    }
                }, 300L);
            }
        }
    }
}
