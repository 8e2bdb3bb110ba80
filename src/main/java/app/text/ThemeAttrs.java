/*
 * Resolves theme attributes of a Context into TypedValues, with helpers that read a boolean with a
 * default and an int that must be present. resolveThemeAttribute returns null when the theme lacks
 * the attribute, and both helpers branch on that null.
 */
package app.text;

import android.content.Context;
import android.util.TypedValue;

public class ThemeAttrs
{
	public static TypedValue resolveThemeAttribute(
		Context context,
		int attributeResId)
	{
		final TypedValue tv = new TypedValue();
		// Passing true resolves references to their final value.
		boolean resolved = context.getTheme().resolveAttribute(
			attributeResId,
			tv,
			true);
		return resolved ? tv : null;
	}


	public static boolean getBooleanThemeAttribute(
		Context context,
		int attributeResId,
		boolean defaultValue)
	{
		TypedValue v = resolveThemeAttribute(context, attributeResId);
		// Only a value of boolean type replaces the default; other types keep it.
		if (v != null && v.type == TypedValue.TYPE_INT_BOOLEAN)
		{
			defaultValue = (v.data != 0);
		}
		return defaultValue;
	}


	public static int getRequiredThemeInt(
		Context context,
		int attributeResId,
		String featureName)
	{
		// Returns the raw data word without checking its type; a missing attribute throws with the
		// attribute's resource name in the message.
		TypedValue tv = resolveThemeAttribute(context, attributeResId);
		if (tv != null)
		{
			return tv.data;
		}
		throw new IllegalArgumentException(
			String.format(
				"%1$s requires a value for the %2$s attribute to be set "
					+ "in your app theme. You can either set the attribute in your "
					+ "theme or update your theme to inherit from "
					+ "Theme.MaterialComponents (or a descendant).",
				featureName,
				context.getResources().getResourceName(attributeResId)));
	}
}
