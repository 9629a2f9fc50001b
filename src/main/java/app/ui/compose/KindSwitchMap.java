/*
 * Builds a lookup table, sized to the number of ButtonStyle constants, that maps an ordinal to a
 * case number starting at 1 for a switch over ButtonStyle.
 */
package app.ui.compose;

/**
 * Maps ButtonStyle ordinals to switch case numbers.
 */
public abstract class KindSwitchMap {
    public static final int[] $SwitchMap$app$ui$compose$ButtonStyle;

    static {
        // Slots that are not written stay 0. Each write sits in its own try block, so a
        // NoSuchFieldError skips only that one entry.
        int[] is = new int[ButtonStyle.values().length];
        try {
            ButtonStyle style = ButtonStyle.Primary;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ButtonStyle style = ButtonStyle.Primary;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ButtonStyle style = ButtonStyle.Primary;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$compose$ButtonStyle = is;
    }
}
