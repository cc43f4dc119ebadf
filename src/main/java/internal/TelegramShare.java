/*
 * A share target for one messaging app, identified by its package name. open first runs
 * SingleAppShare's own open on the options, then calls openChooser. It supplies no web link,
 * returning null, and gives a market: URI pointing at the app's store listing.
 */
package internal;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public final class TelegramShare extends SingleAppShare {
    public TelegramShare(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @Override
    public final void open(ReadableMap readableMap) {
        super.open(readableMap);
        openChooser();
    }

    @Override
    protected final String getPackage() {
        return "org.telegram.messenger";
    }

    @Override
    protected final String getDefaultWebLink() {
        return null;
    }

    @Override
    protected final String getPlayStoreLink() {
        return "market://details?id=org.telegram.messenger";
    }
}
