/*
 * Two-method callback reporting whether a prompt was confirmed or cancelled.
 */
package app.core;

public interface ConfirmCallback {
    void onConfirm();

    void onCancel();
}
