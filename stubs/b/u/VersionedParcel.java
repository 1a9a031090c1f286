/*
 * Stand-in for the base of b.u.b_2, androidx's VersionedParcel: the library's class asks its
 * subclasses for many more members than b_2 implements. It holds the three caches b_2 hands on to
 * its sub-parcels, and names the calls b_2 makes.
 */
package b.u;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public abstract class VersionedParcel {
    public final ArrayMap<String, Method> readCache;
    public final ArrayMap<String, Method> writeCache;
    public final ArrayMap<String, Class> parcelizerCache;

    public VersionedParcel(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    // Closes the field that is open.
    public abstract void closeField();

    // Returns a reader or writer for the sub-parcel that starts here.
    public abstract VersionedParcel createSubParcel();

    // Moves to the field with this id, and tells whether it is there.
    public abstract boolean readField(int id);

    // Opens a field with this id.
    public abstract void setOutputField(int id);
}
