/*
 * Defaults that TapTarget.setConfig copies: overlay and text colours, and a 300 ms duration.
 */
package ui.reveal;

import android.graphics.Color;

public class TapTargetConfig {
    public int overlayColor = 0xDD000000;
    public int titleColor = Color.WHITE;
    public int descriptionColor = 0xFFDDDDDD;
    public long duration = 300;
}
