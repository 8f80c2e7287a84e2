/*
 * Runnable that ignores the notification task given to its constructor and does nothing when run.
 */
package app.login;

import pe.edu.selrivo.somosucv.views.CapturePhotoActivity;

public class NoOpRunnable implements Runnable {
    public NoOpRunnable(CapturePhotoActivity.NotificationTask notificationTask) {
    }

    @Override
    public void run() { }
}
