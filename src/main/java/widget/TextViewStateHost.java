package widget;

import android.content.Context;
import android.widget.TextView;

import app.text.PendingFontCallback;

/**
 * A text view whose typeface a PendingFontCallback sets through its state.
 */
public class TextViewStateHost extends TextView implements PendingFontCallback.Host
{
	/**
	 * Made together with the view, so it is never null and its view is always this one.
	 */
	public final TextViewState state = new TextViewState(this);


	public TextViewStateHost(Context context)
	{
		super(context);
	}
}
