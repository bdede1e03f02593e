package app.ui;

import android.view.View;

import com.brivator.sudokugame.DashboardActivity;
import com.brivator.sudokugame.SettingsActivity;

/**
* Apply button logic
*/
public class ApplyLevelClickListener implements android.view.View.OnClickListener {

    public final LevelSettingsDialog dialog;

    public ApplyLevelClickListener(LevelSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
		/* When the user has selected a new level*/
		if (this.dialog.selectedLevel != this.dialog.initialLevel) {
			GameHelper.setLevelType(this.dialog.selectedLevel);
			GameHelper.rollbackLevel(this.dialog.context);

            LevelSettingsDialog.LevelSettingsListener listener = this.dialog.listener;
            // A non-null listener must be a SettingsActivity, since it is cast to one.
            if (listener != null) {
                ((SettingsActivity)listener).showDifficulty(this.dialog.selectedLevel);
            } else if (this.dialog.context instanceof DashboardActivity) {
				// Opened from the dashboard: start the game with the new level set
				LevelSettingsDialog.openGame(this.dialog);
			}
		} else if (this.dialog.context instanceof DashboardActivity) {
			LevelSettingsDialog.openGame(this.dialog);
		}

        // Every path ends by closing the dialog.
        this.dialog.dismiss();
	}

}
