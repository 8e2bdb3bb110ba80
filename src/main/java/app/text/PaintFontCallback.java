/*
 * Applies a retrieved typeface to one TextPaint through its TextAppearance, then forwards the
 * result to the wrapped callback; failures are forwarded unchanged.
 */
package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

import font.TypefaceCallback;

public class PaintFontCallback extends TypefaceCallback
{
	public final TextAppearance appearance;
	public final TextPaint paint;
	public final TypefaceCallback callback;


	public PaintFontCallback(
		TextAppearance appearance,
		TextPaint paint,
		TypefaceCallback callback)
	{
		super(2);
		this.appearance = appearance;
		this.paint = paint;
		this.callback = callback;
	}


	@Override
	public void onFontRetrieved(
		Typeface typeface,
		boolean fontResourcesParsed)
	{
		// The paint is updated before forwarding, so the outer callback sees it already styled.
		appearance.applyToPaint(paint, typeface);
		callback.onFontRetrieved(typeface, fontResourcesParsed);
	}


	@Override
	public void onFontRetrievalFailed(int reason)
	{
		callback.onFontRetrievalFailed(reason);
	}
}
