/*
 * Delegates a SettingsStore and sets setIconSize to true on each settings value that an update
 * produces.
 */
package o

class SettingsStoreWrapper(private val delegate: SettingsStore) : SettingsStore {

    override val data: OAuthProvider<Settings>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (t: Settings) -> Settings): Settings {
        // The transform's result must be a SettingsOverride, or the cast throws ClassCastException
        // inside the delegate's update.
        return delegate.updateData {
            // Flag every settings instance produced by an update
            transform.invoke(it).also { settings ->
                (settings as SettingsOverride).setIconSize.set(true)
            }
        }
    }
}
