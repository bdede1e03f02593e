// Stand-in for the ad SDK's banner size.
package c.c.b.b.a;

public class f_2 {
    /** The standard banner. */
    public static final f_2 l = new f_2();
}
