/*
 * Stand-in for the shrunk base of b.u.b_2 (the shrunk copy is not served): it holds the three
 * caches b_2 hands on to its sub-parcels, and names the calls b_2 makes.
 */
package b.u;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public abstract class a {
    public final ArrayMap<String, Method> a_3;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c_4;

    public a(ArrayMap<String, Method> a_3, ArrayMap<String, Method> b, ArrayMap<String, Class> c_4) {
        this.a_3 = a_3;
        this.b = b;
        this.c_4 = c_4;
    }

    // Closes the field that is open.
    public abstract void a();

    // Returns a reader or writer for the sub-parcel that starts here.
    public abstract a b();

    // Moves to the field with this id, and tells whether it is there.
    public abstract boolean h(int i);

    // Opens a field with this id.
    public abstract void l(int i);
}
