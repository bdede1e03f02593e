// Stand-in for the Firebase crash-reporting component: offline, records nothing.
package c.c.d.k;

public class d_2 {
}
