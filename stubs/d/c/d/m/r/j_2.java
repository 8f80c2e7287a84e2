// Stand-in for Firebase Realtime Database's Path: the segments of a "/"-separated path.
package d.c.d.m.r;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public final List<String> a = new ArrayList<>();

    public j_2(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                a.add(segment);
            }
        }
    }

    public j_2 a(String child) {
        return new j_2(this + "/" + child);
    }

    public int size() {
        return a.size();
    }

    @Override
    public String toString() {
        return String.join("/", a);
    }
}
