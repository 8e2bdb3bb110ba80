/*
 * Bridges an asynchronous ResourcesCompat font result back to a TextAppearance and on to its
 * TypefaceCallback.
 */
package app.text;

import android.graphics.Typeface;

import font.TypefaceCallback;
import androidx.core.content.res.ResourcesCompat;

/**
 * Passes ResourcesCompat font results to a TypefaceCallback, caching the result on the TextAppearance first.
 */
public class FontCallbackWrapper extends ResourcesCompat.FontCallback
{
	public final TextAppearance appearance;
	public final TypefaceCallback callback;


	public FontCallbackWrapper(
		TextAppearance appearance,
		TypefaceCallback callback)
	{
		this.appearance = appearance;
		this.callback = callback;
	}


	@Override
	public void onFontRetrieved(Typeface typeface)
	{
		TextAppearance appearance = this.appearance;
		// Applies the appearance's textStyle before caching, so later getFont calls return the
		// styled typeface.
		appearance.font = Typeface.create(typeface, appearance.textStyle);
		this.appearance.fontLoaded = true;
		// Passes false for fontResourcesParsed, unlike the immediate path in fetchFont, which
		// passes true.
		callback.onFontRetrieved(this.appearance.font, false);
	}


	@Override
	public void onFontRetrievalFailed(int reason)
	{
		// Set on failure too, so getFont stops retrying and returns the fallback already in font.
		appearance.fontLoaded = true;
		callback.onFontRetrievalFailed(reason);
	}
}
