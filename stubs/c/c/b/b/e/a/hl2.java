// Stand-in for the ad SDK's banner holder: its controller h stays null until the first load.
package c.c.b.b.e.a;

public class hl2 {
    public pj2 h;
}
