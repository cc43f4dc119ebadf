/*
 * Toggles the controls from the clicked view's tag: transparent70 hides them, transparent shows
 * them, and any other tag does nothing.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import android.view.View;

final class SingboardActivity$20 implements View.OnClickListener {
    private SingboardActivity activity;

    SingboardActivity$20(SingboardActivity singboardActivity) {
        this.activity = singboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // == compares references, so a tag matches only when it is the same String instance, as
        // with a tag set from the same literal.
        if (view.getTag() == "transparent70") {
            this.activity.hideControls();
        } else if (view.getTag() == "transparent") {
            this.activity.showControls(true, true);
        }
    }
}
