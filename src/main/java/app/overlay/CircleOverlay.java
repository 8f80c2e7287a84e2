/*
 * Draws a circle around an anchored view, reading the anchor's centre and size each time it draws.
 */
package app.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import app.anchor.ViewAnchor;

public class CircleOverlay {
    public static final int PADDING = 20;
    public ViewAnchor anchor;

    public CircleOverlay(ViewAnchor anchor) {
        this.anchor = anchor;
    }

    public int getRadius() {
        // Half the larger side plus PADDING; for example, a 100×60 view gives 50 + 20 = 70.
        return Math.max(anchor.getWidth(), anchor.getHeight()) / 2 + PADDING;
    }

    public void draw(Canvas canvas, Paint paint) {
        Point center = anchor.getCenter();
        canvas.drawCircle(center.x, center.y, getRadius(), paint);
    }
}
