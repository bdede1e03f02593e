/*
 * Flips soundOn, redraws the sound icon and saves the new value under "tone". Unlike the board
 * buttons, it does not check gamePaused.
 */
package app.ui;

import android.view.View;

import com.brivator.sudokugame.MainActivity;

public class ToneToggleListener implements View.OnClickListener {

    public final MainActivity activity;

    public ToneToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.soundOn = !activity.soundOn;
        activity.updateSoundIcon();
        GameHelper.saveBoolean("tone", activity.soundOn);
    }
}
