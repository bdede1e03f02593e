// Stand-in for the ad SDK's rewarded-ad internals: a its loader, b the Context.
package c.c.b.b.e.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.c.b.b.a.m;

public class uh {
    public final Loader a;
    public final Context b;

    public uh(Context context, Runnable onLoaded) {
        this.b = context;
        this.a = new Loader(context, onLoaded);
    }

    public static class Loader {
        private final Context context;
        private final Runnable onLoaded;

        Loader(Context context, Runnable onLoaded) {
            this.context = context;
            this.onLoaded = onLoaded;
        }

        /**
         * Loads: completes on the main thread once the caller returns, then tells the callback.
         * The load fails when no network is connected by then.
         */
        public void G0(fl2 request, xh callback) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> {
                NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    callback.callback.a(new m());
                    return;
                }
                onLoaded.run();
                callback.callback.b();
            });
        }
    }
}
