/*
 * Reads a text appearance style into fields and applies it to a TextPaint: size, colours, shadow,
 * style, letter spacing and typeface. The typeface comes from the font resource when it loads,
 * else from the font name, else from the fontFamily code mapped to a system family. getFont loads
 * the font at once and caches it by setting fontLoaded. fetchFont and applyFontAsync may instead
 * start a deferred load through FontCallbackWrapper and PaintFontCallback, which cache the result
 * and restyle the paint. updateDrawState applies font, colour and shadow in one call.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import font.TypefaceCallback;
import resources.FontLoader;
import styles.Styleables;

public class TextAppearance
{
	private static final String TAG = "TextAppearance";

	public float textSize;
	public final ColorStateList textColor;
	public final ColorStateList shadowColor;
	public final float shadowDx;
	public final float shadowDy;
	public final float shadowRadius;
	public final int textStyle;
	public final int fontFamily;
	public final int fontId;

	public final String fontName;

	/**
	 * Cached typeface; getFont returns it without loading only once fontLoaded is true.
	 */
	public Typeface font;
	/**
	 * Set by getFont, by fetchFont when there is no font id or the load throws, and by
	 * FontCallbackWrapper on either result.
	 */
	public boolean fontLoaded = false;

	public final boolean hasLetterSpacing;
	public final float letterSpacing;


	public TextAppearance(
		Context context,
		int attributeResId)
	{
		// Indices follow the order of the attributes in the styleable arrays.
		TypedArray attrs = context.obtainStyledAttributes(
			attributeResId,
			Styleables.textAppearance);
		textSize = attrs.getDimension(0, 0);
		textColor =
			ThemeColors.getColorStateList(
				context,
				attrs,
				3);
		/* ignored */ ThemeColors.getColorStateList(
			context,
			attrs,
			4);
		/* ignored */ ThemeColors.getColorStateList(
			context,
			attrs,
			5);
		textStyle =
			attrs.getInt(2, Typeface.NORMAL);
		fontFamily =
			attrs.getInt(1, 1);
		// Index 12 takes precedence over 10 when both are set, and the chosen index feeds both the
		// resource id and the name.
		int fontFamilyResourceId =
			attrs.hasValue(12)
				? 12
				: 10;
		// 0 means no font resource, so fetchFont treats the fallback as final.
		fontId = attrs.getResourceId(fontFamilyResourceId, 0);
		fontName = attrs.getString(fontFamilyResourceId);
		/* ignored */ attrs.getBoolean(14, false);
		shadowColor =
			ThemeColors.getColorStateList(
				context,
				attrs,
				6);
		shadowDx =
			attrs.getFloat(7, 0);
		shadowDy =
			attrs.getFloat(8, 0);
		shadowRadius =
			attrs.getFloat(9, 0);
		// Recycled here because the letter spacing comes from a second styleable array.
		attrs.recycle();
		TypedArray spacingAttrs = context.obtainStyledAttributes(
			attributeResId,
			Styleables.textAppearanceExtras);
		// Lets applyToPaint leave the paint's spacing alone when the style sets none.
		hasLetterSpacing = spacingAttrs.hasValue(0);
		letterSpacing =
			spacingAttrs.getFloat(0, 0);
		spacingAttrs.recycle();
	}


	public Typeface getFont(Context context)
	{
		if (fontLoaded)
		{
			return font;
		}

		if (!context.isRestricted())
		{
			try
			{
				Typeface typeface;
				if (!context.isRestricted())
				{
					typeface =
					FontLoader.loadFont(
						context,
						fontId,
						new TypedValue(),
						Typeface.NORMAL,
						null,
						null,
						false,
						false);
				}
				else
				{
					typeface = null;
				}
				font = typeface;
				if (font != null)
				{
					// Applies textStyle to the loaded family, for example bold over a regular font
					// file.
					font = Typeface.create(font, textStyle);
				}
			}
			catch (
				UnsupportedOperationException |
				Resources.NotFoundException ignored)
			{
				// Ignored; the fallback typeface is resolved below.
			}
			catch (Exception e)
			{
				Log.d(
					TAG,
					"Error loading font " + fontName,
					e);
			}
		}

		// Runs even after a successful load, but changes font only while it is still null, such as
		// after a caught exception or a null load.
		resolveFallbackTypeface();
		fontLoaded = true;
		return font;
	}


	public void fetchFont(
		Context context,
		TypefaceCallback callback)
	{
		// A font that is available right away is loaded now; otherwise the fallback goes into
		// font, so callers have something to draw with meanwhile.
		if (isFontResourceAvailable(context))
		{
			getFont(context);
		}
		else
		{
			resolveFallbackTypeface();
		}

		int id = fontId;
		// With no font resource id there is nothing to fetch, so the fallback becomes the final
		// font.
		if (id == 0)
		{
			fontLoaded = true;
		}

		if (fontLoaded)
		{
			callback.onFontRetrieved(font, true);
		}
		else
		{
			try
			{
				ResourcesCompat.FontCallback asyncCallback =
					new FontCallbackWrapper(this, callback);
				if (context.isRestricted())
				{
					// A restricted context reports a security violation through the wrapper, which
					// also sets fontLoaded.
					asyncCallback.callbackFailAsync(FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
				}
				else
				{
					FontLoader.loadFont(
						context,
						id,
						new TypedValue(),
						Typeface.NORMAL,
						asyncCallback,
						null,
						false,
						false);
				}
			}
			catch (Resources.NotFoundException e)
			{
				// Marks the font loaded so it isn't retried, then reports the font not found.
				fontLoaded = true;
				callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
			}
			catch (Exception e)
			{
				Log.d(
					TAG,
					"Error loading font " + fontName,
					e);
				fontLoaded = true;
				callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
			}
		}
	}


	public final boolean isFontResourceAvailable(
		Context context)
	{
		int id = this.fontId;
		// Differs from the other loadFont calls only in its last flag; a zero id or a restricted
		// context counts as unavailable without calling it.
		Typeface typeface =
			id != 0 && !context.isRestricted() ?
				FontLoader.loadFont(
					context,
					id,
					new TypedValue(),
					Typeface.NORMAL,
					null,
					null,
					false,
					true) :
				null;
		return typeface != null;
	}


	public void applyFontAsync(
		Context context,
		TextPaint paint,
		TypefaceCallback callback)
	{
		// When the font is not available yet, the paint first gets the fallback, and
		// PaintFontCallback reapplies the loaded font when fetchFont finishes.
		if (isFontResourceAvailable(context))
		{
			applyToPaint(paint, getFont(context));
		}
		else
		{
			resolveFallbackTypeface();
			applyToPaint(paint, font);
			fetchFont(
				context,
				new PaintFontCallback(this, paint, callback));
		}
	}


	public final void resolveFallbackTypeface()
	{
		if (font == null && fontName != null)
		{
			// The named family is tried first, with textStyle applied.
			font = Typeface.create(fontName, textStyle);
		}

		if (font == null)
		{
			Typeface baseFont;
			// 1 is sans serif, 2 serif and 3 monospace; 0 or any other code is the default. The
			// constructor's default is 1.
			switch (fontFamily)
			{
			case 1:
				baseFont = Typeface.SANS_SERIF;
				break;
			case 2:
				baseFont = Typeface.SERIF;
				break;
			case 3:
				baseFont = Typeface.MONOSPACE;
				break;
			case 0:
			default:
				baseFont = Typeface.DEFAULT;
				break;
			}
			font = Typeface.create(baseFont, textStyle);
		}
	}


	public void updateDrawState(
		Context context,
		TextPaint paint,
		TypefaceCallback callback)
	{
		int defaultTextColor;
		float shadowRadius;
		float shadowDx;
		float shadowDy;
		int defaultShadowColor;

		applyFontAsync(context, paint, callback);

		ColorStateList currentTextColor = this.textColor;
		// Opaque black, used when no text color is set.
		defaultTextColor = Color.BLACK;
		if (currentTextColor != null)
		{
			// Uses the colour for the paint's current drawable state, or the list's default colour
			// when no state matches.
			defaultTextColor =
				currentTextColor.getColorForState(
					paint.drawableState,
					currentTextColor.getDefaultColor());
		}
		paint.setColor(defaultTextColor);

		shadowRadius = this.shadowRadius;
		shadowDx = this.shadowDx;
		shadowDy = this.shadowDy;
		// Fully transparent, so no shadow shows unless shadowColor is set.
		defaultShadowColor = Color.TRANSPARENT;
		ColorStateList shadowColor = this.shadowColor;
		if (shadowColor != null)
		{
			defaultShadowColor =
				shadowColor.getColorForState(
					paint.drawableState,
					shadowColor.getDefaultColor());
		}
		paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, defaultShadowColor);
	}


	public void applyToPaint(
		TextPaint paint,
		Typeface typeface)
	{
		paint.setTypeface(typeface);

		// Keeps the style bits textStyle wants but the typeface lacks: BOLD_ITALIC (3) on a bold
		// typeface (1) gives 3 & ~1 = 2, so only italic is faked, by a skew of -0.25.
		int fakeStyle = textStyle & ~typeface.getStyle();
		paint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
		paint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);

		paint.setTextSize(textSize);

		if (hasLetterSpacing)
		{
			paint.setLetterSpacing(letterSpacing);
		}
	}
}
