/*
 * Gathers the modules needed to create a BuiltComponent. The request, routing and session modules
 * can only be supplied through the fluent zza setters, each of which stores the value returned by
 * zzdtn.checkNotNull and returns this builder for chaining. zzacy passes those three to zzdtn.zza
 * along with their class, fills the five modules that have no setter with fresh defaults, and
 * builds the component from all eight plus the root module given at construction.
 */
package app.core;

import com.google.android.gms.internal.ads.zzbkd;
import com.google.android.gms.internal.ads.zzbpw;
import com.google.android.gms.internal.ads.zzbqs;
import com.google.android.gms.internal.ads.zzbqx;
import com.google.android.gms.internal.ads.zzbtu;
import com.google.android.gms.internal.ads.zzbxj;
import com.google.android.gms.internal.ads.zzbxn;
import com.google.android.gms.internal.ads.zzbxo;
import com.google.android.gms.internal.ads.zzcfo;
import com.google.android.gms.internal.ads.zzcyf;
import com.google.android.gms.internal.ads.zzcyn;
import com.google.android.gms.internal.ads.zzdtn;

public final class ComponentBuilder implements zzbxo {
    private zzcyf configModule;
    private zzbtu routingModule;
    private zzbqx requestModule;
    private zzbqs cacheModule;
    private zzcfo storageModule;
    private zzcyn loaderModule;
    private zzbpw factoryModule;
    private zzbxj sessionModule;
    private final zzbkd rootModule;

    private ComponentBuilder(zzbkd rootModule) {
        this.rootModule = rootModule;
    }

    @Override
    public final zzbxn zzacy() {
        // Defaults are created only while a field is still null, so a second zzacy call reuses the
        // instances made by the first instead of replacing them.
        if (loaderModule == null) {
            this.loaderModule = new zzcyn();
        }
        zzdtn.zza(requestModule, zzbqx.class);
        if (storageModule == null) {
            this.storageModule = new zzcfo();
        }
        if (factoryModule == null) {
            this.factoryModule = new zzbpw();
        }
        if (cacheModule == null) {
            this.cacheModule = new zzbqs();
        }
        zzdtn.zza(this.routingModule, zzbtu.class);
        zzdtn.zza(this.sessionModule, zzbxj.class);
        if (configModule == null) {
            this.configModule = new zzcyf();
        }
        // The argument order must match the BuiltComponent constructor, and it differs from the
        // field order here: the loader module comes before the request module.
        return new BuiltComponent(rootModule, loaderModule, requestModule, storageModule, factoryModule, cacheModule, routingModule, sessionModule, configModule);
    }

    @Override
    public final zzbxo zza(zzbxj sessionModule) {
        this.sessionModule = zzdtn.checkNotNull(sessionModule);
        return this;
    }

    @Override
    public final zzbxo zza(zzbqx requestModule) {
        this.requestModule = zzdtn.checkNotNull(requestModule);
        return this;
    }

    @Override
    public final zzbxo zza(zzbtu routingModule) {
        this.routingModule = zzdtn.checkNotNull(routingModule);
        return this;
    }

    public ComponentBuilder(zzbkd rootModule, ComponentBuilderHelper helper) {
        this(rootModule);
    }
}
