/*
 * Deferred task that checks the RECORD_AUDIO permission through the owning callback's activity and
 * requests it only when it is not already granted.
 */
package com.zenrenor.singsharp.main.singboardFragment;

final class SingboardActivity$32$1 implements Runnable {
    private SingboardActivity$32 owner;

    SingboardActivity$32$1(SingboardActivity$32 singboardActivity$32) {
        this.owner = singboardActivity$32;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.owner.activity.hasPermission("android.permission.RECORD_AUDIO")) {
            this.owner.activity.requestPermission("android.permission.RECORD_AUDIO");
        }
    }
}
