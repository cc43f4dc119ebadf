/*
 * A TextView that sets its typeface from one of four Roboto font files in the app's assets, chosen
 * by FontType and defaulting to Light. It can also measure its own text size for a given maximum
 * width. Outside the layout editor, the font is applied at construction and again on each
 * setFontType call.
 */
package com.zenrenor.singsharp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import o.ResourceIds;

public class CustomTextView extends AppCompatTextView {


	public class TextViewSize {
		private final int widthPx;
		private final int heightPx;

		public TextViewSize(int width, int height) {
			widthPx = width;
			heightPx = height;
		}

		public int getWidthPx() {
			return widthPx;
		}

		public int getHeightPx() {
			return heightPx;
		}

	}

	public enum FontType {
		/**
		 * Each id equals the constant's ordinal, which the three-argument constructor relies on
		 * when it indexes values() with the attribute value.
		 */
		Regular(0), Medium(1), Light(2), Thin(3);

		private final int id;

		private FontType(int id) {
			this.id = id;
		}

		public final int getValue() {
			return id;
		}
	}

	private FontType ft;

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.attrs);
		int type = a.getInt(0, FontType.Light.getValue());
		a.recycle();
		// An attribute value outside 0 to 3 throws ArrayIndexOutOfBoundsException here. Only this
		// constructor reads the attribute, so the other two leave ft null, which setFt treats as
		// Light.
		ft = FontType.values()[type];
		init();
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomTextView(Context context) {
		super(context);
		init();
	}

	public void setFontType(FontType type) {
		ft = type;
		setFt(-1);
	}

	public void setFontType(FontType type, int style) {
		ft = type;
		setFt(style);
	}

	private void setFt(int style) {

		// Light is loaded first and kept unless ft names another type, so a null ft also ends up
		// Light.
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf");

		if (ft == FontType.Regular) {
			tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
		} else
		if (ft == FontType.Medium) {
			tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Medium.ttf");
		} else if (ft == FontType.Thin) {
			tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Thin.ttf");
		}

		// A style of -1 means none was given, so the typeface is set without a style.
		if (style != -1) {
			setTypeface(tf, style);
		} else {
			setTypeface(tf);
		}

	}

	private void init() {
		if (!isInEditMode()) {
			setFt(-1);

		}
	}

	public int getTextViewHeightPx(int widthPx) {
		// Width is capped at widthPx and height is left unbounded, so the result is the full
		// height of the text wrapped to that width. The measure call replaces this view's measured
		// size until the next layout pass.
		this.measure(MeasureSpec.makeMeasureSpec(widthPx, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return this.getMeasuredHeight();
	}

	public TextViewSize getTextViewSizePx(int widthPx) {
		this.measure(MeasureSpec.makeMeasureSpec(widthPx, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return new TextViewSize(this.getMeasuredWidth(), this.getMeasuredHeight());
	}
}
