/*
 * Shows an octave picker and a slider over a translucent rounded panel whose pointer triangle sits
 * at a set x position. The host activity must implement OctaveSettingListener and receives octave
 * changes and slider fractions. The caller sets width, height, density, topOffset and markerOffset
 * before the view is created, because onCreateView and onGlobalLayout read them. onCreateView
 * builds the marker panel and stacks the slider and labels above it. Positions and the three
 * octave buttons are only added in the first onGlobalLayout pass, once the label and slider
 * heights are measured.
 */
package app.core;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public final class OctaveSettingFragment extends Fragment implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {


    private SeekBar slider;
    private TextView topLabel;
    private TextView bottomLabel;
    private FrameLayout container;
    /**
     * Set from the host activity in onAttach and cleared in releaseViews, so callbacks that use it
     * must not run after onDestroy.
     */
    private OctaveSettingListener mListener;
    /**
     * Height of the pointer triangle; the panel body and the centred controls start below it.
     */
    public int topOffset = 0;
    /**
     * X coordinate of the pointer tip, passed to OctaveMarkerView as its centerX.
     */
    public int markerOffset = 0;
    public float density = 0.0f;
    public int width = 0;
    public int height = 0;
    private Octave currentOctave;

    ImageView lowButton;
    ImageView normalButton;
    ImageView highButton;

    /**
     * Stores, persists through AppUtils and reports the octave only when it differs from the
     * current one, so reselecting the same octave does nothing.
     */
    public void setOctave(Octave octave) {
        if(currentOctave != octave) {
            currentOctave = octave;
            AppUtils.setOctave(getActivity(), octave);
            mListener.onOctaveChanged(currentOctave);
        }
    }

    
    public static interface OctaveSettingListener {


        public void onOctaveChanged(Octave octaveType);
        
        public void onFractionChanged(float fraction);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement OctaveSettingListener fails here at attach time, not
        // later at the first callback.
        try {
            this.mListener = (OctaveSettingListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SingBoardSettingMenuInterface");
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseViews();
    }
    
    /**
     * Drops the listener and every view reference so the fragment holds no views after
     * destruction.
     */
    public void releaseViews() {
        if(this.mListener != null) {
            this.mListener = null;
        }
        if(container != null) {
            container = null;
        }
        if(slider != null) {
            slider = null;
        }
        if(topLabel != null) {
            topLabel = null;
        }
        if(bottomLabel != null) {
            bottomLabel = null;
        }
        
        if(lowButton != null) {
            lowButton = null;
        }
        if(normalButton != null) {
            normalButton = null;
        }
        if(highButton != null) {
            highButton = null;
        }
        
    }
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        
        View view = inflater.inflate(R.layout.fragment_octavesetting, container, false);

        this.container = (FrameLayout)view.findViewById(R.id.setting_octave_container);
        topLabel = (TextView)view.findViewById(R.id.octave_top_indicator);
        slider = (SeekBar)view.findViewById(R.id.octave_slider);
        bottomLabel = (TextView)view.findViewById(R.id.octave_bottom_indicator);
        
        // Heights are still zero at this point; the listener defers positioning until layout has
        // measured them.
        topLabel.getViewTreeObserver().addOnGlobalLayoutListener(this);
        
        slider.setMinimumHeight(Math.round(20 * density));
        slider.getProgressDrawable().setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY); 

        
        slider.setMax(100);
        float settingFraction = AppUtils.getPlayerVolume(getActivity());
        // The stored fraction maps to progress on a 0 to 100 scale, for example 0.35 becomes 35.
        slider.setProgress(Math.round(settingFraction * 100));
        
        final OctaveMarkerView markerview = new OctaveMarkerView(this.getActivity(), width, height, density, markerOffset, topOffset);
        // The panel is appended after the inflated children, so it would be drawn over them.
        this.addViewAt(markerview, 0, 0, markerview.width, markerview.height);
        
        // Removing and re-adding moves the slider and both labels to the end of the child list,
        // which draws them on top of the marker panel.
        this.container.removeView(slider);
        this.container.addView(slider);
        
        this.container.removeView(topLabel);
        this.container.addView(topLabel);
        
        this.container.removeView(bottomLabel);
        this.container.addView(bottomLabel);
        
        return view;
    }
    
    /**
     * Places a child at (x, y) through FrameLayout margins; WRAP_CONTENT sizes pass through
     * unchanged.
     */
    private void addViewAt(View view, int x, int y, int w, int h) {
        if(w != ViewGroup.LayoutParams.WRAP_CONTENT) {
            w = Math.round(w);
        }
        if(h != ViewGroup.LayoutParams.WRAP_CONTENT) {
            h = Math.round(h);
        }
        final FrameLayout.LayoutParams paraButton = new FrameLayout.LayoutParams(w, h);
        
        paraButton.leftMargin = Math.round(x);
        paraButton.topMargin = Math.round(y);
        container.addView(view, paraButton);
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onGlobalLayout() {
        bottomLabel.getHeight();
        final ViewTreeObserver obs = topLabel.getViewTreeObserver();
        // The listener removes itself so positioning and button creation happen only once; the
        // removal method changed name at Jelly Bean.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            obs.removeOnGlobalLayoutListener(this);
        } else {
            obs.removeGlobalOnLayoutListener(this);
        }
        
        
        // Buttons are 16 percent of the width at half that height, for example width 500 gives 80
        // by 40.
        int selectButtonWidth = Math.round(0.16f * width);
        int selectButtonHeight = Math.round(selectButtonWidth / 2f);
        
        // Center the labels, slider and buttons vertically in the space below topOffset
        final int restSpace = height - (topOffset + topLabel.getHeight() + slider.getHeight() + bottomLabel.getHeight() + selectButtonHeight);
        // Half of the leftover height goes above the top label. Height 400, topOffset 20, labels
        // 30 each, slider 40 and buttons 40 leave 240, so the top label starts at 20 + 120 = 140.
        final int gapUpDown = Math.round(restSpace / 2f);
        FrameLayout.LayoutParams para = (FrameLayout.LayoutParams)topLabel.getLayoutParams();
        para.topMargin = topOffset + gapUpDown;
        topLabel.setLayoutParams(para);
        
        FrameLayout.LayoutParams sliderPara = (FrameLayout.LayoutParams)slider.getLayoutParams();
        // Each control starts where the one above it ends, giving label, slider, label and then
        // the buttons in a column.
        sliderPara.topMargin = para.topMargin + topLabel.getHeight();
        slider.setLayoutParams(sliderPara);
        
        FrameLayout.LayoutParams bottomPara = (FrameLayout.LayoutParams)bottomLabel.getLayoutParams();
        bottomPara.topMargin = sliderPara.topMargin + slider.getHeight();
        bottomLabel.setLayoutParams(bottomPara);
        
        currentOctave = AppUtils.getOctave(getActivity());
        
        // Each button shows its selected image only when it matches the octave stored in AppUtils.
        lowButton = new ImageView(getActivity());
        if(currentOctave == Octave.OCTAVELOW) {
            lowButton.setImageResource(R.drawable.btn_menu_octave1k);
        } else {  
            lowButton.setImageResource(R.drawable.btn_menu_octavelow);
        }
        // Only the low button uses this fragment as its click listener, so onClick always means
        // low was chosen.
        lowButton.setOnClickListener(this);


        highButton = new ImageView(getActivity());
        if(currentOctave == Octave.OCTAVEHIGH) {
            highButton.setImageResource(R.drawable.btn_menu_octave2);
        } else {  
            highButton.setImageResource(R.drawable.btn_menu_octavehigh);
        }
        // The high and normal buttons each get their own listener object built with this fragment.
        highButton.setOnClickListener(new OctaveButtonListener(this));
        

        normalButton = new ImageView(getActivity());
        if(currentOctave == Octave.OCTAVENORAML) {
            normalButton.setImageResource(R.drawable.btn_menu_octave3);
        } else {  
            normalButton.setImageResource(R.drawable.btn_menu_octavenormal);
        }
        normalButton.setOnClickListener(new OctaveClickListener(this));
        

        
        // With width 500 and button width 80, centerX is 210, leftX is 50 and rightX is 370.
        int centerX = Math.round((width - selectButtonWidth) / 2f);
        int leftX = centerX - 2 * selectButtonWidth;
        // Clamping keeps the low button from starting left of the container.
        leftX = (leftX <= 0) ? 0 : leftX;
        
        int rightX = centerX + 2 * selectButtonWidth;
         // If the high button would start past the right edge, it is moved so it ends flush with
         // the width.
         rightX = (rightX > width) ? width - selectButtonWidth : rightX;
        
        int top = bottomPara.topMargin + bottomLabel.getHeight();
        
        addViewAt(normalButton, centerX, top, selectButtonWidth, selectButtonHeight);
        addViewAt(lowButton, leftX, top, selectButtonWidth, selectButtonHeight);
        addViewAt(highButton, rightX, top, selectButtonWidth, selectButtonHeight);
        
        

        // Connecting lines between the octave buttons
        ImageView viewLeftLine = new ImageView(getActivity());
        viewLeftLine.setBackgroundColor(0xFFFFFFFF);
        ImageView viewRightLine = new ImageView(getActivity());
        viewRightLine.setBackgroundColor(0xFFFFFFFF);
        
        
        // The connecting lines are one density unit thick and vertically centred on the buttons.
        int lineHeight = Math.round(density);
        top = Math.round(top + selectButtonHeight / 2f - lineHeight / 2f);
        
        // Each line fills the gap between neighbouring buttons; in the example above the left line
        // runs from 130 and the right line from 290, each 80 wide.
        addViewAt(viewLeftLine, leftX + selectButtonWidth, top, centerX - (leftX + selectButtonWidth), lineHeight);
        addViewAt(viewRightLine, centerX + selectButtonWidth, top, rightX - (centerX + selectButtonWidth), lineHeight);
  
        
        // The slider listener is attached only after layout, so progress set in onCreateView
        // triggers no callback.
        slider.setOnSeekBarChangeListener(this);
    }
    
    // Rounded background panel with a triangular pointer at centerX
    final class OctaveMarkerView extends View {

        private Paint paint = new Paint();
        private Path path = new Path();
        private RectF rect = new RectF();
        int width = 0;
        int height = 0;
        private float scale = 0.0f;
        private int top = 0;
        private int centerX = 0;

        
        /**
         * scale is used for the corner radius, centerx places the pointer tip and top is the
         * triangle height.
         */
        public OctaveMarkerView(final Context context, int width, int height, float scale, int centerx, int top) {
            super(context);
            this.width = width;
            this.height = height;
            this.scale = scale;
            this.centerX = centerx;
            this.top = top;
            // Without this a plain View may skip onDraw and nothing would appear.
            this.setWillNotDraw(false);
        }
        
        
        
        @Override
        protected void onDraw(final Canvas canvas) {
            super.onDraw(canvas);
            paint.setARGB(200, 150, 150, 150);
            rect.left = 0;
            // The body spans from y = top to the bottom, leaving the space above for the pointer.
            rect.right = width - 1.0f;
            rect.top = top;
            rect.bottom = height - 1.0f;
            canvas.drawRoundRect(rect, 10.0f*scale, 10.0f*scale, paint);
            paint.setStyle(Paint.Style.FILL); 
            
            path.rewind();
            // Triangle with its tip at (centerX, 0) and its base on y = top, half as wide as top
            // divided by 1.5; top 30 gives a base from centerX - 20 to centerX + 20.
            path.moveTo(centerX - top / 1.5f, top);
            path.lineTo(centerX, 0);
            path.lineTo(centerX + top / 1.5f, top);
            path.lineTo(centerX - top / 1.5f, top);
            canvas.drawPath(path, paint);
        }
        
    }

    @Override
    public void onClick(View arg0) {
        // Shows low as selected and the other two as unselected before storing the change.
        highButton.setImageResource(R.drawable.btn_menu_octavehigh);
        normalButton.setImageResource(R.drawable.btn_menu_octavenormal);
        lowButton.setImageResource(R.drawable.btn_menu_octave1k);
        
        setOctave(Octave.OCTAVELOW);
    }



    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
    }



    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }



    /**
     * The fraction is reported only when the user releases the slider, for example progress 35 of
     * max 100 gives 0.35.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getProgress();
        int progress = seekBar.getProgress();
        int max = seekBar.getMax();
        float fraction = progress / (float)max;
        mListener.onFractionChanged(fraction);
    }
}
