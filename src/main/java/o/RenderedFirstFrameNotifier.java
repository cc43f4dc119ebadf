/*
 * Takes the given player's listener collection and passes it code 26 with a method reference that
 * calls onRenderedFirstFrame on a Player.Listener, then calls createTranslationAppearAnimator on
 * the same collection.
 */
package o;

import androidx.media3.common.Player;

public final class RenderedFirstFrameNotifier
    implements checkNoSpaceLeft.setIconSize
{

    @Override
    public final void setIconSize(CrashpadControllerExternalSyntheticApiModelOutline0 player)
    {
        ListOperationsRequestOrBuilder listeners = player.OverwritingInputMerger;
        listeners.setIconSize(26, (ListOperationsRequestOrBuilder.setIconSize<Player.Listener>) Player.Listener::onRenderedFirstFrame);
        listeners.createTranslationAppearAnimator();
    }
}
