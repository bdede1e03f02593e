/*
 * Flips activity.noteMode on each tap and swaps noteIcon between ic_note_fill when on and ic_note
 * when off; while paused the tap goes to pauseGame and the mode stays unchanged.
 */
package app.ui;

import android.view.View;

import com.brivator.sudokugame.MainLandscapeActivity;
import com.brivator.sudokugame.R;

public class NoteToggleClickListener implements View.OnClickListener {

    public final MainLandscapeActivity activity;

    public NoteToggleClickListener(MainLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.gamePaused) {
            this.activity.pauseGame(v);
            return;
        }

        this.activity.noteMode = !this.activity.noteMode;

        if (this.activity.noteMode) {
            this.activity.noteIcon.setImageResource(R.drawable.ic_note_fill);
        } else {
            this.activity.noteIcon.setImageResource(R.drawable.ic_note);
        }
    }
}
