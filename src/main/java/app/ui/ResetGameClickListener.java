/*
 * Calls MainActivity.resetGame, then loadGame on the same activity, then dismisses its dialog,
 * leaving the activity running rather than finishing it.
 */
package app.ui;

import android.view.View;

import com.brivator.sudokugame.MainActivity;

public class ResetGameClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ResetGameClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.resetGame(this.activity);
        this.activity.loadGame();
        this.activity.dialog.dismiss();
    }
}
