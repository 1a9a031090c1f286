/*
 * Checks under Robolectric that b_2 writes id-tagged fields into one android.os.Parcel and finds
 * them again by id, including a field written through a sub-parcel nested inside another field.
 */
package b.u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class b_2Test {
    // Fields opened with setOutputField and closed with closeField are found again with readField,
    // a sub-parcel with createSubParcel.
    @Test
    public void writtenFieldsAreFoundAgain() {
        Parcel parcel = Parcel.obtain();
        b_2 writer = new b_2(parcel);
        writer.setOutputField(1);
        parcel.writeInt(11);
        writer.setOutputField(3);
        VersionedParcel sub = writer.createSubParcel();
        sub.setOutputField(2);
        parcel.writeString("dentro");
        // The nested field is closed before the outer writer opens field 7, so "dentro" is written
        // as part of field 3.
        sub.closeField();
        writer.setOutputField(7);
        parcel.writeLong(77L);
        writer.closeField();

        parcel.setDataPosition(0);
        b_2 reader = new b_2(parcel);
        // The first read asks for field 3, not field 1, so readField has to move forward past a
        // field it was not asked for.
        assertTrue(reader.readField(3));
        VersionedParcel subReader = reader.createSubParcel();
        assertTrue(subReader.readField(2));
        assertEquals("dentro", parcel.readString());
        assertTrue(reader.readField(7));
        assertEquals(77L, parcel.readLong());
        // Id 9 was never written, so the search runs to the end of the data and gives false.
        assertFalse(reader.readField(9));

        // Field 1 is read with a new reader from position 0, because the first reader is already
        // past it.
        parcel.setDataPosition(0);
        reader = new b_2(parcel);
        assertTrue(reader.readField(1));
        assertEquals(11, parcel.readInt());
        parcel.recycle();
    }
}
