// Stand-in for the ad SDK's interstitial ad listener.
package c.c.b.b.a;

public abstract class c_2 {
    /** Called once the ad has loaded. */
    public void x() {
    }
}
