// Stand-in for the ad SDK's rewarded-ad internals: a its loader, b the Context.
package c.c.b.b.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class uh {
    public final Loader a;
    public final Context b;

    public uh(Context context, Runnable onLoaded) {
        this.b = context;
        this.a = new Loader(onLoaded);
    }

    public static class Loader {
        private final Runnable onLoaded;

        Loader(Runnable onLoaded) {
            this.onLoaded = onLoaded;
        }

        /** Loads: completes on the main thread once the caller returns, then tells the callback. */
        public void G0(fl2 request, xh callback) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> {
                onLoaded.run();
                callback.callback.b();
            });
        }
    }
}
