/*
 * Turns Android view clicks into calls on a stored handler: each click passes the handler given at
 * construction to ClickHandler.onClicked.
 */
package o;

import android.view.View;

public final class ClickAdapter implements View.OnClickListener {
    private ClickHandler target;

    public ClickAdapter(ClickHandler target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickHandler.onClicked(this.target);
    }
}
