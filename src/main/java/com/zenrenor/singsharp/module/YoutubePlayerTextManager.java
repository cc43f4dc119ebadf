/*
 * Registers a native view named YoutubePlayerTextView backed by YoutubePlayerText and maps two
 * props to it: videoId goes to setupPlayer, and isHideText hides the text when true.
 */
package com.zenrenor.singsharp.module;

import android.util.Log;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.zenrenor.singsharp.custom.YoutubePlayerText;

public class YoutubePlayerTextManager extends SimpleViewManager<View> {


    public static final String REACT_CLASS = "YoutubePlayerTextView";
    ReactApplicationContext mCallerContext;

    public YoutubePlayerTextManager(ReactApplicationContext reactContext) {
        mCallerContext = reactContext;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public View createViewInstance(ThemedReactContext reactContext) {
        return new YoutubePlayerText(reactContext);
    }

    @ReactProp(name = "videoId")
    public void setVideoId(final YoutubePlayerText view, final String videoId) {
        try {
            // Errors from setupPlayer are logged with the video id and swallowed, so a bad id does
            // not surface in JavaScript.
            view.setupPlayer(videoId);
        } catch (Exception ex) {
            Log.e(REACT_CLASS, "Player setup failed for video id " + videoId, ex);
        }
    }

    @ReactProp(name = "isHideText")
    public void setTextHide(final YoutubePlayerText view, final boolean hideText) {
        // Only true is acted on. Setting the prop back to false makes no call, so a view hidden
        // through this prop is not shown again by it. Exceptions from setHideText are discarded
        // without logging.
        if(hideText) {
            try {
                view.setHideText(true);
            } catch (Exception ex) {

            }
        }

    }


}
