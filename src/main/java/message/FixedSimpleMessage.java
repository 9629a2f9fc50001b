/*
 * Log message whose text is a fixed string with no parameters and no throwable. The constructor
 * stores the string twice. pattern drives equality, hashing and the CharSequence view, while
 * formatted holds the text returned by getFormat, getFormattedMessage and toString.
 */
package message;

import org.apache.logging.log4j.message.Message;
import org.apache.logging.log4j.util.StringBuilderFormattable;

public final class FixedSimpleMessage implements Message, StringBuilderFormattable, CharSequence {
    public String formatted;
    public final transient String pattern;

    public FixedSimpleMessage(String str) {
        this.formatted = str;
        this.pattern = str;
    }

    @Override // util.StringBuilderFormattable
    public final void formatTo(StringBuilder sb) {
        // Falls back to pattern when formatted is null; StringBuilder appends a null value as the
        // text null.
        String str = this.formatted;
        if (str == null) {
            str = this.pattern;
        }
        sb.append((CharSequence) str);
    }

    @Override // java.lang.CharSequence
    public final char charAt(int i) {
        // Unlike length, charAt and subSequence do not guard against a null pattern, so they throw
        // NullPointerException.
        return this.pattern.charAt(i);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        // Only exact FixedSimpleMessage instances compare equal, and only on pattern; two null
        // patterns count as equal.
        if (obj != null && FixedSimpleMessage.class == obj.getClass()) {
            FixedSimpleMessage fixedSimpleMessage = (FixedSimpleMessage) obj;
            String str = this.pattern;
            String str2 = fixedSimpleMessage.pattern;
            if (str != null ? !str.equals(str2) : str2 != null) {
                z = false;
            } else {
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override // message.Message
    public final String getFormat() {
        return this.formatted;
    }

    @Override // message.Message
    public final Object[] getParameters() {
        return null;
    }

    @Override // message.Message
    public final Throwable getThrowable() {
        return null;
    }

    @Override
    public final int hashCode() {
        String str = this.pattern;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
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
        // Fills formatted from pattern and keeps it, so a null pattern yields the string null and
        // caches it.
        String str = this.formatted;
        if (str == null) {
            str = String.valueOf(this.pattern);
        }
        this.formatted = str;
        return str;
    }

    @Override // java.lang.CharSequence
    public final CharSequence subSequence(int i, int i2) {
        return this.pattern.subSequence(i, i2);
    }

    @Override
    public final String toString() {
        return getFormattedMessage();
    }
}
