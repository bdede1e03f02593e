// Stand-in for the ad SDK's ad request: carries nothing, since nothing is fetched.
package c.c.b.b.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    /** The request builder. */
    public static class a_2 {
        public a_2() {
        }
    }
}
