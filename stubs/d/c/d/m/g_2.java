// Stand-in for Firebase Realtime Database's FirebaseDatabase: c() = getInstance(), b() = getReference()
// (the root). Its data is the JSON file that the system property "somosucv.databaseFile" names.
package d.c.d.m;

import d.c.d.m.r.j_2;

public class g_2 {
    public static final g_2 instance = new g_2();

    public static g_2 c() {
        return instance;
    }

    public k_2 b() {
        return new k_2(this, new j_2(""), new k_2.Params(null), false);
    }

    public String file() {
        return System.getProperty("somosucv.databaseFile", "stubs/database.json");
    }
}
