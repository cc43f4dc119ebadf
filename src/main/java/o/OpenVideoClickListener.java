package o;

import android.content.Intent;
import android.view.View;

/**
 * Opens FullScreenPlayerActivity for this player's video. The result returns to the sheet's
 * onActivityResult, which does not check the request code.
 */
final class OpenVideoClickListener implements View.OnClickListener {
    private ExplainPlayerListener owner;

    OpenVideoClickListener(ExplainPlayerListener o) {
        this.owner = o;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.sheet.getActivity(), (Class<?>) FullScreenPlayerActivity.class);
        intent.putExtra("videoId", this.owner.videoId);
        // The zero transitions and the no-animation flag both suppress the switch animation.
        this.owner.sheet.getActivity().overridePendingTransition(0,0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.owner.sheet.startActivityForResult(intent, 7088);
    }
}
