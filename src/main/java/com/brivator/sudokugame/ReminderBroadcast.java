/*
 * Posts a reminder notification when more than four days have passed since the timestamp stored
 * under "ExactTime" in the default shared preferences, and otherwise does nothing. On each
 * broadcast it compares the current wall-clock time with that stamp. When the gap is long enough
 * it creates the channel where needed, fills an i builder with icons, texts, sound and a
 * PendingIntent that opens DashboardActivity, and posts the result. It then stores the current
 * time as the new stamp, so the next wait starts from that notification.
 */
package com.brivator.sudokugame;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import b.i.b.i;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ReminderBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Wall-clock time in epoch milliseconds; it is compared with the stored stamp and, after a
        // notification, saved as the new stamp.
        long current_time = Calendar.getInstance().getTime().getTime();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // A missing stamp reads as 0, so the elapsed time equals the whole current epoch time and
        // the first broadcast always notifies. A clock set back before the stamp gives a negative
        // value and no notification.
        long before_time = sharedPreferences.getLong("ExactTime", 0);

        long elapsed_time = current_time - before_time;

        long totalSecond = TimeUnit.MILLISECONDS.toSeconds(elapsed_time);

        // 345600 seconds is 4 × 86400, four days. The stamp is only rewritten after posting, so
        // broadcasts within four days of the last notification fall through without effect.
        if (totalSecond > 345600) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String channelId = "task_channel";

        Intent dashboardIntent = new Intent(context, DashboardActivity.class);

        // Request code 1 with FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and
        // replaces its extras instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, dashboardIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Notification channels only exist from Android O. The id is the same string handed to the
        // builder and later stored in builder.k.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "task_name";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            notificationManager.createNotificationChannel(mChannel);
        }

        String tickerText = context.getResources().getString(R.string.app_name);

        i builder = new i(context, channelId);
        Notification notification = builder.m;
        notification.tickerText = i.b(tickerText);

        // From Lollipop the ic_super_sudoku small icon is used and a large bitmap is attached.
        // Older versions take the else branch, which has another small icon, no large icon and no
        // builder.k.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            notification.icon = R.drawable.ic_super_sudoku;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_push_large);

            // Scale the large icon down to the maximum compat notification size
            if (bitmap != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                Resources resources = builder.a.getResources();
                int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
                    // Math.max(1, ...) keeps a zero dimension from dividing by zero. Example: a
                    // 256×128 bitmap with 64×64 limits gives scale min(0.25, 0.5) = 0.25 and,
                    // rounding up, a 64×32 result.
                    double scale = Math.min((double) maxWidth / Math.max(1, bitmap.getWidth()),
                            (double) maxHeight / Math.max(1, bitmap.getHeight()));
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scale),
                            (int) Math.ceil(bitmap.getHeight() * scale), true);
                }
            }

            builder.g = bitmap;
            builder.k = channelId;

        }
        else{
            notification.icon = R.drawable.push_issue_reporter;
        }

        builder.d = i.b(context.getString(R.string.push_ContentTitle));
        builder.e = i.b(context.getString(R.string.push_ContentText));

        builder.c(true);
        notification.sound = soundUri;
        // The default stream; from Lollipop the audio attributes below describe the sound.
        notification.audioStreamType= Notification.STREAM_DEFAULT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

        }
            builder.f = pendingIntent;
            builder.i = true;
            // The notification id is fixed at 1, so a new reminder replaces any earlier one still
            // on screen.
            notificationManager.notify(1, builder.a());

          // Saving after notify restarts the four-day wait. commit() writes synchronously on the
          // receiver's thread, and its boolean result is ignored.
          SharedPreferences.Editor editor = sharedPreferences.edit();
          editor.putLong("ExactTime", current_time);
          editor.commit();
        }



    }
}
