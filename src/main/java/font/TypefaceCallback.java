package font;

import android.graphics.Typeface;

/**
 * Receives the result of a font load: the typeface, or the reason it failed.
 */
public abstract class TypefaceCallback
{
	/**
	 * The number is the subclass's own tag; this class keeps nothing of it.
	 */
	public TypefaceCallback(int tag)
	{
	}


	public abstract void onFontRetrieved(Typeface typeface, boolean fontResourcesParsed);


	public abstract void onFontRetrievalFailed(int reason);
}
