/*
 * Keeps the game's saved statistics and settings in public static fields and provides small
 * helpers around them. loadPreferences must run first. It binds the shared prefs to the calling
 * activity's preferences and copies the stored values into the fields. The save helpers and
 * recordGameResult then write through that same instance. recordGameResult updates the best time,
 * average, mistake total and game count for one finished game, and records which value was beaten.
 * The remaining helpers cover theme selection, a small file cache keyed by URL-encoded names,
 * share intents, network checks, ad setup, digit localization, cell sizing and toasts.
 */
package app.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.TextView;
import android.widget.Toast;

import com.brivator.sudokugame.MainActivity;
import com.brivator.sudokugame.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.List;

public class GameHelper {

    /**
     * Count of finished games per difficulty. recordGameResult adds one on every call, timed or
     * not, and this count weights the running average.
     */
    public static int levelEasy;
    public static int levelMedium;
    public static int levelHard;
    public static int levelExpert;
    /**
     * recordGameResult does not update the Viewed ints, longs and mistake totals. loadPreferences
     * reads them from their *_viewed keys.
     */
    public static int easyViewed;
    public static int mediumViewed;
    public static int hardViewed;
    public static int expertViewed;
    /**
     * Best time per difficulty, in the same unit as the duration passed to recordGameResult. 0
     * means no timed game has been recorded yet.
     */
    public static long bestEasy;
    public static long bestMedium;
    public static long bestHard;
    public static long bestExpert;
    public static long bestEasyViewed;
    public static long bestMediumViewed;
    public static long bestHardViewed;
    public static long bestExpertViewed;
    /**
     * Running average time per difficulty. 0 means unset, so the next timed game becomes the
     * average as it is.
     */
    public static long avgEasy;
    public static long avgMedium;
    public static long avgHard;
    public static long avgExpert;
    public static long avgEasyViewed;
    public static long avgMediumViewed;
    public static long avgHardViewed;
    public static long avgExpertViewed;
    /**
     * Sum of mistakes over games recorded with countMistakes true and a nonzero mistake count.
     */
    public static int totalMistakeEasy;
    public static int totalMistakeMedium;
    public static int totalMistakeHard;
    public static int totalMistakeExpert;
    public static int totalMistakeEasyViewed;
    public static int totalMistakeMediumViewed;
    public static int totalMistakeHardViewed;
    public static int totalMistakeExpertViewed;
    /**
     * Outcome of the last recordGameResult call: "best_time_change", "avg_time_change" or empty.
     * The same value is stored under the "change" key.
     */
    public static String change;
    /**
     * Read from "rate_us_later" with default 40 and from "what_app_counter" with default 0. No
     * method in this class writes either of them.
     */
    public static int rateUsLater;
    public static int appCounter;

    /**
     * Current level number, default 1. setLevelId and rollbackLevel keep it in step with the
     * "levelId" key.
     */
    public static int levelId;
    public static int expertLevelId;
    public static int expertRandomLevelId;
    public static int expertDB;
    /**
     * Stored under the lowercase key "leveltype", default 1, and written by setLevelType.
     */
    public static int levelType;

    /**
     * Null until loadPreferences, getThemeId or a getBooleanPref variant sets it. saveInt,
     * saveLong, saveBoolean and recordGameResult dereference it, so they throw
     * NullPointerException if called before it is set.
     */
    public static SharedPreferences prefs;

    /**
     * Last toast shown by showToast, kept so the next call can cancel it.
     */
    public static Toast toast;

    /**
     * Maps the stored theme id to a style: each id from 11 to 21 and from 101 to 106 selects one
     * style. Anything else, including the unset default 0, gives AppThemeLightPink. Example: id 14
     * selects AppThemeLightOrange. setTheme only affects views inflated after it runs.
     */
    public static void applyTheme(Activity activity) {
        switch (getThemeId(activity)) {
            case 11:
                activity.setTheme(R.style.AppThemeLightGreen);
                break;
            case 12:
                activity.setTheme(R.style.AppThemeLightSkyBlue);
                break;
            case 13:
                activity.setTheme(R.style.AppThemeLightDarkBlue);
                break;
            case 14:
                activity.setTheme(R.style.AppThemeLightOrange);
                break;
            case 15:
                activity.setTheme(R.style.AppThemeLightPurple);
                break;
            case 16:
                activity.setTheme(R.style.AppThemeDarkBluePink);
                break;
            case 17:
                activity.setTheme(R.style.AppThemeDarkBlueGreen);
                break;
            case 18:
                activity.setTheme(R.style.AppThemeDarkBrownYellow);
                break;
            case 19:
                activity.setTheme(R.style.AppThemeDarkBrownBlue);
                break;
            case 20:
                activity.setTheme(R.style.AppThemeDarkPurpleOrange);
                break;
            case 21:
                activity.setTheme(R.style.AppThemeDarkPurplePink);
                break;
            case 101:
                activity.setTheme(R.style.AppThemePremiumWooden);
                break;
            case 102:
                activity.setTheme(R.style.AppThemeAbstractOrange);
                break;
            case 103:
                activity.setTheme(R.style.AppThemeAbstractBlue);
                break;
            case 104:
                activity.setTheme(R.style.AppThemeHoneycombYellow);
                break;
            case 105:
                activity.setTheme(R.style.AppThemeAbstractPurple);
                break;
            case 106:
                activity.setTheme(R.style.AppThemeAbstractBlack);
                break;
            default:
                activity.setTheme(R.style.AppThemeLightPink);
                break;
        }
    }

    // Updates the statistics of the finished level; returns the previous best or average time that was beaten, or 0
    public static double recordGameResult(boolean timed, long duration, boolean countMistakes, int mistakes, SaveData saveData) {
        // oldTime keeps the previous best so a beaten record can still be reported after the field
        // is overwritten.
        double oldTime;
        String newChange = "";
        double beatenTime = 0;
        // levelType is lowercased, so "Expert" matches the expert case. Any value other than
        // expert, medium or easy runs the hard branch through default, and a null levelType
        // throws.
        switch (saveData.levelType.toLowerCase()) {
            case "expert":
                oldTime = bestExpert;
                // A new best needs timed play and either no previous best or a strictly shorter
                // duration, so a tie keeps the old value. The first timed game sets the best but
                // reports nothing, because oldTime is 0. Example: best 240 and duration 200 store
                // 200 and return 240.
                if (timed && (bestExpert == 0 || bestExpert > duration)) {
                    bestExpert = duration;
                    saveLong("best_expert", duration);
                    if (bestExpert != 0 && oldTime != 0) {
                        beatenTime = oldTime;
                        newChange = "best_time_change";
                    }
                }
                // Running mean weighted by the finished-game count. Example: levelExpert 3,
                // avgExpert 300, duration 200 gives (900 + 200) / 4 = 275, truncated by long
                // division. levelExpert also counts games recorded with timed false.
                if (timed && avgExpert != 0) {
                    duration = (levelExpert * avgExpert + duration) / (levelExpert + 1);
                    // A beaten best takes priority. The average is still updated, but it is
                    // reported only when no best was beaten.
                    if (TextUtils.isEmpty(newChange)) {
                        // Compares the new average with the old avgExpert before that field is
                        // overwritten below. Example: 275 against 300 reports 300 as beaten.
                        if (duration < avgExpert) {
                            beatenTime = avgExpert;
                            newChange = "avg_time_change";
                        }
                    }
                }
                // duration now holds the new average when an old one existed, or the raw time for
                // the first timed game, so this write sets avgExpert in both cases.
                if (timed) {
                    avgExpert = duration;
                    saveLong("avg_expert", duration);
                }
                // Zero mistakes skip the write. The count is stored even when timed is false.
                if (countMistakes && mistakes != 0) {
                    totalMistakeExpert = totalMistakeExpert + mistakes;
                    saveInt("total_mistake_expert", totalMistakeExpert);
                }
                // The count rises only after the average is computed, so the weighting uses the
                // count from before this game.
                ++levelExpert;
                saveInt("level_expert", levelExpert);
                break;
            case "hard":
            default:
                // Hard and any unrecognized type share this branch. This branch and the medium and
                // easy branches repeat the expert logic with their own fields and keys.
                oldTime = bestHard;
                if (timed && (bestHard == 0 || bestHard > duration)) {
                    bestHard = duration;
                    saveLong("best_hard", duration);
                    if (bestHard != 0 && oldTime != 0) {
                        beatenTime = oldTime;
                        newChange = "best_time_change";
                    }
                }
                if (timed && avgHard != 0) {
                    // Example: levelHard 1, avgHard 500 and duration 300 give (500 + 300) / 2 =
                    // 400, reported as beating 500.
                    duration = (levelHard * avgHard + duration) / (levelHard + 1);
                    if (TextUtils.isEmpty(newChange)) {
                        if (duration < avgHard) {
                            beatenTime = avgHard;
                            newChange = "avg_time_change";
                        }
                    }
                }
                if (timed) {
                    avgHard = duration;
                    saveLong("avg_hard", duration);
                }
                if (countMistakes && mistakes != 0) {
                    totalMistakeHard = totalMistakeHard + mistakes;
                    saveInt("total_mistake_hard", totalMistakeHard);
                }
                ++levelHard;
                saveInt("level_hard", levelHard);
                break;
            case "medium":
                oldTime = bestMedium;
                if (timed && (bestMedium == 0 || bestMedium > duration)) {
                    bestMedium = duration;
                    saveLong("best_medium", duration);
                    if (bestMedium != 0 && oldTime != 0) {
                        beatenTime = oldTime;
                        newChange = "best_time_change";
                    }
                }
                if (timed && avgMedium != 0) {
                    duration = (levelMedium * avgMedium + duration) / (levelMedium + 1);
                    if (TextUtils.isEmpty(newChange)) {
                        if (duration < avgMedium) {
                            beatenTime = avgMedium;
                            newChange = "avg_time_change";
                        }
                    }
                }
                if (timed) {
                    avgMedium = duration;
                    saveLong("avg_medium", duration);
                }
                if (countMistakes && mistakes != 0) {
                    totalMistakeMedium = totalMistakeMedium + mistakes;
                    saveInt("total_mistake_medium", totalMistakeMedium);
                }
                ++levelMedium;
                saveInt("level_medium", levelMedium);
                break;
            case "easy":
                oldTime = bestEasy;
                if (timed && (bestEasy == 0 || bestEasy > duration)) {
                    bestEasy = duration;
                    saveLong("best_easy", duration);
                    if (bestEasy != 0 && oldTime != 0) {
                        beatenTime = oldTime;
                        newChange = "best_time_change";
                    }
                }
                if (timed && avgEasy != 0) {
                    duration = (levelEasy * avgEasy + duration) / (levelEasy + 1);
                    if (TextUtils.isEmpty(newChange)) {
                        if (duration < avgEasy) {
                            beatenTime = avgEasy;
                            newChange = "avg_time_change";
                        }
                    }
                }
                if (timed) {
                    avgEasy = duration;
                    saveLong("avg_easy", duration);
                }
                if (countMistakes && mistakes != 0) {
                    totalMistakeEasy = totalMistakeEasy + mistakes;
                    saveInt("total_mistake_easy", totalMistakeEasy);
                }
                ++levelEasy;
                saveInt("level_easy", levelEasy);
                break;
        }
        // An empty string means neither the best nor the average improved. In that case
        // beatenTime stays 0.
        change = newChange;
        // The value is written even when empty, so a value left from an earlier game is cleared.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("change", newChange);
        editor.apply();
        return beatenTime;
    }

    /**
     * Loads every statistic, level setting and counter into the static fields once. Later calls
     * return the cached prefs without rereading. getPreferences is scoped to the calling
     * activity's class, so the first caller decides which preferences file all later reads and
     * writes use.
     */
    public static SharedPreferences loadPreferences(Activity activity) {
        if (prefs == null) {
            prefs = activity.getPreferences(Context.MODE_PRIVATE);
            levelEasy = prefs.getInt("level_easy", 0);
            levelMedium = prefs.getInt("level_medium", 0);
            levelHard = prefs.getInt("level_hard", 0);
            levelExpert = prefs.getInt("level_expert", 0);
            easyViewed = prefs.getInt("easy_viewed", 0);
            mediumViewed = prefs.getInt("medium_viewed", 0);
            hardViewed = prefs.getInt("hard_viewed", 0);
            expertViewed = prefs.getInt("expert_viewed", 0);
            bestEasy = prefs.getLong("best_easy", 0);
            bestMedium = prefs.getLong("best_medium", 0);
            bestHard = prefs.getLong("best_hard", 0);
            bestExpert = prefs.getLong("best_expert", 0);
            bestEasyViewed = prefs.getLong("best_easy_viewed", 0);
            bestMediumViewed = prefs.getLong("best_medium_viewed", 0);
            bestHardViewed = prefs.getLong("best_hard_viewed", 0);
            bestExpertViewed = prefs.getLong("best_expert_viewed", 0);
            avgEasy = prefs.getLong("avg_easy", 0);
            avgMedium = prefs.getLong("avg_medium", 0);
            avgHard = prefs.getLong("avg_hard", 0);
            avgExpert = prefs.getLong("avg_expert", 0);
            avgEasyViewed = prefs.getLong("avg_easy_viewed", 0);
            avgMediumViewed = prefs.getLong("avg_medium_viewed", 0);
            avgHardViewed = prefs.getLong("avg_hard_viewed", 0);
            avgExpertViewed = prefs.getLong("avg_expert_viewed", 0);
            totalMistakeEasy = prefs.getInt("total_mistake_easy", 0);
            totalMistakeMedium = prefs.getInt("total_mistake_medium", 0);
            totalMistakeHard = prefs.getInt("total_mistake_hard", 0);
            totalMistakeExpert = prefs.getInt("total_mistake_expert", 0);
            totalMistakeEasyViewed = prefs.getInt("total_mistake_easy_viewed", 0);
            totalMistakeMediumViewed = prefs.getInt("total_mistake_medium_viewed", 0);
            totalMistakeHardViewed = prefs.getInt("total_mistake_hard_viewed", 0);
            totalMistakeExpertViewed = prefs.getInt("total_mistake_expert_viewed", 0);

            // The level ids and the level type start at 1 when unset, while the expert random id
            // and expertDB start at 0.
            levelId = prefs.getInt("levelId", 1);
            expertLevelId = prefs.getInt("expertLevelId", 1);
            expertRandomLevelId = prefs.getInt("expertRandomLevelId", 0);
            expertDB = prefs.getInt("expertDB", 0);
            levelType = prefs.getInt("leveltype", 1);

            rateUsLater = prefs.getInt("rate_us_later", 40);
            appCounter = prefs.getInt("what_app_counter", 0);

            prefs.getBoolean("theme_shared", false);
        }
        return prefs;
    }

    /**
     * Updates the field and the "levelId" key together.
     */
    public static void setLevelId(int levelId) {
        GameHelper.levelId = levelId;
        saveInt("levelId", levelId);
    }

    /**
     * Steps levelId back by one only when a "sudoku" cache entry exists and levelId is above 0, so
     * it never drops below 0. The entry is deleted in either case. Example: levelId 5 with a
     * cached entry becomes 4.
     */
    public static void rollbackLevel(Context context) {
        String contents = readCacheString(context, "sudoku");
        if (!TextUtils.isEmpty(contents) && levelId > 0) {
            levelId -= 1;
            setLevelId(levelId);
        }
        deleteCacheFile(context, "sudoku");
    }

    public static void setLevelType(int levelType) {
        GameHelper.levelType = levelType;
        saveInt("leveltype", levelType);
    }

    public static void deleteCacheFile(Context context, String filename) {
        // Uses the filename as given, without URL encoding. It therefore finds a file from
        // writeCacheString only when encoding leaves the key unchanged, as for "sudoku". The
        // boolean returned by delete is ignored.
        File file = new File(context.getCacheDir().getPath() + "/" + filename + ".slr");
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns the string saved by writeCacheString for key, or "" when the file is absent or
     * reading fails. Callers cannot tell those cases from a stored empty string.
     */
    public static String readCacheString(Context context, String key) {
        try {
            // URL encoding turns the key into a token usable as a file name; for example "a/b"
            // becomes "a%2Fb".
            String filename = URLEncoder.encode(key, "UTF-8");
            File file = new File(context.getCacheDir().getPath() + "/" + filename + ".slr");
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file);
                     ObjectInputStream ois = new ObjectInputStream(fis)) {
                    // Reads one writeUTF record, the format writeCacheString produces.
                    return ois.readUTF();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Overwrites the key's file with value. Errors are printed and swallowed. writeUTF rejects
     * strings over 65535 encoded bytes with an IOException subclass, which lands in the same
     * catch.
     */
    public static void writeCacheString(Context context, String key, String value) {
        try {
            String filename = URLEncoder.encode(key, "UTF-8");
            File file = new File(context.getCacheDir().getPath() + "/" + filename + ".slr");
            try (FileOutputStream fos = new FileOutputStream(file);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeUTF(value);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * saveInt, saveLong and saveBoolean each apply one key. apply updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    public static void saveInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void saveLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Loads preferences if needed, then returns the stored "theme" int, or 0 when it is unset.
     */
    public static int getThemeId(Activity activity) {
        if (prefs == null) loadPreferences(activity);
        return prefs.getInt("theme", 0);
    }

    /**
     * Builds a plain-text share intent aimed at the first installed activity whose class name
     * contains target. The message is formatted around a store link built from the package name.
     * Returns null when no activity matches.
     */
    public static Intent createShareIntent(Context context, String target) {
        String shareAppLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        String shareMessage = context.getString(R.string.share_msg);
        // The link is passed to MessageFormat as argument 0 of the share_msg pattern.
        shareMessage = MessageFormat.format(shareMessage, shareAppLink);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        ActivityInfo activity = null;
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(sendIntent, 0);
        for (ResolveInfo resolveInfo : list) {
            // Matches against the activity class name. The first match in list order wins.
            String activityName = resolveInfo.activityInfo.name;
            if (activityName.contains(target)) {
                activity = resolveInfo.activityInfo;
                break;
            }
        }
        if (activity != null) {
            ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
            sendIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.setComponent(name);
            return sendIntent;
        }
        return null;
    }

    /**
     * Reads a boolean with default true. Setting prefs here, unlike loadPreferences, leaves the
     * statistic fields unloaded. A later loadPreferences call then skips loading, because prefs is
     * no longer null.
     */
    public static boolean getBooleanPref(String prefKey, Activity activity) {
        if (prefs == null) prefs = activity.getPreferences(Context.MODE_PRIVATE);
        return prefs.getBoolean(prefKey, true);
    }

    public static boolean getBooleanPrefWithDefault(String prefKey, Activity activity, boolean prefDefault) {
        if (prefs == null) prefs = activity.getPreferences(Context.MODE_PRIVATE);
        return prefs.getBoolean(prefKey, prefDefault);
    }

    /**
     * Counts a network as available when its state is CONNECTED or CONNECTING. A null context or
     * no active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean networkConnected = false;

        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                NetworkInfo.State state = activeNetwork.getState();
                networkConnected = (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING);
            }
        }

        return networkConnected;
    }

    /**
     * For any activity other than MainActivity, calls o.n with a listener whose a method does
     * nothing. It then passes false and 1f to o.p and o.q when the "tone" preference is true or
     * unset, and true and 0f otherwise.
     */
    public static void configureAds(Activity activity) {
        if (!(activity instanceof MainActivity)) {
            c.c.b.b.a.x.c_2 initializationListener = new c.c.b.b.a.x.c_2() {
                @Override
                public void a(c.c.b.b.a.x.b_2 status) {
                    // nothing to do once initialized
                }
            };
            c.c.b.b.a.o.n(activity, initializationListener);
        }

        if (getBooleanPref("tone", activity)) {
            c.c.b.b.a.o.p(false);
            c.c.b.b.a.o.q(1f);
        } else {
            c.c.b.b.a.o.p(true);
            c.c.b.b.a.o.q(0f);
        }
    }

    /**
     * Replaces each ASCII digit with the string resource number_<digit> from the app package and
     * keeps every other character. Example: "12:05" becomes number_1, number_2, ":", number_0 and
     * number_5 joined together. The range check excludes non-ASCII digits that Character.isDigit
     * accepts.
     */
    public static String localizeDigits(String text, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i)) && text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                String resName = "number_" + text.charAt(i);
                int resId = context.getResources().getIdentifier(resName, "string", context.getPackageName());
                stringBuilder.append(context.getResources().getString(resId));
            } else {
                stringBuilder.append(text.charAt(i));
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Returns a cell size in pixels: a tenth of the height in landscape, a tenth of the width when
     * the portrait height-to-width ratio exceeds 1.4, and otherwise a fourteenth of the height.
     * Examples: 1080x2340 gives ratio 2.17 and 108; 1200x1600 gives ratio 1.33 and 114; a
     * 1920x1080 landscape display gives 108.
     */
    public static int computeCellSize(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double screenWidth = displayMetrics.widthPixels;
        double screenHeight = displayMetrics.heightPixels;
        if (screenHeight < screenWidth) return (int) screenHeight / 10;

        double ratio = screenHeight / screenWidth;
        if (ratio > 1.4) {
            return (int) screenWidth / 10;
        } else {
            return (int) (screenHeight / 14d);
        }
    }

    /**
     * The content description keeps the raw number, while the visible text is the number_<number>
     * string resource. number must name an existing resource, for example "7" for number_7.
     */
    public static void setLocalizedNumber(Context context, TextView textView, String number) {
        String resName = "number_" + number;
        textView.setContentDescription(number);
        int resId = context.getResources().getIdentifier(resName, "string", context.getPackageName());
        textView.setText(context.getResources().getString(resId));
    }

    /**
     * Cancels any previous toast first, so an empty message or a null context still hides the
     * current toast without showing a new one.
     */
    public static void showToast(String message, Context context) {
        if (toast != null) toast.cancel();
        if (context != null && !TextUtils.isEmpty(message)) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

}
