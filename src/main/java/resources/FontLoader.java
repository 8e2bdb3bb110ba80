package resources;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads font resources through androidx's ResourcesCompat.
 */
public final class FontLoader
{
	private FontLoader() {}


	/**
	 * With cachedOnly, returns the font only when it is already loaded. With a callback, loads
	 * asynchronously, reports to the callback on the handler's thread and returns null. Otherwise
	 * loads synchronously and returns the font.
	 */
	public static Typeface loadFont(
		Context context,
		int id,
		TypedValue value,
		int style,
		ResourcesCompat.FontCallback callback,
		Handler handler,
		boolean fromLayout,
		boolean cachedOnly)
	{
		// cachedOnly wins over a callback: no load is started, and null comes back if the font is
		// not loaded yet.
		if (cachedOnly)
		{
			return ResourcesCompat.getCachedFont(context, id);
		}
		if (callback != null)
		{
			ResourcesCompat.getFont(context, id, callback, handler);
			// Null here means the font arrives later through the callback, not that it is missing.
			return null;
		}
		// No callback is passed, so this call loads the font before returning.
		return ResourcesCompat.getFont(context, id, value, style, null);
	}
}
