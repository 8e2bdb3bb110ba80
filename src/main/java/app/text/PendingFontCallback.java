/*
 * Applies a typeface to the TextViewState of its host, unless a later callback has marked it
 * stale. On failure it uses the typeface given at construction, and on success the retrieved one.
 * Applying marks the state's registered pending callback stale, and refresh runs only when the
 * typeface actually changes.
 */
package app.text;

import android.graphics.Typeface;

import font.TypefaceCallback;
import widget.TextViewState;
import widget.TextViewStateHost;

public final class PendingFontCallback extends TypefaceCallback
{

    public final Typeface typeface;

    /**
     * Once true, every later result for this callback is ignored.
     */
    public boolean stale;

    public final Host host;


    @Override
    public void onFontRetrievalFailed(int reason)
    {
        applyTypeface(typeface);
    }


    @Override
    public void onFontRetrieved(
        Typeface typeface,
        boolean fontResourcesParsed)
    {
        applyTypeface(typeface);
    }


    public PendingFontCallback(Host host, Typeface typeface)
    {
        super(2);
        this.typeface = typeface;
        this.host = host;
    }


    public final void applyTypeface(Typeface typeface)
    {
        if (stale)
        {
            return;
        }

        // The host must be a TextViewStateHost; Host declares nothing, so this cast is the only
        // route to the state.
        TextViewStateHost host = (TextViewStateHost) this.host;

        TextViewState state = host.state;
        // If the registered callback is this one, it also goes stale and drops any later results.
        if (state.pendingFontCallback != null)
        {
            state.pendingFontCallback.stale = true;
        }

        boolean isModified;
        // Compares references, so refresh runs only for a different Typeface object.
        if (state.typeface != typeface)
        {
            state.typeface = typeface;
            isModified = true;
        }
        else
        {
            isModified = false;
        }

        if (isModified)
        {
            state.refresh();
        }
    }


    // ###----------------------------------------------------------------
    // ###
    // ###    HOST
    // ###
    // ###----------------------------------------------------------------


    public interface Host {}
}
