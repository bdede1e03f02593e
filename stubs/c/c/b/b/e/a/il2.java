// Stand-in for the ad SDK's internal request builder: d holds the test device ids.
package c.c.b.b.e.a;

import java.util.HashSet;
import java.util.Set;

public class il2 {
    public final Set<String> d = new HashSet<>();
}
