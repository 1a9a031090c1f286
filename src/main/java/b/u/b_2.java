package b.u;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

import app.text.StringUtils;

public class b_2 extends a {
    public int i;
    public final Parcel e;
    public final String h;

    public final int f;
    public final int g;
    public final SparseIntArray d;

    public int j;
    public int k;

    /**
     * Reads or writes from the parcel's current position up to its current dataSize.
     */
    public b_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public b_2(Parcel parcel, int startPosition, int size, String indent, ArrayMap<String, Method> methods, ArrayMap<String, Method> otherMethods, ArrayMap<String, Class> classes) {
        super(methods, otherMethods, classes);
        // i of -1 means no field is open, so a() patches nothing until l() opens one.
        this.i = -1;
        this.j = 0;
        this.d = new SparseIntArray();
        this.k = -1;
        this.e = parcel;
        this.f = startPosition;
        this.g = size;
        this.j = startPosition;
        this.h = indent;
    }

    // Goes back to the open field's length slot and writes how many bytes it took.
    @Override
    public void a() {
        // The length counts from the length slot, so it includes the length and id ints. A field
        // with 8 payload bytes stores 16.
        if (this.i >= 0) {
            int position = this.e.dataPosition();
            int lengthPosition = this.d.get(this.i);
            this.e.setDataPosition(lengthPosition);
            this.e.writeInt(position - lengthPosition);
            this.e.setDataPosition(position);
        }
    }

    @Override
    public a b() {
        // The child starts at the current position. It ends at g if no field has been read yet (j
        // == f), otherwise at j. Its indent gets two more spaces.
        return new b_2(this.e, this.e.dataPosition(), this.j == this.f ? this.g : this.j, StringUtils.appendBoth(new StringBuilder(), this.h, "  "), this.a_3, this.b, this.c_4);
    }

    // Walks the length-prefixed fields until the requested id is reached.
    @Override
    public boolean h(int i) {
        while (this.j < this.g) {
            int fieldId = this.k;
            if (fieldId == i) {
                return true;
            }
            // Ids are compared as decimal strings. Looking for 12 while at 3 returns false,
            // because "3" sorts after "12".
            if (String.valueOf(fieldId).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            this.e.setDataPosition(this.j);
            // Each field starts with its total length, so adding it moves j to the next field's
            // length slot.
            this.j += this.e.readInt();
            this.k = this.e.readInt();
        }
        return this.k == i;
    }

    @Override
    public void l(int i) {
        // The previous field is closed first, so its length covers everything written up to here.
        a();
        this.i = i;
        // This keeps the length slot's position so a() can overwrite the 0 placeholder later.
        this.d.put(this.i, this.e.dataPosition());
        this.e.writeInt(0);
        this.e.writeInt(this.i);
    }
}
