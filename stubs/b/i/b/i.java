// Stand-in for AndroidX's NotificationCompat.Builder: a() builds a platform Notification from the
// fields set on it and on m.
package b.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class i {
    public final Context a;
    /** Title and text. */
    public CharSequence d;
    public CharSequence e;
    /** What a tap opens. */
    public PendingIntent f;
    public Bitmap g;
    /** Whether the time is shown. */
    public boolean i = true;
    public String k;
    public final Notification m = new Notification();

    public i(Context context, String channelId) {
        this.a = context;
        this.k = channelId;
    }

    public static CharSequence b(CharSequence text) {
        return text;
    }

    public void c(boolean autoCancel) {
        if (autoCancel) {
            m.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            m.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
    }

    public Notification a() {
        return new Notification.Builder(a, k)
                .setSmallIcon(m.icon)
                .setTicker(m.tickerText)
                .setContentTitle(d)
                .setContentText(e)
                .setContentIntent(f)
                .setLargeIcon(g)
                .setShowWhen(i)
                .setAutoCancel((m.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setSound(m.sound, m.audioAttributes)
                .build();
    }
}
