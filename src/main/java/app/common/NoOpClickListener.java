/*
 * Dialog click handler whose onClick does nothing with the dialog or the button index.
 */
package app.common;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
