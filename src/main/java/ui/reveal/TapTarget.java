/*
 * Full-window overlay that dims the activity, cuts a clear circle around an anchored view, and
 * shows a title and description above or below it. Before show, callers must set the anchor, the
 * shape and the animation factory, because the posted runnable, onLayout and onDraw all use them.
 * show adds the overlay to the decor view and posts the reveal. The animation's start enables
 * taps, a tap runs the hide animation, and onHideFinished removes the overlay and notifies the
 * DetachedListener. The anchor's centre and the shape's radius are read on every layout and draw,
 * so the cut-out follows the anchor after a relayout.
 */
package ui.reveal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.anchor.ViewAnchor;
import app.overlay.CircleOverlay;

public class TapTarget extends FrameLayout implements View.OnClickListener {

    public ViewAnchor anchor;
    public CircleOverlay shape;
    public RevealAnimation animationFactory;
    public boolean useLegacyAnimation = false;
    public String id;
    public LinearLayout content;
    public TextView title;
    public TextView description;
    public int overlayColor;
    public long duration;
    /**
     * With CLEAR, whatever is drawn with this paint turns the pixels beneath it transparent.
     */
    public Paint eraser;
    public DetachedListener listener;
    /**
     * Set only in onClick, and reported to the listener; it stays false unless a tap started the
     * hide.
     */
    public boolean userInitiated = false;

    public TapTarget(Context context) {
        super(context);
        // onDraw is skipped for a FrameLayout unless it is told it draws.
        setWillNotDraw(false);
        eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // These values are in pixels, not dp, so the padding looks smaller on denser screens.
        content.setPadding(48, 24, 48, 24);
        title = new TextView(context);
        title.setTextSize(22);
        description = new TextView(context);
        description.setTextSize(16);
        content.addView(title);
        content.addView(description);
        // The content spans the full width and wraps its height; its vertical position is set in
        // onLayout.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Applies the default colours and duration; a later setConfig call replaces them.
        setConfig(new TapTargetConfig());
    }

    public static void applyTitle(TapTarget target, String title) {
        target.title.setText(title);
    }

    public static void applyId(TapTarget target, String id) {
        target.id = id;
    }

    public static void applyDescription(TapTarget target, String description) {
        target.description.setText(description);
    }

    // Taps dismiss the target only once it shows.
    public static void onRevealStarted(TapTarget target) {
        target.setOnClickListener(target);
    }

    public void setTarget(ViewAnchor anchor) {
        this.anchor = anchor;
    }

    public void setShape(CircleOverlay shape) {
        this.shape = shape;
    }

    public void setAnimationFactory(RevealAnimation animationFactory) {
        this.animationFactory = animationFactory;
    }

    /**
     * Values are copied out of the config, so later changes to that object have no effect; the new
     * overlay colour shows on the next draw.
     */
    public void setConfig(TapTargetConfig config) {
        overlayColor = config.overlayColor;
        title.setTextColor(config.titleColor);
        description.setTextColor(config.descriptionColor);
        duration = config.duration;
    }

    public void setDetachedListener(DetachedListener listener) {
        this.listener = listener;
    }

    /**
     * Requires setTarget, setShape and setAnimationFactory first; without them, the first layout
     * or the posted runnable throws a NullPointerException.
     */
    public void show(Activity activity) {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // An INVISIBLE view is still measured and laid out, so the sizes are ready when the reveal
        // starts.
        setVisibility(INVISIBLE);
        // Posted so the animation starts after the overlay has been laid out and has its size.
        post(new Runnable() {
            @Override
            public void run() {
                // The centre is read when the runnable runs, after layout, rather than when show
                // is called.
                animationFactory.show(TapTarget.this, anchor.getCenter(), duration, new ShowCallbackImpl(TapTarget.this));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Cleared (the overlay stays clickable) so a second tap cannot hide it twice.
        setOnClickListener(null);
        userInitiated = true;
        // The hide uses the same duration as the reveal.
        animationFactory.hide(this, anchor.getCenter(), duration, new HideCallbackImpl(this));
    }

    public void onHideFinished() {
        ((ViewGroup) getParent()).removeView(this);
        if (listener != null) {
            listener.onTargetDismissed(this, userInitiated);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The text goes below the circle when the anchor is in the upper half, above it otherwise.
        int y = anchor.getCenter().y;
        int radius = shape.getRadius();
        // Example: with an overlay 1000 high, an anchor centred at y 200 and radius 70, the
        // content top is 270; at y 800 with content 150 high, it is 800 − 70 − 150 = 580.
        content.setY(y < getHeight() / 2 ? y + radius : y - radius - content.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn on a layer so CLEAR cuts through the dimming only, not the activity beneath.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // Fills the whole layer with the dimming colour, 0xDD000000 by default.
        canvas.drawColor(overlayColor);
        // Drawing with the eraser clears the circle inside the layer back to transparent.
        shape.draw(canvas, eraser);
        // Merges the layer onto the canvas, so the activity shows through the cleared circle.
        canvas.restoreToCount(layer);
    }

    /**
     * Carries the TapTarget to the animation, which casts the callback to reach it.
     */
    public static class ShowCallbackImpl implements RevealAnimation.ShowCallback {
        public TapTarget target;

        public ShowCallbackImpl(TapTarget target) {
            this.target = target;
        }
    }

    public static class HideCallbackImpl implements RevealAnimation.HideCallback {
        public TapTarget target;

        public HideCallbackImpl(TapTarget target) {
            this.target = target;
        }
    }
}
