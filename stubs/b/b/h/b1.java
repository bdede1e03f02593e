// Stand-in for AppCompat's VectorEnabledTintResources: b_4 is its compat-vector switch.
package b.b.h;

public class b1 {
    public static boolean b_4;
}
