// Stand-in for the ad SDK's ad error.
package c.c.b.b.a;

public class a_2 {
}
