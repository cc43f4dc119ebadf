/*
 * Adapts a zzdf instance to the zzjz interface by forwarding every overridden method to the single
 * delegate given at construction. Arguments pass through unchanged, and each return value or side
 * effect is exactly what the delegate produces. The class holds no other state and adds no logic,
 * so its behaviour, threading and failure modes are the delegate's.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.measurement.internal.zzil;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzjz;

import java.util.List;
import java.util.Map;

public final class checkRecursionLimit implements zzjz {
  /**
   * Final and assigned only in the constructor, so every call on this adapter reaches the same
   * zzdf for its whole life.
   */
  private final zzdf delegate;

  @Override
  public final int zza(String name) { return delegate.zza(name); }

  @Override
  public final long zza() { return delegate.zza(); }

  @Override
  public final Object zza(int index) { return delegate.zza(index); }

  @Override
  public final String zzf() { return delegate.zzf(); }

  @Override
  public final String zzg() { return delegate.zzg(); }

  @Override
  public final String zzh() { return delegate.zzh(); }

  @Override
  public final String zzi() { return delegate.zzi(); }

  @Override
  public final List<Bundle> zza(String origin, String namePrefix) { return delegate.zza(origin, namePrefix); }

  @Override
  public final Map<String, Object> zza(String origin, String name, boolean includeInternal) { return delegate.zza(origin, name, includeInternal); }

  /**
   * Only stores the reference and checks nothing, so the first forwarded call is the earliest
   * point at which a bad delegate shows up.
   */
  public checkRecursionLimit(zzdf delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void zzb(String value) { delegate.zzb(value); }

  @Override
  public final void zza(String origin, String name, Bundle params) { delegate.zza(origin, name, params); }

  @Override
  public final void zzc(String value) { delegate.zzc(value); }

  @Override
  public final void zzb(String origin, String name, Bundle params) { delegate.zzb(origin, name, params); }

  /**
   * The caller's timestamp reaches the delegate unchanged, while the three-argument overloads
   * leave timing to the delegate.
   */
  @Override
  public final void zza(String origin, String name, Bundle params, long timestamp) { delegate.zza(origin, name, params, timestamp); }

  @Override
  public final void zza(zzil listener) { delegate.zza(listener); }

  @Override
  public final void zza(Bundle bundle) { delegate.zza(bundle); }

  @Override
  public final void zza(zzim interceptor) { delegate.zza(interceptor); }

  @Override
  public final void zzb(zzil listener) { delegate.zzb(listener); }
}
