/*
 * Tests MyCode under Robolectric by checking what it builds: each test that reads the matrix or
 * image sizes calls buildCode first. The checks decode the matrix with ZXing's Code 128 reader,
 * compare sizes, copy the object through a Parcel, and compare toString output.
 */
package com.pes.barcodegenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.zxing.oned.Code128Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCodeTest {

    /**
     * Decodes only row 0 of the matrix; decodeRow throws when no Code 128 symbol is found, which
     * fails the calling test.
     */
    private static String readRow(MyCode code) throws Exception {
        return new Code128Reader().decodeRow(0, code.getMatrix().getRow(0, null), null).getText();
    }

    @Test
    public void generateEncodesTextAtRequestedHeight() throws Exception {
        MyCode code = new MyCode("PES-42", 300, 100, 0xFF000000, "/tmp/a.png");
        code.buildCode();
        assertEquals("PES-42", readRow(code));
        assertEquals(100, code.getImageSizeY());
        // The test expects the image width to match the matrix width, not the requested 300.
        assertEquals(code.getMatrix().getWidth(), code.getImageSizeX());
    }

    @Test
    public void changeAndRebuildGivesNewMatrixAndRealWidth() throws Exception {
        MyCode code = new MyCode("PES-42", 300, 100, 0, "a.png");
        code.buildCode();
        code.setText("another text");
        code.setSizeX(10);
        code.buildCode();
        assertEquals("another text", readRow(code));
        // After setSizeX(10) and a rebuild, the width is expected to stay above 10, because the
        // new symbol needs more columns than that.
        assertTrue(code.getImageSizeX() > 10);
    }

    @Test
    public void parcelCarriesFieldsAndRebuildsMatrix() {
        MyCode code = new MyCode("PES-42", 200, 50, 0xFF0000FF, "/sd/code.png");
        code.buildCode();
        Parcel parcel = Parcel.obtain();
        code.writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts where writing began.
        parcel.setDataPosition(0);
        MyCode copy = MyCode.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(code.toString(), copy.toString());
        assertEquals(50, copy.getSizeY());
        // The copy's matrix must equal the original's, though buildCode is never called on the
        // copy.
        assertEquals(code.getMatrix(), copy.getMatrix());
    }

    @Test
    public void describeGivesFileTextSizeColorAndImageSize() {
        MyCode code = new MyCode("PES-42", 300, 100, 7, "code.png");
        code.buildCode();
        // 30000 is the requested 300 times 100; the expected text has no space between the color
        // and "image size".
        assertEquals("File Name: code.png Text: PES-42 size: 30000 color: 7image size: "
                + code.getImageSizeX(), code.toString());
    }

    /**
     * buildCode is expected to throw IllegalArgumentException from the encoder when the text is
     * empty.
     */
    @Test(expected = IllegalArgumentException.class)
    public void emptyTextIsRejectedByEncoder() {
        new MyCode("", 300, 100, 0, "code.png").buildCode();
    }
}
