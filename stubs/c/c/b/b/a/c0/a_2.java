// Stand-in for the ad SDK's reward item.
package c.c.b.b.a.c0;

public class a_2 {
}
