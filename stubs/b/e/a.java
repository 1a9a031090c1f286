/*
 * Stand-in for the shrunk ArrayMap that b.u.b_2 is built with (the shrunk copy is not served); it
 * hands on to androidx.collection.ArrayMap.
 */
package b.e;

import androidx.collection.ArrayMap;

public class a<K, V> extends ArrayMap<K, V> {
}
