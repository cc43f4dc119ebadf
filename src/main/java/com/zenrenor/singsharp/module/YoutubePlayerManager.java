/*
 * Registers a native view named YoutubePlayerView whose instances are YoutubePlayer widgets, and
 * passes the videoId prop from JavaScript to the widget's initYoutubeView.
 */
package com.zenrenor.singsharp.module;

import android.util.Log;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.zenrenor.singsharp.custom.YoutubePlayer;

public class YoutubePlayerManager extends SimpleViewManager<View> {


    public static final String REACT_CLASS = "YoutubePlayerView";
    ReactApplicationContext mCallerContext;

    public YoutubePlayerManager(ReactApplicationContext reactContext) {
        mCallerContext = reactContext;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public View createViewInstance(ThemedReactContext reactContext) {
        // Returns a YoutubePlayer, which is the type the videoId setter expects for this view.
        return new YoutubePlayer(reactContext);
    }

    @ReactProp(name = "videoId")
    public void setVideoId(final YoutubePlayer view, final String videoId) {
        try {
            view.initYoutubeView(videoId);
        } catch (Exception ex) {
            Log.e(REACT_CLASS, "Failed to initialize player for video " + videoId, ex);
        }
    }


}
