/*
 * Holds the text paint, direction heuristic, line-break strategy and hyphenation frequency used to
 * lay out text, and gives them value semantics. It is built from four raw values, passed through
 * LoadTypesCoroutine on API 29 and above, or read out of a platform PrecomputedText.Params. equals
 * compares paint attributes one by one rather than the TextPaint object. hashCode and toString
 * read the same live paint, so changing the paint after construction changes all three results.
 */
package text;

import contacts.LoadTypesCoroutine;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    /**
     * Below API 29 the values are stored unchecked; on 29 and above they first go through
     * LoadTypesCoroutine.paramsBuilder and validate, and that result is discarded.
     */
    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            LoadTypesCoroutine.validate(LoadTypesCoroutine.paramsBuilder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic));
        }
        this.paint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * PrecomputedText.Params exists only from API 29, so this constructor serves those levels;
     * each field is read straight from the platform object.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
        // The two int fields are compared first, and any mismatch returns false without touching
        // the paint.
        if (this.breakStrategy != textLayoutParams.breakStrategy || this.hyphenationFrequency != textLayoutParams.hyphenationFrequency) {
            return false;
        }
        TextPaint paint = this.paint;
        // Float attributes use ==, so NaN never matches and 0.0 equals -0.0; font feature settings
        // and typeface are compared null-safely, e.g. two null typefaces match.
        if (paint.getTextSize() == textLayoutParams.paint.getTextSize() && paint.getTextScaleX() == textLayoutParams.paint.getTextScaleX() && paint.getTextSkewX() == textLayoutParams.paint.getTextSkewX() && paint.getLetterSpacing() == textLayoutParams.paint.getLetterSpacing() && TextUtils.equals(paint.getFontFeatureSettings(), textLayoutParams.paint.getFontFeatureSettings()) && paint.getFlags() == textLayoutParams.paint.getFlags() && paint.getTextLocales().equals(textLayoutParams.paint.getTextLocales()) && (paint.getTypeface() == null ? textLayoutParams.paint.getTypeface() == null : paint.getTypeface().equals(textLayoutParams.paint.getTypeface()))) {
            // The direction heuristic is compared by reference, not with equals.
            return this.textDirection == textLayoutParams.textDirection;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int breakStrategy = this.breakStrategy;
        int hyphenationFrequency = this.hyphenationFrequency;
        TextPaint textPaint = this.paint;
        // Eleven values are hashed in a fixed order; floats and ints are boxed so Objects.hash can
        // take them.
        Object[] values = new Object[]{Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocales(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), this.textDirection, Integer.valueOf(breakStrategy), Integer.valueOf(hyphenationFrequency)};
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        // Output is a brace-wrapped list such as {textSize=14.0, textScaleX=1.0, ...}, and it also
        // prints font variation settings, which neither equals nor hashCode reads.
        StringBuilder sb = new StringBuilder("{");
        TextPaint textPaint = this.paint;
        sb.append("textSize=" + textPaint.getTextSize());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        sb.append(", textLocale=" + textPaint.getTextLocales());
        sb.append(", typeface=" + textPaint.getTypeface());
        sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
