/*
 * Each array lists ids in ascending numeric order, and readers use an id's position as the index
 * into the returned TypedArray, so reordering entries shifts what each index reads. Several arrays
 * overlap.
 */
package app.util;

// Attribute id arrays passed to obtainStyledAttributes.
public final class StyleableIds
{
	public static final int[] buttonStyleIds = new int[]{
		16843247, 16843248, 16843249, 2130903347, 2130903905, 2130903906,
	};
	public static final int[] chipStyleIds = new int[]{
		16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130903340, 2130903341,
		2130903342, 2130903346, 2130903731, 2130903781,
	};
	public static final int[] textInputStyleIds = new int[]{
		2130904056,
	};
	public static final int[] toolbarStyleIds = new int[]{
		16842930, 16843256, 2130903390, 2130903391, 2130904056,
	};
	/**
	 * Same as toolbarStyleIds without its last id, so indices 0 to 3 read the same attributes from
	 * either array.
	 */
	public static final int[] toolbarLayoutIds = new int[]{
		16842930, 16843256, 2130903390, 2130903391,
	};
	public static final int[] viewIds = new int[]{
		16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
		16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130903084, 2130903086,
		2130903334, 2130903337, 2130903378, 2130903380, 2130903459, 2130903485, 2130903490, 2130903514, 2130903539,
		2130903547, 2130903743, 2130903770, 2130903833, 2130903844, 2130903857, 2130903904, 2130904010, 2130904073,
	};
	public static final int[] snackbarIds = new int[]{
		16843239, 2130903510, 2130903744,
	};
	public static final int[] tabLayoutIds = new int[]{
		16843039, 16843040, 2130903674, 2130903678,
	};
	public static final int[] spinnerIds = new int[]{
		16842994, 16843062, 2130903079, 2130903683, 2130903830, 2130903851, 2130904053,
	};
	public static final int[] switchIds = new int[]{
		16843247, 16843248, 16843249, 16843627, 16843628, 2130903347, 2130903905, 2130903906,
		2130903913, 2130903914,
	};
	/**
	 * Holds the same ten ids as switchIds in the same order, but as a separate array, so changing
	 * one leaves the other as it is.
	 */
	public static final int[] switchCompatIds = new int[]{
		16843247, 16843248, 16843249, 16843627, 16843628, 2130903347, 2130903905, 2130903906,
		2130903913, 2130903914,
	};
}
