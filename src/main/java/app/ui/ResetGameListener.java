/*
 * Removes pending timerTask callbacks from the activity's handler before resetting, so the old
 * timer cannot fire on the reset game. It then reloads the game and dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.brivator.sudokugame.MainActivity;

public class ResetGameListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ResetGameListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.handler.removeCallbacks(activity.timerTask);
        MainActivity.resetGame(activity);
        activity.loadGame();
        dialog.dismiss();
    }
}
