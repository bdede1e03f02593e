package app.ui2;

import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Holds typefaces under string keys.
 */
public class TypefaceCache {


    /**
     * Static and unsynchronized; one map is shared by every caller.
     */
    public static HashMap<String, Typeface> cache = new HashMap<>();


}
