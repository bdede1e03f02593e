package app.ui;

import android.content.Intent;
import android.view.View;

import com.brivator.sudokugame.MainLandscapeActivity;
import com.brivator.sudokugame.SettingsActivity;

/**
 *         This class listens for user action in the game activity
 */

public class SettingsClickListener implements View.OnClickListener {

    // Main game activity instance
    public final MainLandscapeActivity activity;

    public SettingsClickListener(MainLandscapeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Remove any existing runnable for timer
        activity.handler.removeCallbacks(activity.timerTask);
        MainLandscapeActivity.resetGame(activity);
        // Intent for the settings activity
        Intent settingsIntent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Set a flag to indicate that user has requested settings activity
        settingsIntent.putExtra("open_settings", 1);
        // Finally launch the settings activity
        activity.startActivity(settingsIntent);
        // The game activity finishes after launching settings, so it is not left under the
        // settings screen.
        activity.dialog.dismiss();
        // Close the game activity
        activity.finish();
    }
}
