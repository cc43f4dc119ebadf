/*
 * Shows a looping loading indicator: both constructors inflate a fixed layout into this view, set
 * its image to the red loading drawable and start an animation on it.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class LoadingView extends LinearLayout {
    private View rootView;

    public LoadingView(Context context) {
        super(context);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void init(Context context) {
        rootView = inflate(context, 2131558574, this);
        ImageView imageView = (ImageView) rootView.findViewById(2131362374);
        imageView.setImageResource(com.zenrenor.singsharp.R.drawable.red_loading);
        Animation loadAnimation = AnimationUtils.loadAnimation(context, 2130772022);
        // -1 is Animation.INFINITE, so the animation repeats without end; fill-after keeps its
        // final transformation applied.
        loadAnimation.setRepeatCount(-1);
        loadAnimation.setFillAfter(true);
        imageView.startAnimation(loadAnimation);
    }
}
