/*
 * A TextView that applies one of four bundled Roboto typefaces chosen by FontWeight, taken from
 * the FontTextView styleable attribute in XML or set in code, and can report its wrapped size for
 * a given width. The typeface is loaded from assets on each applyFont call, and the constructors
 * skip loading in the layout editor.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenrenor.singsharp.R;

public class FontTextView extends TextView {

	private FontWeight fontType;

	public FontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray attributes = context.obtainStyledAttributes(attrs,
				R.styleable.FontTextView);
		// Index 0 holds the weight; a missing attribute defaults to Light (2).
		int fontWeight = attributes.getInt(0, FontWeight.Light.weight);
		attributes.recycle();

		// The number indexes values(), which works because each weight equals its enum position,
		// e.g. 3 gives Thin; a number outside 0 to 3 throws.
		fontType = FontWeight.values()[fontWeight];

		if (!isInEditMode())
			applyFont(-1);
	}

	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray attributes = context.obtainStyledAttributes(attrs,
				R.styleable.FontTextView);
		int fontWeight = attributes.getInt(0, FontWeight.Light.weight);
		attributes.recycle();

		fontType = FontWeight.values()[fontWeight];

		if (!isInEditMode())
			applyFont(-1);
	}

	public FontTextView(Context context) {
		super(context);

		// fontType stays null here, so applyFont falls back to Light.
		if (!isInEditMode())
			applyFont(-1);
	}

	public void setFontType(FontWeight fontType) {
		this.fontType = fontType;
		applyFont(-1);
	}

	public void setFontType(FontWeight fontType, int textPropFlag) {
		this.fontType = fontType;
		applyFont(textPropFlag);
	}

	/**
	 * Starts from Light and swaps in Regular, Medium or Thin; Light and null keep the default. A
	 * flag of -1 means no style argument; any other value goes to setTypeface as the style.
	 */
	private void applyFont(int textPropFlag) {

		Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(),
				"fonts/Roboto-Light.ttf");

		if (fontType == FontWeight.Regular) {
			typeFace = Typeface.createFromAsset(getContext().getAssets(),
					"fonts/Roboto-Regular.ttf");
		} else if (fontType == FontWeight.Medium) {
			typeFace = Typeface.createFromAsset(getContext().getAssets(),
					"fonts/Roboto-Medium.ttf");
		} else if (fontType == FontWeight.Thin) {
			typeFace = Typeface.createFromAsset(getContext().getAssets(),
					"fonts/Roboto-Thin.ttf");
		}
		if (textPropFlag != -1) {
			setTypeface(typeFace, textPropFlag);
		} else {
			setTypeface(typeFace);
		}
	}

	public enum FontWeight {
		Regular(0), Medium(1), Light(2), Thin(3);

		final int weight;

		FontWeight(int weight) {
			this.weight = weight;
		}
	}

	public final class Size {
		public int width;
		public int height;

		public Size(int width, int height) {
			this.width = width;
			this.height = height;
		}

	};

	/**
	 * Measures with width as an upper bound and unbounded height, so the height is that of the
	 * text wrapped to at most width pixels; this replaces the view's last measured size.
	 */
	public final Size measureSize(int width) {
		measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

		return new Size(getMeasuredWidth(), getMeasuredHeight());
	}
}
