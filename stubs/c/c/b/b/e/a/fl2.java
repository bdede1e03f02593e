// Stand-in for the ad SDK's internal ad request: nothing is fetched, so it carries nothing.
package c.c.b.b.e.a;

public class fl2 {
    public fl2(il2 builder) {
    }
}
