package com.zenrenor.singsharp.module;

import android.util.Log;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.zenrenor.singsharp.custom.YoutubePlayerText;

import o.getDefaultMotionSpecResource;

/**
 * Creates YoutubePlayerText views for JS under the name "YoutubePlayerTextView".
 */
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

    @getDefaultMotionSpecResource(r8lambdaSTcUG4vamUM2pIAW4iCd746KP4 = "videoId")
    public void setVideoId(final YoutubePlayerText view, final String videoId) {
        try {
            view.setupPlayer(videoId);
        } catch (Exception ex) {
            Log.e(REACT_CLASS, "Player setup failed for video id " + videoId, ex);
        }
    }

    @getDefaultMotionSpecResource(r8lambdaSTcUG4vamUM2pIAW4iCd746KP4 = "isHideText")
    public void setTextHide(final YoutubePlayerText view, final boolean hideText) {
        if(hideText) {
            try {
                view.setHideText(true);
            } catch (Exception ex) {

            }
        }

    }


}
