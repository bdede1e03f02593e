/*
 * Wraps the given text in a new StringBuilder that starts with it.
 */
package app.common.text.util;

public class StringUtils {

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }
}
