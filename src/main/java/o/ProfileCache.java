/*
 * Persists one Profile as JSON text in a SharedPreferences file opened in private mode from the
 * application context. save serialises the profile and writes it under a fixed key with apply;
 * load reads that key back and rebuilds the Profile. load returns null both when nothing is stored
 * and when the stored text cannot be parsed.
 */
package o;

import android.content.SharedPreferences;

import com.facebook.Profile;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileCache {
    final SharedPreferences prefs;

    static {
        new Marker((byte) 0);
    }

    public ProfileCache() {
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
        NullChecks.checkValue(sharedPreferences, "");
        this.prefs = sharedPreferences;
    }

    public final Profile load() {
        String json = this.prefs.getString("com.facebook.ProfileManager.CachedProfile", null);
        if (json != null) {
            try {
                JSONObject jSONObject = new JSONObject(json);
                Profile profile = new Profile(jSONObject);
                return profile;
            }
            catch (JSONException jSONException) {
                // Malformed stored JSON is treated like an empty cache instead of being rethrown.
                return null;
            }
        }
        return null;
    }

    public final void save(Profile profile) {
        NullChecks.checkParameter(profile, "");
        JSONObject jSONObject = profile.toJSONObject();
        // When the profile yields no JSON form, any previously stored profile is left in place.
        if (jSONObject != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a load right after save sees the new value.
            this.prefs.edit().putString("com.facebook.ProfileManager.CachedProfile", jSONObject.toString()).apply();
        }
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

}
