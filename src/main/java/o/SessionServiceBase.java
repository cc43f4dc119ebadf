/*
 * Defines a MediaSessionService base with two nested types. SessionArgs holds a copied extras
 * Bundle and three flags, and it round-trips through a Bundle. SessionServiceImpl is a
 * MediaSession whose implementation is created as a LibrarySessionImpl. Its ServiceCallback
 * defaults mostly fail with code -6. The exceptions are unsubscribe, which succeeds, and
 * subscribe, which first looks up the item. A qualifying subscribe can call back into
 * SessionServiceImpl.dispatch, which forwards a change notice for the id to the
 * LibrarySessionImpl.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionService;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class SessionServiceBase extends MediaSessionService {

    /**
     * toBundle and fromBundle use the same four keys, so a round trip keeps the extras and all
     * three flags.
     */
    public static final class SessionArgs {
        /**
         * The keys come from MediaUtil.keyForField with field indices 0 to 3. Both conversion
         * methods depend on them matching.
         */
        private static final String KEY_ALLOW_CONNECT = MediaUtil.keyForField(1);
        private static final String KEY_ALLOW_DISCONNECT = MediaUtil.keyForField(3);
        private static final String KEY_ALLOW_NOTIFY = MediaUtil.keyForField(2);
        private static final String KEY_EXTRAS = MediaUtil.keyForField(0);
        public final boolean allowConnect;
        public final boolean allowDisconnect;
        public final boolean allowNotify;
        public final Bundle extras;

        private SessionArgs(Bundle extras, boolean allowConnect, boolean allowNotify, boolean allowDisconnect) {
            // The Bundle copy constructor makes a shallow copy, so later puts into the caller's
            // Bundle do not show up in this instance.
            this.extras = new Bundle(extras);
            this.allowConnect = allowConnect;
            this.allowNotify = allowNotify;
            this.allowDisconnect = allowDisconnect;
        }

        /**
         * The trailing byte is ignored. It only gives this package-visible constructor a signature
         * distinct from the private one.
         */
        SessionArgs(Bundle extras, boolean allowConnect, boolean allowNotify, boolean allowDisconnect, byte marker) {
            this(extras, allowConnect, allowNotify, allowDisconnect);
        }

        public final Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putBundle(KEY_EXTRAS, this.extras);
            bundle.putBoolean(KEY_ALLOW_CONNECT, this.allowConnect);
            bundle.putBoolean(KEY_ALLOW_NOTIFY, this.allowNotify);
            bundle.putBoolean(KEY_ALLOW_DISCONNECT, this.allowDisconnect);
            return bundle;
        }

        public static SessionArgs fromBundle(Bundle bundle) {
            Bundle extras = bundle.getBundle(KEY_EXTRAS);
            // Missing keys read as false. An absent extras Bundle becomes Bundle.EMPTY, so an
            // empty input Bundle yields all flags false with empty extras.
            boolean allowConnect = bundle.getBoolean(KEY_ALLOW_CONNECT, false);
            boolean allowNotify = bundle.getBoolean(KEY_ALLOW_NOTIFY, false);
            boolean allowDisconnect = bundle.getBoolean(KEY_ALLOW_DISCONNECT, false);
            if (extras == null) {
                extras = Bundle.EMPTY;
            }
            return new SessionArgs(extras, allowConnect, allowNotify, allowDisconnect);
        }

        /**
         * The Builder starts from the same defaults that fromBundle uses for absent keys: false
         * flags and Bundle.EMPTY extras.
         */
        public static final class Builder {
            boolean allowConnect;
            boolean allowDisconnect;
            boolean allowNotify;
            Bundle extras = Bundle.EMPTY;
        }
    }

    public static final class SessionServiceImpl extends MediaSession {

        /**
         * Most defaults return an already-completed future carrying error code -6, so an
         * implementer overrides just the queries it supports.
         */
        public interface ServiceCallback extends MediaSession.setIconSize {
            default ListenableFuture<QueryResult<MediaItem>> loadRootItem() {
                return Futures.immediateFuture(QueryResult.ofError(-6));
            }

            default ListenableFuture<QueryResult<MediaItem>> loadItem() {
                return Futures.immediateFuture(QueryResult.ofError(-6));
            }

            default ListenableFuture<QueryResult<ImmutableList<MediaItem>>> loadChildren() {
                return Futures.immediateFuture(QueryResult.ofError(-6));
            }

            /**
             * Chains on loadItem. It succeeds only when the lookup returns code 0 with a non-null
             * item whose nested flag is true. Otherwise the lookup's error code is passed through,
             * or -3 for a success that does not qualify. For example, with the default loadItem
             * returning -6, subscribe fails with -6.
             */
            default ListenableFuture<QueryResult<Void>> subscribe(SessionServiceImpl sessionServiceImpl, MediaSession.ControllerInfo controllerInfo, String id, SessionArgs sessionArgs) {
                return MediaUtil.transformAsync(loadItem(), result -> {
                    if (result.resultCode == 0) {
                        Object value = result.value;
                        if (value != null) {
                            MediaItem item = (MediaItem) value;
                            // The flag is a boxed Boolean, so the null check prevents an unboxing
                            // NullPointerException.
                            if (item.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4_2.OptionalProviderExternalSyntheticLambda2 != null
                                    && item.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4_2.OptionalProviderExternalSyntheticLambda2) {
                                // When the controller's performOnCurrentTab is 0, dispatch is
                                // skipped but subscribe still reports success.
                                if (controllerInfo.performOnCurrentTab != 0) {
                                    sessionServiceImpl.dispatch(controllerInfo, id, sessionArgs);
                                }
                                return Futures.immediateFuture(QueryResult.ofVoid());
                            }
                        }
                    }
                    int code = result.resultCode;
                    // A successful lookup of an item that does not qualify is reported as -3.
                    return Futures.immediateFuture(QueryResult.ofError(code == 0 ? -3 : code));
                });
            }

            /**
             * Among the defaults, this is the only one that always succeeds, and it does so
             * without doing anything.
             */
            default ListenableFuture<QueryResult<Void>> unsubscribe() {
                return Futures.immediateFuture(QueryResult.ofVoid());
            }

            default ListenableFuture<QueryResult<Void>> search() {
                return Futures.immediateFuture(QueryResult.ofError(-6));
            }

            default ListenableFuture<QueryResult<ImmutableList<MediaItem>>> loadSearchResults() {
                return Futures.immediateFuture(QueryResult.ofError(-6));
            }
        }

        /**
         * Builds the session implementation as a LibrarySessionImpl. It casts the callback to
         * ServiceCallback, so a callback of another type throws ClassCastException. The trailing
         * int parameter is not passed on; 0 is used instead.
         */
        @Override
        public final MediaSessionImpl Tg_(Context context, String id, Player player, PendingIntent pendingIntent, ImmutableList immutableList, MediaSession.setIconSize callback, Bundle bundle, Bundle secondBundle, SessionOptions options, boolean firstOption, boolean secondOption, int i) {
            return new LibrarySessionImpl(this, context, id, player, pendingIntent, immutableList, (ServiceCallback) callback, bundle, secondBundle, options, firstOption, secondOption, 0);
        }

        public final void dispatch(MediaSession.ControllerInfo controllerInfo, String id, SessionArgs sessionArgs) {
            // The implementation from performOnCurrentTab is cast to LibrarySessionImpl to reach
            // notifyChanged.
            LibrarySessionImpl impl = (LibrarySessionImpl) super.performOnCurrentTab();
            MediaSession.ControllerInfo checkedController = controllerInfo;
            // A null or empty id throws IllegalArgumentException. Otherwise the notice is sent
            // with Integer.MAX_VALUE as the third argument.
            if (!TextUtils.isEmpty(id)) {
                impl.notifyChanged(controllerInfo, id, Integer.MAX_VALUE, sessionArgs);
                return;
            }
            throw new IllegalArgumentException();
        }

        protected SessionServiceImpl() {
            super(null, null, null, null, null, null, null, null, null, false, false);
        }
    }
}
