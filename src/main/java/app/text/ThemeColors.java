/*
 * Reads colour state lists and drawables from styled attribute arrays, and reports whether the
 * configured font scale is large. The three readers follow one pattern: a non-zero resource id
 * whose AppCompatResources load is non-null wins, otherwise the array's own getter is used. That
 * getter also covers literal colours, which have no resource id.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

public class ThemeColors
{
	/**
	 * Prefers loading the referenced resource through AppCompatResources. Falls back to the array's
	 * own value when there is no resource id or that load returns null.
	 */
	public static ColorStateList getColorStateList(
		Context context,
		TintTypedArray attributes,
		int index)
	{
		// Reads the raw resource id through the array's own getters.
		if (attributes.hasValue(index))
		{
			int resourceId = attributes.getResourceId(index, 0);
			if (resourceId != 0)
			{
				ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
				if (value != null)
				{
					return value;
				}
			}
		}
		// Also reached when the index has no value, and the getter then returns null.
		return attributes.getColorStateList(index);
	}


	public static ColorStateList getColorStateList(
		Context context,
		TypedArray attributes,
		int index)
	{
		if (attributes.hasValue(index))
		{
			// A literal colour gives resource id 0, so it is read by the getter below.
			int resourceId = attributes.getResourceId(index, 0);
			if (resourceId != 0)
			{
				ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
				if (value != null)
				{
					return value;
				}
			}
		}
		return attributes.getColorStateList(index);
	}


	public static Drawable getDrawable(
		Context context,
		TypedArray attributes,
		int index)
	{
		if (attributes.hasValue(index))
		{
			int resourceId = attributes.getResourceId(index, 0);
			if (resourceId != 0)
			{
				Drawable value = AppCompatResources.getDrawable(context, resourceId);
				if (value != null)
				{
					return value;
				}
			}
		}
		// Same fallback as the colour readers, for drawables.
		return attributes.getDrawable(index);
	}


	public static boolean isLargeFontScale(
		Context context)
	{
		Configuration configuration =
			context.getResources().getConfiguration();
		// A scale of 1.3 counts as large, while 1.15 does not.
		return configuration.fontScale >= 1.3F;
	}


	public static boolean isExtraLargeFontScale(
		Context context)
	{
		Configuration configuration =
			context.getResources().getConfiguration();
		// Any scale of 2.0 or more also passes isLargeFontScale.
		return configuration.fontScale >= 2.0F;
	}
}
