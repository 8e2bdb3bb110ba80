package compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Colour state lists and drawables through appcompat's AppCompatResources.
 */
public final class CompatResources
{
	private CompatResources() {}


	public static ColorStateList getColorStateList(Context context, int resId)
	{
		return AppCompatResources.getColorStateList(context, resId);
	}


	public static Drawable getDrawable(Context context, int resId)
	{
		return AppCompatResources.getDrawable(context, resId);
	}
}
