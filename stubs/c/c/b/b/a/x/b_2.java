// Stand-in for the ad SDK's initialisation status.
package c.c.b.b.a.x;

public class b_2 {
}
