/*
 * Calls library classes directly with a Robolectric context that uses a Material light theme;
 * NATIVE graphics mode runs the real paint and typeface code. Font loading is observed through
 * Recorder, and results posted to the main looper show up only after
 * shadowOf(Looper.getMainLooper()).idle(). Further tests cover PendingFontCallback, theme
 * attribute and color lookups, EventLoop's task queue and use count, MatchSequence's ranges,
 * CollectionToArrayKtKt.toArray and SizeProvider.
 */
package library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.TextPaint;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.TintTypedArray;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntRange;

import org.belbevio.clearview.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.coroutines.EventLoop;
import app.coroutines.Task;
import app.regex.MatchSequence;
import app.text.PendingFontCallback;
import app.text.TextAppearance;
import app.text.ThemeAttrs;
import app.text.ThemeColors;
import collections.CollectionToArrayKtKt;
import font.TypefaceCallback;
import sizing.SizeProvider;
import widget.TextViewStateHost;

/** The library parts, called as a caller would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPartsTest {
    /**
     * Attributes read by the theme test, such as colorAccent and windowActionBar, come from this
     * theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        android.R.style.Theme_Material_Light_DarkActionBar);

    /** Records what a font load reports. */
    private static final class Recorder extends TypefaceCallback {
        /**
         * Holds a Typeface for each success and an Integer reason for each failure, in the order
         * they arrive.
         */
        final List<Object> results = new ArrayList<>();

        Recorder() {
            super(0);
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResourcesParsed) {
            results.add(typeface);
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            results.add(reason);
        }
    }

    @Test
    public void textAppearanceStylesThePaintAndLoadsItsFontLater() {
        TextAppearance appearance = new TextAppearance(context, R.style.TextAppearance_Monitor_Value);
        assertEquals(R.font.monitor_mono, appearance.fontId);
        assertEquals(3, appearance.fontFamily);
        TextPaint paint = new TextPaint();
        Recorder recorder = new Recorder();
        appearance.updateDrawState(context, paint, recorder);
        // The text size in sp is multiplied by scaledDensity, so 20sp becomes 20 times the density
        // in pixels.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(20 * density, paint.getTextSize(), 0.01);
        assertEquals(context.getColor(R.color.mode_checked_background), paint.getColor());
        assertEquals(context.getColor(R.color.mode_unchecked_background), paint.getShadowLayerColor());
        assertEquals(3f, paint.getShadowLayerRadius(), 0);
        assertEquals(1.5f, paint.getShadowLayerDx(), 0);
        assertEquals(0.1f, paint.getLetterSpacing(), 0.001);
        // updateDrawState returns before the font arrives; the callback waits on the main looper.
        assertTrue(recorder.results.isEmpty());

        // Idling the looper delivers the font once; the callback result, the paint's typeface and
        // the cached font are then the same object, and getFont returns it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, recorder.results.size());
        assertSame(appearance.font, recorder.results.get(0));
        assertSame(appearance.font, paint.getTypeface());
        assertTrue(appearance.fontLoaded);
        assertSame(appearance.font, appearance.getFont(context));
    }

    @Test
    public void fallbackFacesFakeTheMissingStyles() {
        TextAppearance plain = new TextAppearance(context, android.R.style.TextAppearance_Medium);
        Recorder recorder = new Recorder();
        // A style without a font resource reports its fallback font at once, with no looper idle
        // needed.
        plain.fetchFont(context, recorder);
        assertEquals(Arrays.asList((Object) plain.font), recorder.results);

        TextAppearance bold = new TextAppearance(context, R.style.TextAppearance_Monitor_Value);
        TextPaint paint = new TextPaint();
        // A bold appearance given a non-bold typeface is faked bold; a skew of 0 shows no italic
        // is faked.
        bold.applyToPaint(paint, Typeface.DEFAULT);
        assertTrue(paint.isFakeBoldText());
        assertEquals(0f, paint.getTextSkewX(), 0);
        // When the typeface is already bold, fake bold is turned off again.
        bold.applyToPaint(paint, Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        assertFalse(paint.isFakeBoldText());

        // A restricted context makes the font resource unavailable, so fetchFont reports a
        // failure.
        Context restricted = new ContextWrapper(context) {
            @Override
            public boolean isRestricted() {
                return true;
            }
        };
        TextAppearance withFont = new TextAppearance(context, R.style.TextAppearance_Monitor_Value);
        assertFalse(withFont.isFontResourceAvailable(restricted));
        Recorder failed = new Recorder();
        withFont.fetchFont(restricted, failed);
        shadowOf(Looper.getMainLooper()).idle();
        // The failure reason arrives after idling, yet fontLoaded is set and getFont still returns
        // a font.
        assertEquals(Arrays.asList((Object) (-4)), failed.results);
        assertTrue(withFont.fontLoaded);
        assertNotNull(withFont.getFont(restricted));
    }

    @Test
    public void pendingFontCallbackAppliesOnceAndAStaleOneDoesNothing() {
        TextViewStateHost host = new TextViewStateHost(context);
        PendingFontCallback first = new PendingFontCallback(host, Typeface.SERIF);
        host.state.pendingFontCallback = first;
        // The first delivery applies the typeface and marks the callback stale, so a later
        // delivery is ignored.
        first.onFontRetrieved(Typeface.MONOSPACE, false);
        assertSame(Typeface.MONOSPACE, host.getTypeface());
        assertTrue(first.stale);
        first.onFontRetrieved(Typeface.SANS_SERIF, false);
        assertSame(Typeface.MONOSPACE, host.getTypeface());

        PendingFontCallback second = new PendingFontCallback(host, Typeface.SERIF);
        host.state.pendingFontCallback = second;
        // A failed load falls back to the typeface given when the callback was made.
        second.onFontRetrievalFailed(-3);
        assertSame(Typeface.SERIF, host.getTypeface());
    }

    @Test
    public void themeAttributesAndColors() {
        assertNotNull(ThemeAttrs.resolveThemeAttribute(context, android.R.attr.colorAccent));
        assertTrue(ThemeAttrs.getBooleanThemeAttribute(context, android.R.attr.windowActionBar, false));
        // colorAccent is not a boolean attribute; here the result is checked only with a default
        // of true.
        assertTrue(ThemeAttrs.getBooleanThemeAttribute(context, android.R.attr.colorAccent, true));
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class,
            () -> ThemeAttrs.getRequiredThemeInt(context, R.attr.textAllCaps, "Chip"));
        assertTrue(missing.getMessage(), missing.getMessage().startsWith(
            "Chip requires a value for the org.belbevio.clearview:attr/textAllCaps attribute"));

        int[] attrs = {android.R.attr.textColor, android.R.attr.shadowDx};
        int blue = context.getColor(R.color.mode_checked_background);
        TypedArray array = context.obtainStyledAttributes(R.style.TextAppearance_Monitor_Value, attrs);
        // The same text color is read as a ColorStateList and as a ColorDrawable from a
        // TypedArray, and below from a TintTypedArray.
        assertEquals(blue, ThemeColors.getColorStateList(context, array, 0).getDefaultColor());
        assertEquals(blue, ((ColorDrawable) ThemeColors.getDrawable(context, array, 0)).getColor());
        array.recycle();
        TintTypedArray tint = TintTypedArray.obtainStyledAttributes(context, R.style.TextAppearance_Monitor_Value, attrs);
        assertEquals(blue, ThemeColors.getColorStateList(context, tint, 0).getDefaultColor());
        tint.recycle();
        TypedArray none = context.obtainStyledAttributes(android.R.style.TextAppearance_Medium, new int[]{android.R.attr.shadowColor});
        // An attribute the style does not set gives null, not a default color.
        assertNull(ThemeColors.getColorStateList(context, none, 0));
        none.recycle();

        // The scales bracket the thresholds: 1.29 is not large and 1.3 is; 1.3 is not extra large
        // and 2.0 is.
        RuntimeEnvironment.setFontScale(1.29f);
        assertFalse(ThemeColors.isLargeFontScale(RuntimeEnvironment.getApplication()));
        RuntimeEnvironment.setFontScale(1.3f);
        assertTrue(ThemeColors.isLargeFontScale(RuntimeEnvironment.getApplication()));
        assertFalse(ThemeColors.isExtraLargeFontScale(RuntimeEnvironment.getApplication()));
        RuntimeEnvironment.setFontScale(2.0f);
        assertTrue(ThemeColors.isExtraLargeFontScale(RuntimeEnvironment.getApplication()));
    }

    /** An event loop that queues what it is given. */
    private static final class Loop extends EventLoop {
        int shutdowns;

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            enqueue(new Task<>(() -> {
                block.run();
                return Unit.INSTANCE;
            }));
        }

        @Override
        public void shutdown() {
            shutdowns++;
        }
    }

    @Test
    public void eventLoopRunsTasksInOrderAndShutsDownWhenUnused() {
        Loop loop = new Loop();
        List<Integer> ran = new ArrayList<>();
        // An empty queue returns false without running anything.
        assertFalse(loop.processNextTask());
        loop.dispatch(null, () -> ran.add(1));
        loop.dispatch(null, () -> ran.add(2));
        assertTrue(loop.processNextTask());
        assertTrue(loop.processNextTask());
        // Tasks run one per call in the order they were queued, and the third call finds the queue
        // empty.
        assertFalse(loop.processNextTask());
        assertEquals(Arrays.asList(1, 2), ran);

        // With true, one increment makes isUsedUp true, and the matching decrement does not call
        // shutdown.
        loop.incrementUseCount(true);
        assertTrue(loop.isUsedUp());
        loop.decrementUseCount(true);
        assertEquals(0, loop.shutdowns);
        loop.incrementUseCount(false);
        loop.incrementUseCount(false);
        loop.decrementUseCount(false);
        assertEquals(0, loop.shutdowns);
        loop.decrementUseCount(false);
        // With false, the count goes 2, 1, 0, and shutdown is called only when it reaches 0.
        assertEquals(1, loop.shutdowns);
    }

    private static List<String> parts(String input, int limit) {
        List<String> parts = new ArrayList<>();
        // The finder returns the index and length of the next comma, or null when there is none,
        // which ends the splitting.
        Iterator<IntRange> ranges = new MatchSequence(input, 0, limit, (text, from) -> {
            int index = text.toString().indexOf(',', from);
            return index < 0 ? null : new Pair<>(index, 1);
        }).iterator();
        while (ranges.hasNext()) {
            IntRange range = ranges.next();
            // IntRange's last index is inclusive, hence the +1 for substring's exclusive end.
            parts.add(input.substring(range.getFirst(), range.getLast() + 1));
        }
        return parts;
    }

    @Test
    public void matchSequenceGivesTheRangesBetweenMatches() {
        // Adjacent commas give an empty piece; a limit of 2 stops after two pieces and leaves the
        // rest unsplit; input without a match comes back whole.
        assertEquals(Arrays.asList("a", "b", "", "c"), parts("a,b,,c", 0));
        assertEquals(Arrays.asList("a", "b,,c"), parts("a,b,,c", 2));
        assertEquals(Arrays.asList("abc"), parts("abc", 0));
    }

    /** A collection whose size says one thing and whose iterator gives another. */
    private static Collection<Object> reporting(int size, Object... items) {
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return Arrays.asList(items).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void toArrayFollowsTheIteratorAndNullTerminates() {
        // A reported size of 5 with two items gives length 2, and a size of 2 with four items
        // grows to 4; no items gives the shared EMPTY_ARRAY.
        assertArrayEquals(new Object[]{1, 2}, CollectionToArrayKtKt.toArray(reporting(5, 1, 2)));
        assertArrayEquals(new Object[]{1, 2, 3, 4}, CollectionToArrayKtKt.toArray(reporting(2, 1, 2, 3, 4)));
        assertSame(CollectionToArrayKtKt.EMPTY_ARRAY, CollectionToArrayKtKt.toArray(reporting(3)));

        Object[] big = {9, 9, 9, 9};
        assertSame(big, CollectionToArrayKtKt.toArray(reporting(2, 1, 2), big));
        // A large enough destination is filled in place, a null follows the last item, and the
        // slot after it keeps its 9.
        assertArrayEquals(new Object[]{1, 2, null, 9}, big);
        Object[] small = new String[1];
        // A destination that is too small is replaced by a new array with the same String
        // component type.
        Object[] grown = CollectionToArrayKtKt.toArray(reporting(2, "a", "b", "c"), small);
        assertArrayEquals(new Object[]{"a", "b", "c"}, grown);
        assertEquals(String.class, grown.getClass().getComponentType());
        Object[] cleared = {9};
        // An empty collection still writes a null into the first slot of a non-empty destination.
        CollectionToArrayKtKt.toArray(reporting(0), cleared);
        assertNull(cleared[0]);
    }

    @Test
    public void sizeProviderGivesTheProcessorCount() {
        // The size reported is the JVM's available processor count.
        assertEquals(Runtime.getRuntime().availableProcessors(), SizeProvider.SerializableSize.size());
    }
}
