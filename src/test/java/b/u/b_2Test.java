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
    // J17: fields written with l and closed with a are found again with h, a sub-parcel with b.
    @Test
    public void writtenFieldsAreFoundAgain() {
        Parcel parcel = Parcel.obtain();
        b_2 writer = new b_2(parcel);
        writer.l(1);
        parcel.writeInt(11);
        writer.l(3);
        a sub = writer.b();
        sub.l(2);
        parcel.writeString("dentro");
        sub.a();
        writer.l(7);
        parcel.writeLong(77L);
        writer.a();

        parcel.setDataPosition(0);
        b_2 reader = new b_2(parcel);
        assertTrue(reader.h(3));
        a subReader = reader.b();
        assertTrue(subReader.h(2));
        assertEquals("dentro", parcel.readString());
        assertTrue(reader.h(7));
        assertEquals(77L, parcel.readLong());
        assertFalse(reader.h(9));

        parcel.setDataPosition(0);
        reader = new b_2(parcel);
        assertTrue(reader.h(1));
        assertEquals(11, parcel.readInt());
        parcel.recycle();
    }
}
