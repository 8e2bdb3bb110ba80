package styles;

import org.belbevio.clearview.R;

/**
 * Attribute arrays for reading a text appearance style; TextAppearance reads them by index.
 */
public final class Styleables
{
	/**
	 * Holds only the arrays. TextAppearance reads them by index, so the index lists below must
	 * follow the array order; inserting an attribute anywhere but the end shifts every later
	 * index.
	 */
	private Styleables() {}


	/**
	 * 0 textSize, 1 typeface, 2 textStyle, 3 textColor, 4 textColorHint, 5 textColorLink,
	 * 6 shadowColor, 7 shadowDx, 8 shadowDy, 9 shadowRadius, 10 android:fontFamily,
	 * 11 textFontWeight, 12 app fontFamily, 13 fontVariationSettings, 14 textAllCaps.
	 */
	public static final int[] textAppearance = new int[]{
		android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
		android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
		android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
		android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
		R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps,
	};

	/**
	 * 0 letterSpacing.
	 */
	public static final int[] textAppearanceExtras = new int[]{
		android.R.attr.letterSpacing,
	};
}
