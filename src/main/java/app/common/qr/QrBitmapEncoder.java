/*
 * Turns a text into an opaque black-and-white ARGB bitmap of a barcode using ZXing's
 * MultiFormatWriter. encodeBitmap first asks guessAppropriateEncoding whether a character-set hint
 * is needed, encodes the text into a BitMatrix, then copies each module into a pixel array row by
 * row. The bitmap takes the matrix's own size, which the writer may set larger than the requested
 * width and height. Encoding failures surface as WriterException to the caller.
 */
package app.common.qr;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public final class QrBitmapEncoder {

    public static Bitmap encodeBitmap(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight) throws WriterException {
        String encoding = guessAppropriateEncoding(contents);
        // Stays null when no hint is needed, letting the writer use its default character set.
        Hashtable<EncodeHintType, String> hints = null;
        if (encoding != null) {
            hints = new Hashtable<EncodeHintType, String>(2);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        // Encoding de datos
        BitMatrix result = writer.encode(contents, format, desiredWidth, desiredHeight, hints);

        // Sizes come from the matrix, not the requested values, because the writer can return a
        // larger matrix.
        int width = result.getWidth();
        int height = result.getHeight();

        // Row-major layout: pixel (x, y) lives at y * width + x, e.g. x=3, y=2 in a width-10
        // matrix is index 23.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Set modules become opaque black and unset ones opaque white; alpha is always
                // 0xFF.
                pixels[offset + x] = result.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        // Stride equals width because rows are packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    // UTF-8 when any character lies outside Latin-1, otherwise the writer's default
    private static String guessAppropriateEncoding(CharSequence contents) {
        // Checks UTF-16 units: "é" (0xE9) needs no hint while "€" (0x20AC) returns UTF-8;
        // surrogate halves are above 0xFF, so emoji also trigger UTF-8, and empty text returns
        // null.
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
