/*
 * Drives the mistake bar of AchievementsFragment. Each frame applies the fragment's
 * mistakeProgress as the clip level, then raises it by 400, capped at 10000. Once it reads 10000,
 * it cancels fragment.mistakeAnimator and sets the total mistake count on the headline. The
 * counter lives on the fragment, which resets it to 0 before each start.
 */
package app.ui;

import android.animation.TimeAnimator;
import android.graphics.drawable.ClipDrawable;
import android.widget.TextView;

public class MistakeTickListener implements TimeAnimator.TimeListener {
    public final AchievementsFragment fragment;
    public final ClipDrawable mistakeDrawable;
    public final TextView valueText;
    public final String valueString;

    public MistakeTickListener(AchievementsFragment fragment,
                               ClipDrawable mistakeDrawable, TextView valueText,
                               String valueString) {
        this.fragment = fragment;
        this.mistakeDrawable = mistakeDrawable;
        this.valueText = valueText;
        this.valueString = valueString;
    }

    @Override
    public void onTimeUpdate(TimeAnimator animation, long totalTime,
                             long deltaTime) {

        // Apply the current progress as the clip level for this frame.
        mistakeDrawable.setLevel(fragment.mistakeProgress);

        // Because the level was set just above, the completed bar is visible when the animation
        // stops.
        if (fragment.mistakeProgress >= 10000) {
            fragment.mistakeAnimator.cancel();
            valueText.setText(valueString);
        } else {
            // Increment linearly by a fixed step per frame.
            fragment.mistakeProgress = Math.min(10000,
                    fragment.mistakeProgress + 400);
        }
    }
}
