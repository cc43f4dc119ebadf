/*
 * Builds media-style notification content from a MediaSession. When Platform.sdkVersion is 21 or
 * more, apply puts a platform Notification.MediaStyle on the builder and adds session data to the
 * extras, while the view methods return null. Below that level apply does nothing and the view
 * methods build RemoteViews by hand. In those views, each action gets a child layout with icon,
 * click intent and description, added into the media_actions container. MediaStyleHelper is the
 * stateless bridge to the platform calls, and actionIndices links the style to the compact slots.
 */
package o;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;
import androidx.media3.session.MediaSession;

public final class FacebookAuthCredential {

    static class MediaStyleHelper {
        static void setStyle(Notification.Builder builder, Notification.MediaStyle style) {
            builder.setStyle(style);
        }

        public static Notification.MediaStyle newMediaStyle() {
            return new Notification.MediaStyle();
        }

        /**
         * Mutates and returns the same MediaStyle, so apply can nest the calls. Compact actions
         * are set only when actionIndices is non-null. The session value reached through the call
         * chain must be a platform session token or the cast throws ClassCastException.
         */
        public static Notification.MediaStyle configure(Notification.MediaStyle mediaStyle, int[] actionIndices, MediaSession mediaSession) {
            if (actionIndices != null) {
                setCompactActions(mediaStyle, actionIndices);
            }
            mediaStyle.setMediaSession((android.media.session.MediaSession.Token) mediaSession.performOnCurrentTab_3.lookAheadTest.OverwritingInputMerger.isValidPerfMetric().setIconSize());
            return mediaStyle;
        }

        public static void setCompactActions(Notification.MediaStyle mediaStyle, int... actionIndices) {
            mediaStyle.setShowActionsInCompactView(actionIndices);
        }
    }

    public static final class MediaStyle extends ApiClientKey.Style {
        private CharSequence description;
        /**
         * Positions into builder.actions for the compact view, where null means no compact
         * actions. Both apply and createCompactView read it.
         */
        public int[] actionIndices;
        private boolean showCancelButton;
        PendingIntent contentIntent;
        /**
         * Must be non-null for apply at API 21+, since configure and the extras bundle both
         * dereference it.
         */
        final MediaSession session;

        public MediaStyle(MediaSession mediaSession) {
            this.session = mediaSession;
        }

        @Override
        public final void apply(KeyIndex keyIndex) {
            if (Platform.sdkVersion >= 21) {
                MediaStyleHelper.setStyle(keyIndex.getBuilder(), MediaStyleHelper.configure(MediaStyleHelper.newMediaStyle(), this.actionIndices, this.session));
                // Nests the session's bundle under its own key, so addExtras merges one entry into
                // the builder's extras rather than the session's keys directly.
                Bundle bundle = new Bundle();
                bundle.putBundle("androidx.media3.session", this.session.performOnCurrentTab_3.hasRegistrySuffix.UH_());
                keyIndex.getBuilder().addExtras(bundle);
            }
        }

        // Custom views are only built below API 21
        @Override
        public final RemoteViews createCompactView(KeyIndex keyIndex) {
            if (Platform.sdkVersion >= 21) {
                return null;
            }
            // builder.actions is the list the stored indices point into.
            RemoteViews views = createRemoteViews(false, 2131558533, true);
            int size = builder.actions.size();
            int[] indices = this.actionIndices;
            if (indices != null) {
                // Only the first three indices count: with five actions and indices {0,2,4,1},
                // slots show actions 0, 2 and 4, and 1 is ignored.
                int min = Math.min(indices.length, 3);
                // Clearing first means repeated calls rebuild the row instead of appending to old
                // children.
                views.removeAllViews(com.reactnativenavigation.R.id.media_actions);
                if (min > 0) {
                    for (int i = 0; i < min; i++) {
                        // Throws once a stored index reaches the action count. With two actions,
                        // an index of 2 fails and reports max 1.
                        if (indices[i] >= size) {
                            throw new IllegalArgumentException(String.format("setShowActionsInCompactView: action %d out of bounds (max %d)", Integer.valueOf(indices[i]), Integer.valueOf(size - 1)));
                        }
                        ApiClientKey.Action action = builder.actions.get(indices[i]);
                        // Actions without an intent still get a slot and description but no click
                        // handler, and a null icon leaves the layout's own image.
                        boolean noIntent = action.getActionIntent() == null;
                        RemoteViews remoteViews = new RemoteViews(builder.context.getPackageName(), 2131558526);
                        IconCompat icon = action.getIcon();
                        if (icon != null) {
                            remoteViews.setImageViewResource(com.reactnativenavigation.R.id.action0, icon.setIconSize());
                        }
                        if (!noIntent) {
                            remoteViews.setOnClickPendingIntent(com.reactnativenavigation.R.id.action0, action.getActionIntent());
                        }
                        remoteViews.setContentDescription(com.reactnativenavigation.R.id.action0, action.getTitle());
                        views.addView(com.reactnativenavigation.R.id.media_actions, remoteViews);
                    }
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the end padder is shown and the cancel
            // button hidden.
            views.setViewVisibility(com.reactnativenavigation.R.id.end_padder, 0);
            views.setViewVisibility(com.reactnativenavigation.R.id.cancel_action, 8);
            return views;
        }

        @Override
        public final RemoteViews createCollapsedView(KeyIndex keyIndex) {
            if (Platform.sdkVersion >= 21) {
                return null;
            }
            // Ignores actionIndices and takes the first actions in order, capped at five. Three or
            // fewer pick one layout and four or five the other: with four actions, min is 4 and
            // 2131558528 is used.
            int min = Math.min(builder.actions.size(), 5);
            RemoteViews views = createRemoteViews(false, min <= 3 ? 2131558530 : 2131558528, false);
            views.removeAllViews(com.reactnativenavigation.R.id.media_actions);
            // i stays below the action count, so no bounds check is needed. With no actions the
            // container is left empty.
            if (min > 0) {
                for (int i = 0; i < min; i++) {
                    ApiClientKey.Action action = builder.actions.get(i);
                    boolean noIntent = action.getActionIntent() == null;
                    RemoteViews remoteViews = new RemoteViews(builder.context.getPackageName(), 2131558526);
                    IconCompat icon = action.getIcon();
                    if (icon != null) {
                        remoteViews.setImageViewResource(com.reactnativenavigation.R.id.action0, icon.setIconSize());
                    }
                    if (!noIntent) {
                        remoteViews.setOnClickPendingIntent(com.reactnativenavigation.R.id.action0, action.getActionIntent());
                    }
                    remoteViews.setContentDescription(com.reactnativenavigation.R.id.action0, action.getTitle());
                    views.addView(com.reactnativenavigation.R.id.media_actions, remoteViews);
                }
            }
            // Only the cancel button is hidden here, and unlike the compact view, end_padder is
            // left as the layout sets it.
            views.setViewVisibility(com.reactnativenavigation.R.id.cancel_action, 8);
            return views;
        }
    }
}
