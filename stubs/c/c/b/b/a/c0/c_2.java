// Stand-in for the ad SDK's rewarded-ad show callbacks.
package c.c.b.b.a.c0;

public abstract class c_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(c.c.b.b.a.a_2 error) {
    }

    /** The ad was opened. */
    public void c() {
    }

    /** A reward was earned. */
    public void d(a_2 reward) {
    }
}
