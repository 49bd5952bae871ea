/*
 * Resolves theme attributes to colour ints or ColorStateLists through ThemeAttributes, and mixes
 * colours with the AndroidX ColorUtils helpers. The int lookups end in resolveColor, which prefers
 * a referenced colour resource over the inline data of the TypedValue. The blend helpers build on
 * overlayColor, and blendViewColors resolves both colours from a view's theme first.
 */
package colorutil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import attrs.ThemeAttributes;

public class ColorUtils {
    public static int resolveColor(Context context, TypedValue typedValue) {
        int resourceId = typedValue.resourceId;
        // A nonzero resourceId means the value points at a colour resource, which ContextCompat
        // loads; otherwise data holds the colour inline.
        return resourceId != 0 ? ContextCompat.getColor(context, resourceId) : typedValue.data;
    }

    public static int withAlpha(int color, int alpha) {
        // Scales the colour's existing alpha rather than replacing it. Example: colour alpha 128
        // with alpha 128 gives 128 * 128 / 255 = 64, since integer division drops the fraction.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    public static int getThemeColor(Context context, int attribute, int defaultValue) {
        TypedValue typedValue = ThemeAttributes.resolve(context, attribute);
        // An unresolved attribute (null) returns the caller's default unchanged.
        return typedValue != null ? resolveColor(context, typedValue) : defaultValue;
    }

    public static int getColorByName(Context context, int attribute, String name) {
        return resolveColor(context, ThemeAttributes.resolveOrThrow(context, attribute, name));
    }

    public static int getViewColor(View view, int attribute) {
        return resolveColor(view.getContext(), ThemeAttributes.resolveOrThrow(view, attribute));
    }

    public static int getViewThemeColor(View view, int attribute, int defaultValue) {
        return getThemeColor(view.getContext(), attribute, defaultValue);
    }

    public static ColorStateList getColorStateList(Context context, int attribute) {
        TypedValue typedValue = ThemeAttributes.resolve(context, attribute);
        if (typedValue == null) {
            return null;
        }
        int resourceId = typedValue.resourceId;
        if (resourceId != 0) {
            return ContextCompat.getColorStateList(context, resourceId);
        }
        int data = typedValue.data;
        // Inline data of 0 returns null, as an unresolved attribute does, rather than a list
        // holding transparent black.
        if (data != 0) {
            return ColorStateList.valueOf(data);
        }
        return null;
    }

    public static boolean isLightColor(int color) {
        // 0 short-circuits to false; any other colour counts as light only when its luminance is
        // above 0.5.
        return color != 0 && androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5d;
    }

    public static int overlayColor(int background, int overlay) {
        // compositeColors takes the foreground first, so the arguments are swapped here to draw
        // overlay on top of background.
        return androidx.core.graphics.ColorUtils.compositeColors(overlay, background);
    }

    public static int blendColors(int background, int overlay, float alphaFraction) {
        // Scales the overlay's alpha by the fraction, rounding to the nearest integer, before
        // compositing. Example: alpha 255 with fraction 0.5 gives Math.round(127.5) = 128.
        return overlayColor(background, androidx.core.graphics.ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alphaFraction)));
    }

    public static int blendViewColors(View view, int backgroundAttribute, int overlayAttribute, float alphaFraction) {
        return blendColors(getViewColor(view, backgroundAttribute), getViewColor(view, overlayAttribute), alphaFraction);
    }
}
