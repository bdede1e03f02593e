// Stand-in for the ad SDK's ad controller: holds a loaded flag; offline there is nothing to pause.
package c.c.b.b.e.a;

import android.os.RemoteException;

public class pj2 {
    public boolean loaded;

    public void destroy() throws RemoteException {
        loaded = false;
    }

    public void pause() throws RemoteException {
    }

    public void resume() throws RemoteException {
    }

    /** Whether an ad is loaded. */
    public boolean i0() throws RemoteException {
        return loaded;
    }
}
