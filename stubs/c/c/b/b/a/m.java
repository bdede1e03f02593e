// Stand-in for the ad SDK's load error.
package c.c.b.b.a;

public class m extends a_2 {
}
