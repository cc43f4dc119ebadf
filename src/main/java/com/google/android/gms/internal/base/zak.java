package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

/**
 * Drawable cache with keys of any type, created with a bound of 10 in LruCache.
 */
public final class zak extends LruCache<Object, Drawable> {
	
	public zak() {
		super(10);
	}
	
}
