/*
 * Starts SettingsActivity with the open_settings extra set to 1, then dismisses MainActivity's
 * dialog and finishes it; unlike OpenSettingsAndExitClickListener it neither stops the timer nor
 * resets the game.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.brivator.sudokugame.MainActivity;
import com.brivator.sudokugame.SettingsActivity;

public class OpenSettingsClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.getApplicationContext(), SettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("open_settings",1);
        this.activity.startActivity(intent);
        this.activity.dialog.dismiss();
        this.activity.finish();
    }
}
