// Stand-in for the ad SDK's interstitial holder: its controller e stays null until a load completes.
package c.c.b.b.e.a;

public class jl2 {
    public pj2 e;
}
