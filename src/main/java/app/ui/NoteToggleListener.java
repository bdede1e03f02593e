/*
 * While the game is paused, the click goes to pauseGame. Otherwise noteMode flips, and the note
 * icon switches to the filled drawable while noteMode is on and the plain one when it is off.
 */
package app.ui;

import android.view.View;

import com.brivator.sudokugame.MainActivity;
import com.brivator.sudokugame.R;

public class NoteToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public NoteToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.gamePaused) {
            activity.pauseGame(view);
        } else {
            activity.noteMode = !activity.noteMode;
            if (activity.noteMode) {
                activity.noteIcon.setImageResource(R.drawable.ic_note_fill);
            } else {
                activity.noteIcon.setImageResource(R.drawable.ic_note);
            }
        }
    }
}
