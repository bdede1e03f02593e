/*
 * Robolectric tests drive DashboardActivity through its buttons, dialogs, back key and reminder
 * receiver, then check the effects: started intents, dialogs shown, stored preferences, scheduled
 * alarms and posted notifications. Each test builds the activity, acts on it, and reads results
 * from Robolectric shadows and from GameHelper's static fields and preferences. Tests also set
 * those fields and preferences directly to reach a given state. Shared helpers do the repeated
 * work: startedClass reads the component of the next started intent, installShareTarget registers
 * a fake share app, shareLockedTheme runs the locked-theme share flow, and remind backdates the
 * reminder time before firing ReminderBroadcast.
 */
package com.brivator.sudokugame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.widget.PopupMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.ui.GameHelper;
import app.ui.LevelSettingsDialog;
import app.ui.RateUsDialog;

public class DashboardActivityTest extends AppTest {

    /**
     * The Robolectric application, used here for system services, the package manager and default
     * preferences.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Class name of the component in the next intent from nextStarted. A null intent or one
     * without a component ends in a NullPointerException, so call it only where a start is
     * expected.
     */
    private static String startedClass() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void openingShowsTheStoredThemeClearsTheReminderAndLeavingSchedulesIt() {
        // Theme index 12 is stored before launch so the activity applies it while it is created;
        // the test expects index 12 to give AppThemeLightSkyBlue.
        prefs(DashboardActivity.class).edit().putInt("theme", 12).commit();
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        // A notification posted beforehand lets the test show that opening the dashboard cancels
        // it.
        notifications.notify(1, new Notification());
        // before % INTERVAL_DAY is the milliseconds since UTC midnight, so the offset below puts
        // local time at 22:00. At 09:00 UTC that is 79,200,000 − 32,400,000 = 46,800,000 ms, or
        // +13 hours; at 23:00 UTC it is −1 hour. The offset stays within ±22 hours, so the int
        // cast cannot overflow.
        long before = System.currentTimeMillis();
        // A zone in which it is now 22:00, long past the reminder's 10:10.
        TimeZone.setDefault(new SimpleTimeZone((int) (22 * 3600000L - before % AlarmManager.INTERVAL_DAY), "late"));

        // setup, pause and stop take the activity through creation and then leaving, so the
        // clearing on open and the scheduling on leave are both checked in one test.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().pause().stop().get();
        assertEquals(R.style.AppThemeLightSkyBlue, dashboard.getThemeResId());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // An ExactTime at or after before shows that leaving stored the current time.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getLong("ExactTime", 0) >= before);
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(app().getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The alarm repeats daily, and its first trigger falls within the next day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() > before);
        assertTrue(alarm.getTriggerAtMs() < before + AlarmManager.INTERVAL_DAY);
        // Passing null restores the JVM's default zone, so later tests do not run in the made-up
        // zone.
        TimeZone.setDefault(null);
    }

    @Test
    public void firstPlayAsksTheLevelThenPlayOpensTheGameInTheStoredOrientation() {
        DashboardActivity dashboard = start(DashboardActivity.class);
        // With no level chosen yet, playGame shows LevelSettingsDialog instead of starting a game.
        dashboard.playGame(null);
        Dialog levels = ShadowDialog.getLatestDialog();
        assertTrue(levels instanceof LevelSettingsDialog);
        // Applying the dialog starts MainActivity and also dismisses the dialog.
        levels.findViewById(R.id.bt_apply).performClick();
        assertEquals(MainActivity.class.getName(), startedClass());
        assertFalse(levels.isShowing());

        // Once a level is stored, playGame starts the game directly. Storing orientation false
        // switches the target to MainLandscapeActivity.
        dashboard.playGame(null);
        assertEquals(MainActivity.class.getName(), startedClass());
        GameHelper.saveBoolean("orientation", false);
        dashboard.playGame(null);
        assertEquals(MainLandscapeActivity.class.getName(), startedClass());

        // Resetting GameHelper.levelType to 0 brings the level dialog back and starts nothing.
        GameHelper.levelType = 0;
        dashboard.playGame(null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LevelSettingsDialog);
        assertNull(nextStarted());
    }

    @Test
    public void shareOffersTheStoreLink() {
        // The share row starts an ACTION_CHOOSER whose EXTRA_INTENT carries text containing the
        // store listing URL.
        start(DashboardActivity.class).findViewById(R.id.layout_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.brivator.sudokugame"));
    }

    @Test
    public void freeThemeIsStoredAndLockedThemeAsksForAShare() {
        DashboardActivity dashboard = start(DashboardActivity.class);
        // Picking light green stores theme 11 and dismisses the dialog. After the looper runs, the
        // activity is destroyed, and a new start shows AppThemeLightGreen.
        dashboard.findViewById(R.id.llTheme).performClick();
        Dialog themes = ShadowDialog.getLatestDialog();
        themes.findViewById(R.id.img_light_green).performClick();
        assertEquals(11, GameHelper.prefs.getInt("theme", 0));
        assertFalse(themes.isShowing());
        // idle lets the queued destruction run before isDestroyed is checked.
        idle();
        assertTrue(dashboard.isDestroyed());
        dashboard = start(DashboardActivity.class);
        assertEquals(R.style.AppThemeLightGreen, dashboard.getThemeResId());

        dashboard.findViewById(R.id.llTheme).performClick();
        // The premium wooden theme leaves the stored theme at 11 and opens a share dialog instead.
        // Sharing from that dialog sets theme_shared and starts a chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_premium_wooden).performClick();
        assertEquals(11, GameHelper.prefs.getInt("theme", 0));
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.bt_share_app).performClick();
        assertTrue(GameHelper.prefs.getBoolean("theme_shared", false));
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    }

    /** An installed app whose share screen's class name holds name. */
    public static void installShareTarget(String name) {
        // The ResolveInfo is filed under ACTION_SEND with type text/plain, so queries for
        // plain-text share targets return it. The package name is set on both activityInfo and its
        // applicationInfo.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "com." + name + ".Share";
        info.activityInfo.packageName = "com." + name;
        info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com." + name;
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
    }

    /**
     * Runs the locked-theme flow once: onThemeLocked shows the share dialog, then its share button
     * is clicked.
     */
    private static void shareLockedTheme(DashboardActivity dashboard) {
        dashboard.onThemeLocked();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_share_app).performClick();
    }

    @Test
    public void whatsAppUnlocksOnTheThirdShareAndFacebookOnTheFirst() {
        // With com.whatsapp as the only share target, the first two shares leave theme_shared
        // false. The third share sets it, with what_app_counter at 3 and the started intent aimed
        // at that package.
        installShareTarget("whatsapp");
        DashboardActivity dashboard = start(DashboardActivity.class);
        shareLockedTheme(dashboard);
        shareLockedTheme(dashboard);
        assertFalse(GameHelper.prefs.getBoolean("theme_shared", false));
        shareLockedTheme(dashboard);
        assertTrue(GameHelper.prefs.getBoolean("theme_shared", false));
        assertEquals(3, GameHelper.prefs.getInt("what_app_counter", 0));
        assertEquals("com.whatsapp", nextStarted().getComponent().getPackageName());

        // Removing the com.whatsapp entry leaves com.facebook as the only target. theme_shared is
        // reset, so a single share must set it again.
        shadowOf(app().getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), "com.whatsapp");
        installShareTarget("facebook");
        GameHelper.saveBoolean("theme_shared", false);
        shareLockedTheme(dashboard);
        assertTrue(GameHelper.prefs.getBoolean("theme_shared", false));
    }

    @Test
    public void achievementsAndSettingsOpenTheirScreens() {
        DashboardActivity dashboard = start(DashboardActivity.class);
        // Achievements is reached through its row's click and settings through the method with a
        // null view; each call starts its own screen.
        dashboard.findViewById(R.id.llachivement).performClick();
        assertEquals(AchievementsActivity.class.getName(), startedClass());
        dashboard.settings(null);
        assertEquals(SettingsActivity.class.getName(), startedClass());
    }

    @Test
    public void rateUsOpensTheStoreAppOrElseTheWebPage() {
        DashboardActivity dashboard = start(DashboardActivity.class);
        // Activity checks are still off here, so the market intent starts although nothing
        // resolves it.
        dashboard.rateUs(null);
        assertEquals("market://details?id=com.brivator.sudokugame", nextStarted().getDataString());

        // With checkActivities(true), starting an intent that nothing resolves throws
        // ActivityNotFoundException. Only the web URL gets a resolver, so the second rateUs call
        // must fall back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.brivator.sudokugame"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.browser";
        browser.activityInfo.name = "com.browser.Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
        dashboard.rateUs(null);
        assertEquals(web.getDataString(), nextStarted().getDataString());
    }

    @Test
    public void otherAppsMenuOpensTheDeveloperPage() {
        DashboardActivity dashboard = start(DashboardActivity.class);
        // llTheme serves only as the popup's anchor view.
        dashboard.otherApp(dashboard.findViewById(R.id.llTheme));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());
        // The item click is fired through the shadow's listener with the action_other_apps item,
        // not by a tap.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_other_apps));
        assertTrue(nextStarted().getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void backLeavesUntilTheRateThresholdThenAsksOnce() {
        DashboardActivity dashboard = start(DashboardActivity.class);
        // At the default level, the back key finishes the activity without showing a dialog.
        dashboard.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(dashboard.isFinishing());

        // A levelId of 40 reaches the rate threshold, so back shows RateUsDialog. Ask later then
        // stores rate_us_later as 140 for level 40 and clears showRateDialog.
        GameHelper.levelId = 40;
        dashboard = start(DashboardActivity.class);
        dashboard.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateUsDialog);
        rate.findViewById(R.id.bt_ask_later).performClick();
        assertEquals(140, GameHelper.prefs.getInt("rate_us_later", 0));
        assertFalse(dashboard.showRateDialog);

        // After ask later, a fresh start at level 40 shows no rate dialog on back.
        dashboard = start(DashboardActivity.class);
        dashboard.onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog() instanceof RateUsDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateDialogRateOpensTheStoreAndNeverAsksAgain() {
        // Here levelId is set through the stored preference rather than through GameHelper's
        // field.
        prefs(DashboardActivity.class).edit().putInt("levelId", 40).commit();
        DashboardActivity dashboard = start(DashboardActivity.class);
        dashboard.onBackPressed();
        // Rate opens the market URI and stores rate_us false, and later starts keep showRateDialog
        // false.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply).performClick();
        assertEquals("market://details?id=com.brivator.sudokugame", nextStarted().getDataString());
        assertFalse(GameHelper.prefs.getBoolean("rate_us", true));
        assertFalse(start(DashboardActivity.class).showRateDialog);

        // rate_us is set back to true so the dialog can show again and the never-ask button can be
        // checked on its own.
        GameHelper.saveBoolean("rate_us", true);
        dashboard = start(DashboardActivity.class);
        dashboard.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_never_ask).performClick();
        assertFalse(GameHelper.prefs.getBoolean("rate_us", true));
    }

    /**
     * Backdates ExactTime by daysAgo whole days, then fires ReminderBroadcast directly. For
     * example, remind(5) sets it 5 × 86,400,000 ms before now.
     */
    private static void remind(long daysAgo) {
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putLong("ExactTime", System.currentTimeMillis() - daysAgo * AlarmManager.INTERVAL_DAY).commit();
        new ReminderBroadcast().onReceive(app(), new Intent(app(), ReminderBroadcast.class));
    }

    @Test
    public void reminderShowsOnlyAfterFourDaysAndRestartsTheCount() {
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        // Three days back posts nothing. Five days back posts notification 1 with the push title
        // and text strings and a content intent that opens DashboardActivity.
        remind(3);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        remind(5);
        Notification reminder = shadowOf(notifications).getNotification(1);
        assertEquals(app().getString(R.string.push_ContentTitle), shadowOf(reminder).getContentTitle().toString());
        assertEquals(app().getString(R.string.push_ContentText), shadowOf(reminder).getContentText().toString());
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        // After the reminder posts, ExactTime lies within a day of now, which restarts the count
        // of days.
        long stored = PreferenceManager.getDefaultSharedPreferences(app()).getLong("ExactTime", 0);
        assertTrue(System.currentTimeMillis() - stored < AlarmManager.INTERVAL_DAY);
    }
}
