/*
 * Drives the level bar of AchievementsFragment. Each animator frame applies the fragment's
 * levelProgress as the clip level and then adds 400, capped at 10000. On the frame that sees
 * 10000, it cancels fragment.levelAnimator and writes the total into the headline. The counter
 * lives on the fragment, which resets it before starting.
 */
package app.ui;

import android.animation.TimeAnimator;
import android.graphics.drawable.ClipDrawable;
import android.widget.TextView;

public class LevelTickListener implements TimeAnimator.TimeListener {
    public final AchievementsFragment fragment;
    public final ClipDrawable levelDrawable;
    public final TextView valueText;
    public final String valueString;

    public LevelTickListener(AchievementsFragment fragment, ClipDrawable levelDrawable, TextView valueText, String valueString) {
        this.fragment = fragment;
        this.levelDrawable = levelDrawable;
        this.valueText = valueText;
        this.valueString = valueString;
    }


    @Override
    public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {

        // Apply the current progress as the clip level for this frame.
        levelDrawable.setLevel(fragment.levelProgress);


        // The full bar is drawn once before this cancel.
        if (fragment.levelProgress >= 10000) {
            fragment.levelAnimator.cancel();
            valueText.setText(valueString);

        } else {
            // Increment linearly by a fixed step per frame.
            fragment.levelProgress = Math.min(10000, fragment.levelProgress + 400);
        }
    }
}
