/*
 * Opens the private preferences file named after the package plus _preferences, so package p gives
 * p_preferences.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs
{
	public static SharedPreferences getPreferences(Context ctx)
	{
		return ctx.getSharedPreferences(ctx.getPackageName()+"_preferences", Context.MODE_PRIVATE);
	}
}
