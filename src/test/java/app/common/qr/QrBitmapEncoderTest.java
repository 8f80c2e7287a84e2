/*
 * Checks that QrBitmapEncoder.encodeBitmap gives a bitmap whose size and every pixel match a ZXing
 * BitMatrix: opaque black where a module is set and opaque white elsewhere.
 */
package app.common.qr;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrBitmapEncoderTest {

    static void assertSameModules(String contents, Map<EncodeHintType, ?> hints) throws Exception {
        Bitmap bitmap = QrBitmapEncoder.encodeBitmap(contents, BarcodeFormat.QR_CODE, 120, 120);
        // The reference matrix gets the hints but the encoder gets none, so a match shows the
        // encoder arrives at the same encoding by itself.
        BitMatrix matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, 120, 120, hints);
        assertEquals(matrix.getWidth(), bitmap.getWidth());
        assertEquals(matrix.getHeight(), bitmap.getHeight());
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                assertEquals(matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF, bitmap.getPixel(x, y));
            }
        }
    }

    @Test
    public void pixelsFollowTheMatrixForLatin1AndUtf8Text() throws Exception {
        assertSameModules("7000123456 Perú", null);
        // The second text is not Latin-1, so it is compared against an explicit UTF-8 encoding;
        // the first fits the default and uses no hints.
        assertSameModules("Carné 学生 7000123456", Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
    }
}
