/*
 * Shows a counter text view, initially "999", inside a container, and adds an image button just
 * below it once layout is known. onCreateView inflates the layout, sizes the text from viewWidth
 * and density, and registers a one-shot global layout listener. onGlobalLayout then reads the
 * counter's final position to place the button. The caller must set viewWidth, density, centerX
 * and scale before the view is created; text is applied on resume, and button clicks go to
 * listener.
 */
package app.core;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ScoreFragment extends Fragment implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener
{
    public  ActionListener listener;
    public  int            viewWidth;
    public  int            centerX;
    public  float          density;
    public  float          scale;
    public  String         text;
    public  FontTextView   counterView;
    private FrameLayout    container;
    public  ImageView      button;
    
    public ScoreFragment()
    {
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle)
    {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Text size is one fifth of the width in density-independent units: viewWidth 1080 at
        // density 3 gives 72.
        final float n = this.viewWidth / this.density / 5.0f;
        final View inflate = layoutInflater.inflate(2131361875, viewGroup, false);
        (this.container = (FrameLayout)inflate.findViewById(2131165467)).setBackgroundResource(2131099982);
        (this.counterView = (FontTextView)inflate.findViewById(2131165468)).setText((CharSequence)"999");
        this.counterView.setTextSize(n);
        this.counterView.setFontType(FontTextView.FontWeight.Thin, 0);
        viewGroup.getWidth();
        viewGroup.getHeight();
        this.counterView.getY();
        this.counterView.getHeight();
        (this.button = new ImageView(this.getActivity())).setImageResource(2131099794);
        this.button.setOnClickListener((View.OnClickListener)this);
        this.counterView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        return inflate;
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        if (this.counterView != null && this.text != null) {
            this.counterView.setText((CharSequence)this.text);
        }
    }
    
    @Override
    public final void onClick(final View view) {
        if (this.listener != null) {
            this.listener.onButtonClicked();
        }
    }
    
    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first so the button is added only once; API 16 introduced
        // the new removal method name.
        final ViewTreeObserver viewTreeObserver = this.counterView.getViewTreeObserver();
        if (Build.VERSION.SDK_INT >= 16) {
            viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
        }
        else {
            viewTreeObserver.removeGlobalOnLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
        }
        this.counterView.getY();
        this.counterView.getHeight();
        // The button is 125x40 scaled by scale and density, with its top edge at the counter's
        // bottom edge. leftMargin is (centerX - width) / 2: centerX 540 with a width of 250 gives
        // 145.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Math.round(125.0f * this.scale * this.density), Math.round(40.0f * this.scale * this.density));
        layoutParams.topMargin = Math.round(this.counterView.getY() + this.counterView.getHeight());
        layoutParams.leftMargin = Math.round((this.centerX - layoutParams.width) / 2.0f);
        this.container.addView((View)this.button, (ViewGroup.LayoutParams)layoutParams);
    }
    
    public interface ActionListener
    {
        void onButtonClicked();
    }
}
