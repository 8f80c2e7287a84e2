/*
 * Reveals and hides with a plain alpha fade. show fades the view in from transparent, and hide
 * fades it out. Each reaches its TapTarget by casting the callback, so the callback must be
 * TapTarget's own callback classes or the cast throws.
 */
package ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Point;
import android.view.View;

public class LegacyRevealAnimation implements RevealAnimation {

    @Override
    public void show(View view, Point center, long duration, final ShowCallback callback) {
        // Starts transparent so the fade begins from nothing; TapTarget.show left the view
        // INVISIBLE, and onAnimationStart makes it visible.
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                TapTarget target = ((TapTarget.ShowCallbackImpl) callback).target;
                target.setVisibility(View.VISIBLE);
                // Taps are enabled when the fade-in starts, so a tap during the fade already
                // dismisses the target.
                TapTarget.onRevealStarted(target);
            }
        });
    }

    @Override
    public void hide(View view, Point center, long duration, final HideCallback callback) {
        view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                TapTarget target = ((TapTarget.HideCallbackImpl) callback).target;
                target.setVisibility(View.INVISIBLE);
                // Removal and the listener call happen only after the fade-out ends.
                target.onHideFinished();
            }
        });
    }
}
