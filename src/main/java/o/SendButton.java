/*
 * Share-style button whose constructors all pass the same two event name strings to the base
 * class, with style attribute 0 when none is given. buildFuture creates the send dialog for the
 * first host available.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

public final class SendButton extends ShareButtonBase {
    public SendButton(Context context) {
        super(context, null, 0, "fb_send_button_create", "fb_send_button_did_tap");
    }

    public SendButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, "fb_send_button_create", "fb_send_button_did_tap");
    }

    public SendButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i, "fb_send_button_create", "fb_send_button_did_tap");
    }

    @Override
    public final int getPreferredHeight() {
        // Adds the callback request code offset from SdkSettings to the value of the MESSAGE
        // offset.
        RequestCodes.Offset offset = ((RequestCodes.Offset) null).MESSAGE;
        SdkSettings instance = SdkSettings.INSTANCE;
        return SdkSettings.getCallbackRequestCodeOffset() + offset.value;
    }

    @Override
    public final int getDefaultStyleRes() {
        return 2131887231;
    }

    @Override
    protected final DialogBase buildFuture() {
        SendDialog sendDialog;
        // The host is chosen in order: getFragment(), then getNativeFragment(), then
        // getActivity(). The dialog also takes the button's callback manager.
        if (getFragment() != null) {
            sendDialog = new SendDialog(getFragment(), getRequestCode());
        } else if (getNativeFragment() != null) {
            sendDialog = new SendDialog(getNativeFragment(), getRequestCode());
        } else {
            sendDialog = new SendDialog(getActivity(), getRequestCode());
        }
        sendDialog.callbackManager = getCallbackManager();
        return sendDialog;
    }
}
