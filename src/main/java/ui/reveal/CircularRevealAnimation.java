/*
 * Implements RevealAnimation with ViewAnimationUtils circular clip animations centred on the given
 * point. show grows the clip from radius 0 to the view's larger side and, when the animation
 * starts, makes the owning TapTarget visible and notifies TapTarget.onRevealStarted. hide shrinks
 * the clip from that radius to 0 and, when it ends, hides the target and calls onHideFinished.
 * Both methods rely on the callback being TapTarget's own implementation, which carries the target
 * to update.
 */
package ui.reveal;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.graphics.Point;
import android.view.View;
import android.view.ViewAnimationUtils;

public class CircularRevealAnimation implements RevealAnimation {

    /**
     * Requires API level 21, where createCircularReveal was added.
     */
    @TargetApi(21)
    @Override
    public void show(View view, Point center, long duration, final ShowCallback callback) {
        int startRadius = 0;
        // Larger side as the final radius, e.g. a 300 by 500 view grows to radius 500.
        int endRadius = view.getWidth() > view.getHeight() ? view.getWidth() : view.getHeight();

        Animator reveal = ViewAnimationUtils.createCircularReveal(view, center.x, center.y, startRadius, endRadius);
        reveal.setDuration(duration)
                .addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // The callback must be a TapTarget.ShowCallbackImpl; only that type
                        // exposes the target to update.
                        final TapTarget.ShowCallbackImpl castedCallback = (TapTarget.ShowCallbackImpl) callback;
                        final TapTarget target = castedCallback.target;

                        // Made visible only once the animation starts, when the clip radius is
                        // still 0, so the target does not appear fully before the reveal begins.
                        target.setVisibility(View.VISIBLE);
                        TapTarget.onRevealStarted(target);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

        reveal.start();
    }

    /**
     * Mirror of show: same radius rule, run in reverse, with the work done at the end instead of
     * the start.
     */
    @TargetApi(21)
    @Override
    public void hide(View view, Point center, long duration, final HideCallback callback) {

        int startRadius = view.getWidth() > view.getHeight() ? view.getWidth() : view.getHeight();
        int endRadius = 0;

        Animator reveal = ViewAnimationUtils.createCircularReveal(view, center.x, center.y, startRadius, endRadius);
        reveal.setDuration(duration)
                .addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The callback must be a TapTarget.HideCallbackImpl so the target can be
                        // reached here.
                        final TapTarget.HideCallbackImpl castedCallback = (TapTarget.HideCallbackImpl) callback;
                        final TapTarget target = castedCallback.target;

                        // Animator calls onAnimationEnd after a cancel too, so a cancelled hide
                        // still leaves the target invisible and finished.
                        target.setVisibility(View.INVISIBLE);
                        target.onHideFinished();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
        reveal.start();
    }
}
