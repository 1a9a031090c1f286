package b.u;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

import app.text.StringUtils;

public class b_2 extends VersionedParcel {
    public int currentField;
    public final Parcel parcel;
    public final String indent;

    public final int startPosition;
    public final int end;
    public final SparseIntArray lengthPositions;

    public int nextRead;
    public int fieldId;

    /**
     * Reads or writes from the parcel's current position up to its current dataSize.
     */
    public b_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public b_2(Parcel parcel, int startPosition, int end, String indent, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        // currentField of -1 means no field is open, so closeField() patches nothing until
        // setOutputField() opens one.
        this.currentField = -1;
        this.nextRead = 0;
        this.lengthPositions = new SparseIntArray();
        this.fieldId = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.end = end;
        this.nextRead = startPosition;
        this.indent = indent;
    }

    // Goes back to the open field's length slot and writes how many bytes it took.
    @Override
    public void closeField() {
        // The length counts from the length slot, so it includes the length and id ints. A field
        // with 8 payload bytes stores 16.
        if (this.currentField >= 0) {
            int position = this.parcel.dataPosition();
            int lengthPosition = this.lengthPositions.get(this.currentField);
            this.parcel.setDataPosition(lengthPosition);
            this.parcel.writeInt(position - lengthPosition);
            this.parcel.setDataPosition(position);
        }
    }

    @Override
    public VersionedParcel createSubParcel() {
        // The child starts at the current position. It ends at end if no field has been read yet
        // (nextRead == startPosition), otherwise at nextRead. Its indent gets two more spaces.
        return new b_2(this.parcel, this.parcel.dataPosition(), this.nextRead == this.startPosition ? this.end : this.nextRead, StringUtils.appendBoth(new StringBuilder(), this.indent, "  "), this.readCache, this.writeCache, this.parcelizerCache);
    }

    // Walks the length-prefixed fields until the requested id is reached.
    @Override
    public boolean readField(int id) {
        while (this.nextRead < this.end) {
            if (this.fieldId == id) {
                return true;
            }
            // Ids are compared as decimal strings. Looking for 12 while at 3 returns false,
            // because "3" sorts after "12".
            if (String.valueOf(this.fieldId).compareTo(String.valueOf(id)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.nextRead);
            // Each field starts with its total length, so adding it moves nextRead to the next
            // field's length slot.
            this.nextRead += this.parcel.readInt();
            this.fieldId = this.parcel.readInt();
        }
        return this.fieldId == id;
    }

    @Override
    public void setOutputField(int id) {
        // The previous field is closed first, so its length covers everything written up to here.
        closeField();
        this.currentField = id;
        // This keeps the length slot's position so closeField() can overwrite the 0 placeholder
        // later.
        this.lengthPositions.put(this.currentField, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(this.currentField);
    }
}
