package app.ui;

import android.view.View;

import com.brivator.sudokugame.MainLandscapeActivity;

/**
 *         This class listens for user action in the game activity
 */

public class RestartClickListener implements View.OnClickListener {

    // Main game activity instance
    public final MainLandscapeActivity activity;

    public RestartClickListener(MainLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The level is rolled back before the game restarts, and the dialog is dismissed last.
        GameHelper.rollbackLevel(activity.getApplicationContext());
        activity.restartGame();
        activity.dialog.dismiss();
    }
}
