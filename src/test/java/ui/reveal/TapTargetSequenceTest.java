/*
 * Checks TapTargetSequence over a plain activity holding two buttons. Each step shows a TapTarget
 * overlay as the last child of the window's decor view, a tap moves on to the next step, and
 * progress is kept per id in SequenceStore. sequence() builds the two-step "tour", shown idles and
 * returns the newest overlay after checking its title, and overlays counts the TapTarget children.
 * The tests walk both steps, resume after an interruption and check that a finished sequence shows
 * nothing.
 */
package ui.reveal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TapTargetSequenceTest {
    Activity activity;
    ViewGroup decor;
    Button first;
    Button second;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        first = new Button(activity);
        second = new Button(activity);
        layout.addView(first);
        layout.addView(second);
        activity.setContentView(layout);
        decor = (ViewGroup) activity.getWindow().getDecorView();
    }

    TapTargetSequence sequence() {
        return new TapTargetSequence(activity, "tour")
                .addTarget(first, "Primero", "Uno", "a")
                .addTarget(second, "Segundo", "Dos", "b");
    }

    TapTarget shown(String title) {
        shadowOf(Looper.getMainLooper()).idle();
        // The newest overlay is taken to be the decor's last child, so nothing else may be added
        // to the decor after it.
        TapTarget target = (TapTarget) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(View.VISIBLE, target.getVisibility());
        assertSame(decor, target.getParent());
        assertEquals(title, target.title.getText().toString());
        return target;
    }

    void tap(TapTarget target) {
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    int overlays() {
        int count = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TapTarget) count++;
        }
        return count;
    }

    @Test
    public void tapsWalkThroughTheTargets() {
        sequence().resume();
        TapTarget target = shown("Primero");
        assertEquals("Uno", target.description.getText().toString());
        tap(target);
        // A count of 1 while "Segundo" is on top means the first overlay was removed when the
        // second appeared.
        assertEquals(1, overlays());
        tap(shown("Segundo"));
        assertEquals(0, overlays());
    }

    @Test
    public void progressIsKeptPerId() {
        sequence().resume();
        tap(shown("Primero"));
        // Progress 1 after one tap is the index the next resume starts from.
        assertEquals(1, new SequenceStore(activity, "tour").getProgress());

        // A sequence stopped after the first tap resumes at the second.
        decor.removeView(shown("Segundo"));
        sequence().resume();
        tap(shown("Segundo"));
        assertEquals(0, overlays());
        // -1 marks the sequence as finished.
        assertEquals(-1, new SequenceStore(activity, "tour").getProgress());

        // A finished sequence never shows again.
        sequence().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, overlays());
    }
}
