/*
 * Dialog dismiss listener that calls dismiss() once more on the dialog that reported it.
 */
package app.common;

import android.content.DialogInterface;

public final class CloseOnDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
