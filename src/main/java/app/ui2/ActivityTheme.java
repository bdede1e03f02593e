package app.ui2;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.ui.GameHelper;

/**
 * Applies the stored theme to the screen it is given.
 */
public class ActivityTheme {

    public static void apply(Activity activity) {
        GameHelper.applyTheme(activity);
    }

    public static void init(Activity activity) {
        apply(activity);
    }

    public static void applyTheme(FragmentActivity activity) {
        apply(activity);
    }
}
