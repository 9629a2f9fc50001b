/*
 * Parameterless log message whose text the factory swaps in on each call; clear sets it to null so
 * the instance can be reused.
 */
package message;

import util.FormatConstants;
import util.StringBuilderFormattable;

public final class ReusableSimpleMessage implements Message, StringBuilderFormattable, CharSequence, Clearable {
    public String pattern;

    @Override // util.StringBuilderFormattable
    public final void formatTo(StringBuilder sb) {
        // A null pattern appends the text null, which matches getFormattedMessage.
        sb.append((CharSequence) this.pattern);
    }

    @Override // java.lang.CharSequence
    public final char charAt(int i) {
        // Throws NullPointerException while pattern is null, whereas length reports 0 in that
        // case.
        return this.pattern.charAt(i);
    }

    @Override // message.Clearable
    public final void clear() {
        this.pattern = null;
    }

    @Override // message.Message
    public final String getFormat() {
        String str = this.pattern;
        return str == null ? null : str;
    }

    @Override // message.Message
    public final Object[] getParameters() {
        // Returns a shared constant array, so every caller gets the same instance.
        return FormatConstants.emptyParams;
    }

    @Override // message.Message
    public final Throwable getThrowable() {
        return null;
    }

    @Override // java.lang.CharSequence
    public final int length() {
        String str = this.pattern;
        if (str == null) {
            return 0;
        }
        return str.length();
    }

    @Override // message.Message
    public final String getFormattedMessage() {
        return String.valueOf(this.pattern);
    }

    @Override // java.lang.CharSequence
    public final CharSequence subSequence(int i, int i2) {
        return this.pattern.subSequence(i, i2);
    }
}
