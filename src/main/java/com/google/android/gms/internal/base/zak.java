package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import app.core.BoundedCache;

/**
 * Drawable cache with keys of any type, created with a bound of 10 in BoundedCache.
 */
public final class zak extends BoundedCache<Object, Drawable> {
	
	public zak() {
		super(10);
	}
	
}
