package widget;

import android.graphics.Typeface;
import android.widget.TextView;

import app.text.PendingFontCallback;

/**
 * The typeface a text view is to show, and the font callback that is waiting to set it.
 */
public final class TextViewState
{
	public final TextView view;
	/**
	 * Changing typeface alone changes nothing on screen; call refresh afterwards.
	 */
	public Typeface typeface;
	public PendingFontCallback pendingFontCallback;


	public TextViewState(TextView view)
	{
		this.view = view;
	}


	/**
	 * Applies the typeface to the view.
	 */
	public void refresh()
	{
		view.setTypeface(typeface);
	}
}
