/*
 * Mutable parameterized log message built for reuse. initialize loads a pattern and its arguments,
 * formatTo and getFormattedMessage render them through ParameterFormatter using the placeholder
 * analysis kept in formatState, and clear releases the instance for the next caller.
 */
package message;

import util.FormatConstants;
import util.LoggerClassRef;
import util.StringBuilderFormattable;

import java.util.Arrays;

public final class ReusableParameterizedMessage implements Message, StringBuilderFormattable, Clearable {
    public transient ThreadLocal builders;
    public String messagePattern;
    public int argCount;
    /**
     * When set, this array replaces paramBuffer as the argument source for formatting and for
     * getParameters.
     */
    public transient Object[] paramsOverride;
    public transient Throwable throwable;
    public final FormatState formatState = new FormatState();
    /**
     * The factory's fixed-arity methods fill these ten slots in place; argCount says how many of
     * them are valid.
     */
    public final transient Object[] paramBuffer = new Object[10];
    public transient boolean inUse = false;

    @Override // util.StringBuilderFormattable
    public final void formatTo(StringBuilder sb) {
        String str = this.messagePattern;
        Object[] objArr = this.paramsOverride;
        ParameterFormatter.formatTo(sb, str, objArr == null ? this.paramBuffer : objArr, this.argCount, this.formatState);
    }

    public final void initialize(int i, String str, Object[] objArr) {
        this.paramsOverride = null;
        this.messagePattern = str;
        this.argCount = i;
        FormatState formatState = this.formatState;
        ParameterFormatter.analyze(str, i, formatState);
        Throwable th = null;
        // A trailing Throwable becomes the throwable only when the pattern has fewer placeholders
        // than arguments. Example: pattern "x={}" with arguments (5, ex) gives a count of 1, which
        // is less than 2, so ex is taken from slot 1.
        if (formatState.count < i) {
            Object obj = objArr[i - 1];
            if (obj instanceof Throwable) {
                th = (Throwable) obj;
            }
        }
        this.throwable = th;
    }

    @Override // message.Clearable
    public final void clear() {
        this.inUse = false;
        this.paramsOverride = null;
        this.messagePattern = null;
        this.throwable = null;
        FormatState formatState = this.formatState;
        int[] iArr = formatState.cache;
        // An oversized cache is replaced with a 16-entry array, so memory grown by one long
        // pattern is let go.
        if (iArr != null && iArr.length > 16) {
            formatState.cache = new int[16];
        }
    }

    @Override // message.Message
    public final String getFormat() {
        return this.messagePattern;
    }

    @Override // message.Message
    public final Object[] getParameters() {
        Object[] objArr = this.paramsOverride;
        // Copies only the first argCount slots, so callers see neither unused nor leftover slots;
        // an override array is returned as it is.
        return objArr == null ? Arrays.copyOf(this.paramBuffer, this.argCount) : objArr;
    }

    @Override // message.Message
    public final Throwable getThrowable() {
        return this.throwable;
    }

    @Override // message.Message
    public final String getFormattedMessage() {
        if (this.builders == null) {
            this.builders = new ThreadLocal();
        }
        StringBuilder sb = (StringBuilder) this.builders.get();
        if (sb == null) {
            String str = this.messagePattern;
            int length = str == null ? 0 : str.length();
            // The builder is sized once per thread. A 300-character pattern gives max(512, 600),
            // which is 600.
            sb = new StringBuilder(Math.max(512, length * 2));
            this.builders.set(sb);
        }
        sb.setLength(0);
        formatTo(sb);
        String formatted = sb.toString();
        int maxCapacity = FormatConstants.maxBuilderCapacity;
        // read only for its side effect of loading LoggerClassRef
        Class loggerClass = LoggerClassRef.loggerClass;
        // shrink the cached builder once it has grown past the limit
        if (sb.capacity() > maxCapacity) {
            // The string is already built, so truncating and trimming only lowers the retained
            // capacity to the limit.
            sb.setLength(maxCapacity);
            sb.trimToSize();
        }
        return formatted;
    }

    @Override
    public final String toString() {
        return "ReusableParameterizedMessage[messagePattern=" + this.messagePattern + ", stringArgs=" + Arrays.toString(getParameters()) + ", throwable=" + this.throwable + "]";
    }
}
