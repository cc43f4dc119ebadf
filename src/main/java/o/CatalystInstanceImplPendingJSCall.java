/*
 * Applies a new set of player commands to a connected MediaControllerCore. It stores the commands
 * and recomputes their intersection with the commands the session allows. Only if that
 * intersection changed does it rebuild the custom layout and queue and flush an event for
 * listeners. It notifies the controller listener only when the layout changed as well.
 */
package o;

import androidx.media3.common.Player;
import androidx.media3.session.CommandButton;

import com.google.common.collect.ImmutableList;

public final class CatalystInstanceImplPendingJSCall implements ControllerTasks.Task {
    public final Player.Commands commands;

    public CatalystInstanceImplPendingJSCall(Player.Commands commands) {
        this.commands = commands;
    }

    @Override
    public final void onUpdate(MediaControllerCore mediaController) {
        Player.Commands commandsFromPlayer = this.commands;
        // Nothing happens without a connected token or when the commands equal those already
        // stored, so repeated identical updates fire no events.
        if (mediaController.connectedToken != null && !MediaUtil.areEqual(mediaController.playerCommandsFromPlayer, commandsFromPlayer)) {
            mediaController.playerCommandsFromPlayer = commandsFromPlayer;
            Player.Commands previousCommands = mediaController.intersectedPlayerCommands;
            Player.Commands intersectedCommands = MediaControllerCore.createIntersectedCommands(mediaController.playerCommandsFromSession, commandsFromPlayer);
            mediaController.intersectedPlayerCommands = intersectedCommands;
            if (!MediaUtil.areEqual(intersectedCommands, previousCommands)) {
                ImmutableList<CommandButton> oldLayout = mediaController.customLayout;
                ImmutableList<CommandButton> newLayout = CommandButton.createTranslationAppearAnimator(mediaController.sessionCustomLayout, mediaController.sessionCommands, mediaController.intersectedPlayerCommands);
                mediaController.customLayout = newLayout;
                // XOR with true negates equals, so layoutChanged is true only when the rebuilt
                // layout differs from the previous one.
                boolean layoutChanged = true ^ newLayout.equals(oldLayout);
                ListenerQueue listenerQueue = mediaController.listeners;
                listenerQueue.queueEvent(13, new AvailableCommandsChangedEvent(mediaController));
                listenerQueue.flushEvents();
                if (layoutChanged) {
                    mediaController.getInstance().notifyControllerListener(new CustomLayoutChangedNotifier(mediaController));
                }
            }
        }
    }
}
