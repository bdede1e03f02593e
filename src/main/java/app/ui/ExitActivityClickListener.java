/*
 * Dismisses MainActivity's dialog, then finishes the activity; unlike
 * OpenSettingsAndExitClickListener it neither stops the timer nor resets the game.
 */
package app.ui;

import android.view.View;

import com.brivator.sudokugame.MainActivity;

public class ExitActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
        this.activity.finish();
    }
}
