/*
 * Landscape form of OpenSettingsClickListener: starts SettingsActivity in a new task with
 * open_settings set to 1, dismisses MainLandscapeActivity's dialog and finishes the activity,
 * without resetting the game.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.brivator.sudokugame.MainLandscapeActivity;
import com.brivator.sudokugame.SettingsActivity;

public class OpenSettingsLandscapeClickListener implements View.OnClickListener {
    public final MainLandscapeActivity activity;

    public OpenSettingsLandscapeClickListener(MainLandscapeActivity activity) {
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
