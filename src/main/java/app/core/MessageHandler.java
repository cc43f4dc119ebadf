/*
 * Forwards every message it receives, unchanged, to the MessagingService it was built with; the
 * looper is only passed up to the superclass.
 */
package app.core;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.firebase_messaging.zze;

final class MessageHandler extends zze {
    MessageHandler(MessagingService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.service.dispatchMessage(msg);
    }

    private final MessagingService service;
}
