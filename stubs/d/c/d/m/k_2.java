// Stand-in for Firebase Realtime Database's DatabaseReference/Query: a(child) = child(),
// a(listener) = addValueEventListener(); fields a = database, b = path, c = query params,
// d_4 = orderBy already called. Each listener added reads the database file again and gets the
// snapshot of its path on the main thread.
package d.c.d.m;

import android.os.Handler;
import android.os.Looper;

import d.c.d.m.r.j_2;
import d.c.d.m.t.o;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class k_2 {
    public g_2 a;
    public j_2 b;
    public Params c;
    public boolean d_4;

    public k_2(g_2 a, j_2 b, Params c, boolean d_4) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d_4 = d_4;
    }

    public k_2 a(String child) {
        d.c.d.m.r.u0.n.a(child);
        return new k_2(a, b.a(child), c, false);
    }

    public n a(final n listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            Object node = toValue(new JSONObject(new String(Files.readAllBytes(new File(a.file()).toPath()), StandardCharsets.UTF_8)));
            for (String segment : b.a) {
                node = node instanceof Map ? ((Map) node).get(segment) : null;
            }
            final a_2 snapshot = new a_2(b.a.isEmpty() ? null : b.a.get(b.a.size() - 1), node);
            handler.post(() -> listener.a(snapshot));
        } catch (Exception e) {
            final b_2 error = new b_2(e.toString());
            handler.post(() -> listener.a(error));
        }
        return listener;
    }

    static Object toValue(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        return json == JSONObject.NULL ? null : json;
    }

    // Query params: the index the query is ordered by.
    public static class Params {
        public final o index;

        public Params(o index) {
            this.index = index;
        }

        public Params a(o index) {
            return new Params(index);
        }
    }
}
