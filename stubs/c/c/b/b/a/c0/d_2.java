// Stand-in for the ad SDK's rewarded-ad load callbacks.
package c.c.b.b.a.c0;

public abstract class d_2 {
    /** The load failed. */
    public void a(c.c.b.b.a.m error) {
    }

    /** The ad loaded. */
    public void b() {
    }
}
