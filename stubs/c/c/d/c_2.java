// Stand-in for the Firebase app: one offline instance that registers the crash-reporting component.
package c.c.d;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public final Components d = new Components();

    private c_2() {
        d.register(c.c.d.k.d_2.class, new c.c.d.k.d_2());
    }

    /** The one app instance. */
    public static c_2 b() {
        return INSTANCE;
    }

    /** Checks the app is usable; offline there is nothing to check. */
    public void a() {
    }

    /** The app's registered components, looked up by class. */
    public static class Components {
        private final Map<Class<?>, Object> components = new HashMap<>();

        void register(Class<?> type, Object component) {
            components.put(type, component);
        }

        public Object a(Class<?> type) {
            return components.get(type);
        }
    }
}
