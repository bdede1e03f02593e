// Stand-in for AndroidX's Lifecycle: the current state b_4 of its owner.
package b.o;

public class e_2 {
    public b_2 b_4 = b_2.INITIALIZED;

    public enum b_2 {
        DESTROYED, INITIALIZED, CREATED
    }
}
