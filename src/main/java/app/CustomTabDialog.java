/*
 * Builds a dialog Uri from an action name and a parameter bundle, then opens it in a custom tab.
 * Actions that match a DialogAction name go to the primary host under "/dialog/"; any other action
 * goes through Companion to the secondary host, with the API version prefixed. openCustomTab takes
 * the pending CustomTabsSession from SessionHolder and clears it, so each stored session serves
 * one launch. The two instance methods route any throwable to CrashShield instead of throwing, and
 * do nothing once CrashShield reports the instance disabled.
 */
package app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsSession;

import java.util.ArrayList;

public class CustomTabDialog {
    public static final Companion Companion = new Companion((byte) 0);
    private Uri uri;

    public CustomTabDialog(String action, Bundle bundle) {
        RuntimeChecks.checkNotNull(action, "");
        // A null bundle becomes an empty one, so buildUri always receives a bundle.
        bundle = bundle == null ? new Bundle() : bundle;
        DialogAction[] dialogActions = DialogAction.values();
        // The action names are gathered into a list so that contains can test the given string
        // against them.
        ArrayList arrayList = new ArrayList(dialogActions.length);
        for (DialogAction dialogAction : dialogActions) {
            arrayList.add(dialogAction.actionName);
        }
        Uri uri;
        if (arrayList.contains(action)) {
            UriFactory uriFactory = UriFactory.INSTANCE;
            ServerConfig serverConfig = ServerConfig.INSTANCE;
            uri = UriFactory.buildUri(ServerConfig.getPrimaryHost(), RuntimeChecks.concat("/dialog/", action), bundle);
        } else {
            uri = Companion.getUriForAction(action, bundle);
        }
        this.uri = uri;
    }

    protected final void setUri(Uri uri) {
        if (CrashShield.isDisabled(this)) {
            return;
        }
        // If the null check throws, the handler catches it and the previous uri stays in place.
        try {
            RuntimeChecks.checkNotNull(uri, "");
            this.uri = uri;
        } catch (Throwable th) {
            CrashShield.handle(th, this);
        }
    }

    public final boolean openCustomTab(Activity activity, String packageName) {
        if (CrashShield.isDisabled(this)) {
            return false;
        }
        try {
            RuntimeChecks.checkNotNull(activity, "");
            SessionHolder.Companion companion = SessionHolder.Companion;
            // The session is read and cleared under the lock, so two concurrent launches cannot
            // take the same session; the later one reads null.
            SessionHolder.getLock().lock();
            CustomTabsSession session = SessionHolder.getSession();
            SessionHolder.setSession(null);
            SessionHolder.getLock().unlock();
            TabIntent tabIntent = new TabIntent.Builder(session).build();
            // Restricts the intent to the given package, so only that app can handle the tab.
            tabIntent.intent.setPackage(packageName);
            try {
                Uri uri = this.uri;
                Intent intent = tabIntent.intent;
                intent.setData(uri);
                ContextHelper.startActivity(activity, intent, tabIntent.options);
                return true;
            } catch (ActivityNotFoundException ignored) {
                return false;
            }
        } catch (Throwable th) {
            CrashShield.handle(th, this);
            return false;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte ignored) {
            this();
        }

        public static Uri getUriForAction(String action, Bundle bundle) {
            RuntimeChecks.checkNotNull(action, "");
            UriFactory uriFactory = UriFactory.INSTANCE;
            ServerConfig serverConfig = ServerConfig.INSTANCE;
            // With a version string V and action "share", the path becomes V + "/dialog/share" on
            // the secondary host.
            String host = ServerConfig.getSecondaryHost();
            StringBuilder sb = new StringBuilder();
            ApiVersion apiVersion = ApiVersion.INSTANCE;
            sb.append(ApiVersion.getVersion());
            sb.append("/dialog/");
            sb.append(action);
            return UriFactory.buildUri(host, sb.toString(), bundle);
        }
    }
}
