// Stand-in for Firebase Realtime Database's DataSnapshot: a.c is the node (getValue() = the value as
// Map/String/Long...), a() = getKey().
package d.c.d.m;

import java.util.AbstractMap;
import java.util.Map;

public class a_2 {
    public Indexed a = new Indexed();

    public a_2(String key, Object value) {
        a.c = new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    public String a() {
        return a.c.getKey();
    }

    public static class Indexed {
        public Map.Entry<String, Object> c;
    }
}
