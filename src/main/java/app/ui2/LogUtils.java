package app.ui2;

import android.util.Log;

/**
 * This class will help with log messages.
 */
public class LogUtils {

    /**
     * Will display the Error message, potential fatal.
     *
     * @param tag
     *              is the tag to be used in the log
     * @param errorMessage
     *              is the message to be used in the log.
     */
    public static void logError(String tag, String errorMessage) {
        // The concatenation turns a null message into "null" for Log.e.
        Log.e(tag, "" + errorMessage);

    }

    //------------------------------------------------------------------------------------------------------------------
    //                                          TAG STUFF
    //------------------------------------------------------------------------------------------------------------------

    /**
     * Will take a class and return the tag name by using the classes simple name.
     *
     * @param className
     *              is the class to retrive the tag for.
     *
     * @return Returns a String tag.
     */
    public static String tagFor(Class className) {

        // A null class lands in the catch and yields "UnKnown". An anonymous class gives an empty
        // tag.
        try {
            return truncateTag(className.getSimpleName());
        } catch (NullPointerException xcp) {
            xcp.printStackTrace();
        }
        return "UnKnown";
    }

    /**
     * Will cut a String longer than 23 characters down to its first 22 characters.
     *
     * @param tagString
     *              is the String tag to truncate.
     *
     * @return
     *              returns the truncated string.
     */
    public static String truncateTag(String tagString) {

        try {

            // A 30-character name comes back as its first 22 characters, and one of exactly 23 is
            // kept whole. Null gives "UnKnown".
            if (tagString.length() > 23) {

                return tagString.substring(0, 22) + "";
            }

            return tagString + "";

        }catch (NullPointerException xcp) {
            xcp.printStackTrace();
        }

        return "UnKnown";
    }

}
