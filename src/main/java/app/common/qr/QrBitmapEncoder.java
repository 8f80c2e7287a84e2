package app.common.qr;

import android.graphics.Bitmap;

import d.c.h.g_2;
import d.c.h.j_2;
import d.c.h.w.b_2;

import java.util.Hashtable;

public final class QrBitmapEncoder {

    public static Bitmap encodeBitmap(String contents, d.c.h.a_2 format, int desiredWidth, int desiredHeight) {
        // Hints stay null for Latin-1-only text, which leaves the writer on its default character
        // set.
        String encoding = guessAppropriateEncoding(contents);
        Hashtable<g_2, String> hints = null;
        if (encoding != null) {
            hints = new Hashtable<g_2, String>(2);
            hints.put(g_2.CHARACTER_SET, encoding);
        }
        j_2 writer = new j_2();
        // Encoding de datos
        b_2 result = writer.a(contents, format, desiredWidth, desiredHeight, hints);

        // Size is taken from the encoded result, not from the requested width and height.
        int width = result.c;
        int height = result.d;

        // Row-major layout: pixel (x, y) sits at y * width + x. For example, x=3, y=2 with width
        // 100 gives index 203.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Set modules become opaque black and clear ones opaque white.
                pixels[offset + x] = result.b(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    // UTF-8 when any character lies outside Latin-1, otherwise the writer's default
    private static String guessAppropriateEncoding(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
