/*
 * Contract for animating a view in or out around a centre point over a duration; both callback
 * interfaces are empty markers.
 */
package ui.reveal;

import android.graphics.Point;
import android.view.View;

public interface RevealAnimation {
    void show(View target, Point center, long duration, ShowCallback callback);

    void hide(View target, Point center, long duration, HideCallback callback);

    interface ShowCallback {
    }

    interface HideCallback {
    }
}
