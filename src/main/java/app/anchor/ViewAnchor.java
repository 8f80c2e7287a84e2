package app.anchor;

import android.graphics.Point;
import android.view.View;

public class ViewAnchor {
    public View view;

    public ViewAnchor(View view) {
        this.view = view;
    }

    // Read when asked, so the position is the one after the latest layout.
    public Point getCenter() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }

    public int getWidth() {
        return view.getWidth();
    }

    public int getHeight() {
        return view.getHeight();
    }
}
