/*
 * Shows a queue of TapTarget hints one at a time and persists how far the user got in a
 * SequenceStore keyed by the sequence id. addTarget builds each target with default shape and
 * animation; resume drops targets already completed according to the store and shows the next;
 * each user dismissal reaches onTargetDismissed, which saves the new count and shows the following
 * target. The stored progress is -1 once the queue runs empty, and a later resume then shows
 * nothing.
 */
package ui.reveal;

import android.app.Activity;
import android.view.View;

import app.anchor.ViewAnchor;
import app.overlay.CircleOverlay;

import java.util.LinkedList;
import java.util.Queue;

public class TapTargetSequence implements DetachedListener {

    public Activity activity;
    public Queue<TapTarget> pending;
    /**
     * Set to true by the constructor, so the store is consulted on resume and written when the
     * queue empties.
     */
    public boolean queueEnabled = false;
    /**
     * Number of targets the user has dismissed; this value is what gets saved as progress.
     */
    public int completedCount = 0;
    public SequenceStore store;
    /**
     * Applied only to targets added after it is set.
     */
    public TapTargetConfig config;
    public TapTargetSequence(Activity activity, String id) {
        this.activity = activity;
        this.pending = new LinkedList<TapTarget>();
        queueEnabled = true;
        store = new SequenceStore(this.activity, id);
    }
    /**
     * Targets are shown in the order they are added; returns this so calls can be chained.
     */
    public TapTargetSequence addTarget(View anchor, String title, String description, String id) {
        TapTarget target = new TapTarget(activity);
        target.setTarget(new ViewAnchor(anchor));
        TapTarget.applyTitle(target, title);
        TapTarget.applyId(target, id);
        TapTarget.applyDescription(target, description);
        // Shape
        if (target.shape == null) {
            target.setShape(new CircleOverlay(
                    target.anchor
            ));
        }
        // Animation factory
        if (target.animationFactory == null) {
            // Circular reveal unless the target asks for the legacy animation.
            target.setAnimationFactory(!target.useLegacyAnimation ? new CircularRevealAnimation() : new LegacyRevealAnimation());
        }
        if (config != null) {
            target.setConfig(config);
        }
        pending.add(target);
        return this;
    }
    /**
     * Call after every addTarget, since skipping removes from the current queue; e.g. stored
     * progress 2 with four targets drops the first two and shows the third, while stored 0 skips
     * nothing.
     */
    public void resume() {
        if(queueEnabled) {
            // -1 marks a sequence finished earlier, so nothing is shown again.
            boolean hasCompleted = (store.getProgress() == -1);
            if(hasCompleted) {
                return;
            }
            completedCount = store.getProgress();
            if(completedCount > 0) {
                for(int i = 0; i < completedCount; i++) {
                    // poll on an empty queue returns null, so stored progress larger than the
                    // queue simply empties it.
                    pending.poll();
                }
            }
        }
        // With no targets at all showNext is not called, so -1 is not stored in that case.
        if(pending.size() > 0) {
            showNext();
        }
    }
    public final void showNext() {
        // A finishing activity shows nothing more, and the whole sequence is recorded as done only
        // when no target is left.
        if(pending.size() > 0 && !activity.isFinishing()) {
            TapTarget target = pending.remove();
            // Registering this sequence makes the target's dismissal come back to
            // onTargetDismissed, which drives the next step.
            target.setDetachedListener(this);
            target.show(activity);
        } else if(queueEnabled && pending.size() == 0) {
            store.setProgress(-1);
        }
    }
    @Override
    public void onTargetDismissed(TapTarget target, boolean userInitiated) {
        target.setDetachedListener(null);
        if (userInitiated) {
            if (store != null) {
                completedCount++;
                store.setProgress(completedCount);
            }
            showNext();
        }
    }
}
