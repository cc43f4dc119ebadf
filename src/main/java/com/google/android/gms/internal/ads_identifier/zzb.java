/*
 * Binder that also acts as its own IInterface, but both asBinder and onTransact throw
 * NoSuchMethodError, so any call into either method ends in that error.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.core.BinderHelper;

public class zzb extends Binder implements IInterface {
	private static BinderHelper zzc;

	@Override
	public IBinder asBinder() {
		throw new NoSuchMethodError();
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
		throw new NoSuchMethodError();
	}
}
