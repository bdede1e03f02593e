/*
 * Leaves the game for SettingsActivity: stops the timer, resets the game, starts settings with
 * open_settings set to 1, then dismisses the dialog and finishes MainActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.brivator.sudokugame.MainActivity;
import com.brivator.sudokugame.SettingsActivity;

public class OpenSettingsAndExitClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenSettingsAndExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Removing pending timerTask posts first keeps the timer from running again once the game
        // is reset.
        this.activity.handler.removeCallbacks(this.activity.timerTask);
        MainActivity.resetGame(this.activity);
        Intent intent = new Intent(this.activity.getApplicationContext(), SettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("open_settings",1);
        this.activity.startActivity(intent);
        this.activity.dialog.dismiss();
        this.activity.finish();
    }
}
