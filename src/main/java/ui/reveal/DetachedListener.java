/*
 * Told when a TapTarget has been removed, and whether a user tap caused it.
 */
package ui.reveal;

public interface DetachedListener {
    void onTargetDismissed(TapTarget target, boolean userInitiated);
}
