/*
 * Erases the selected cell, or passes the click to pauseGame while the game is paused. An empty
 * cell has its selected notes cleared. A filled cell loses its value, shows its notes table and
 * gets "0" on the board. Each path pushes a HistoryEntry at index 0 of history, where UndoListener
 * reads it, and then writes the result back into gameState.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivator.sudokugame.MainActivity;

public class EraseClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public EraseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.gamePaused) {
            activity.pauseGame(view);
        } else if (activity.selectedLayout != null && activity.selectedText != null) {
            // An empty content description is how an empty cell is told apart from a cell holding
            // a digit.
            String currentValue = activity.selectedText.getContentDescription().toString();
            if (TextUtils.isEmpty(currentValue)) {
                String[] notesArray = activity.notes[activity.selectedRow][activity.selectedCol];
                boolean hasNote = false;
                // Only boardSize slots are scanned. A cell with no notes leaves history untouched,
                // so an erase that changes nothing adds no undo step.
                for (int i = 0; i < activity.boardSize; i++) {
                    if (notesArray[i] != null) {
                        hasNote = true;
                        break;
                    }
                }
                if (hasNote) {
                    // Pushed at the front so that undo, which reads index 0, restores the newest
                    // change first.
                    activity.history.add(0, new HistoryEntry(currentValue, activity.noteMode, activity.selectedLayout, activity.notes[activity.selectedRow][activity.selectedCol]));
                    // Note views are tagged "1" up to boardSize, so tag n maps to slot n - 1. For
                    // example, note 5 clears notes[row][col][4].
                    for (int noteNumber = 1; noteNumber <= activity.boardSize; noteNumber++) {
                        TextView noteView = (TextView) activity.noteTables[activity.selectedRow][activity.selectedCol].findViewWithTag(String.valueOf(noteNumber));
                        if (noteView != null && noteView.isSelected()) {
                            noteView.setSelected(false);
                            activity.notes[activity.selectedRow][activity.selectedCol][noteNumber - 1] = null;
                        }
                    }
                    activity.gameState.note = activity.notes;
                }
            } else {
                // currentValue was read before the text is cleared, so the entry records the digit
                // that is being removed.
                activity.history.add(0, new HistoryEntry(currentValue, activity.noteMode, activity.selectedLayout, activity.notes[activity.selectedRow][activity.selectedCol]));
                activity.selectedText.setText("");
                activity.selectedText.setContentDescription("");
                activity.selectedLayout.setPressed(false);
                activity.selectedText.setPressed(false);
                activity.selectedText.setVisibility(View.GONE);
                activity.selectedNoteTable.setVisibility(View.VISIBLE);
                // "0" marks an empty cell on the board, the same value UndoListener writes when it
                // restores notes.
                activity.currentBoard[activity.selectedRow][activity.selectedCol] = "0";
                if (activity.selectedLayout != null) {
                    activity.selectBox(activity.selectedLayout);
                }
                if (!TextUtils.isEmpty(currentValue)) {
                    activity.updateDigitCount(currentValue);
                }
                activity.gameState.filledData = activity.currentBoard;
            }
        }
    }
}
