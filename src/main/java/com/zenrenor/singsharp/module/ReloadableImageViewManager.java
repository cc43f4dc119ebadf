/*
 * Registers the native view "ReloadableImageView", which React creates as a ReloadableImage. The
 * "src" prop is passed on to that view's loadImage.
 */
package com.zenrenor.singsharp.module;

import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.zenrenor.singsharp.custom.ReloadableImage;

public class ReloadableImageViewManager extends SimpleViewManager<View> {
	public static final String REACT_CLASS = "ReloadableImageView";
	ReactApplicationContext mCallerContext;

	public ReloadableImageViewManager(ReactApplicationContext reactContext) {
		mCallerContext = reactContext;
	}

	@Override
	public String getName() {
		return REACT_CLASS;
	}

	@Override
	public View createViewInstance(ThemedReactContext context) {
		return new ReloadableImage(context);
	}

	/**
	 * Called each time JavaScript sets src. The ReloadableImage parameter type holds only because
	 * createViewInstance returns that class.
	 */
	@ReactProp(name = "src")
	public void setSrc(ReloadableImage view, String src) {
		view.loadImage(src);
	}

}
