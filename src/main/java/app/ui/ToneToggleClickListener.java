/*
 * Flips soundOn, refreshes the sound icon and saves the new value under the "tone" key; unlike the
 * note toggle, it also acts while the game is paused.
 */
package app.ui;

import android.view.View;

import com.brivator.sudokugame.MainLandscapeActivity;

public class ToneToggleClickListener implements View.OnClickListener {
    public final MainLandscapeActivity activity;

    public ToneToggleClickListener(MainLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.soundOn = !this.activity.soundOn;
        this.activity.updateSoundIcon();
        GameHelper.saveBoolean("tone",this.activity.soundOn);
    }
}
