/*
 * Immutable set of five option flags plus an enabled flag, linked to up to three other
 * ProcessingOptions as parent, fallback and next. An int mask chooses which constructor arguments
 * are overridden. DEFAULT is built from a second instance with every argument overridden.
 */
package app.meta;

public final class ProcessingOptions {
    public static final ProcessingOptions DEFAULT;
    public final boolean allowEmpty;
    public final boolean allowNull;
    public final boolean enabled;
    public final ProcessingOptions fallback;
    public final boolean ignoreCase;
    public final boolean inherit;
    public final ProcessingOptions next;
    public final ProcessingOptions parent;
    public final boolean strict;
    public final boolean trim;

    static {
        // Mask 1023 sets all ten bits. So allowNull, allowEmpty and inherit become true; strict,
        // ignoreCase, trim and enabled become false; and parent, fallback and next are all null.
        ProcessingOptions processingOptions = new ProcessingOptions(false, false, false, false, false, null, false, null, null, false, 1023);
        // Mask 988 (4+8+16+64+128+256+512) leaves bits 1, 2 and 32 clear. DEFAULT therefore keeps
        // allowNull and allowEmpty false and takes the object above as parent; bits 128 and 256
        // also make it fallback and next.
        DEFAULT = new ProcessingOptions(false, false, false, false, false, processingOptions, false, null, null, false, 988);
    }

    // Each set bit of the mask replaces the matching argument with its default
    public ProcessingOptions(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, ProcessingOptions processingOptions, boolean z6, ProcessingOptions processingOptions2, ProcessingOptions processingOptions3, boolean z7, int i) {
        // Bits 1 and 2 force true, while bits 4, 8 and 16 force false, so a set bit does not
        // always mean "on".
        if ((i & 1) != 0) {
            z = true;
        }
        if ((i & 2) != 0) {
            z2 = true;
        }
        if ((i & 4) != 0) {
            z3 = false;
        }
        if ((i & 8) != 0) {
            z4 = false;
        }
        if ((i & 16) != 0) {
            z5 = false;
        }
        // Parent is settled first because bits 128 and 256 copy it, including a null from bit 32,
        // into fallback and next.
        processingOptions = (i & 32) != 0 ? null : processingOptions;
        boolean z8 = (i & 64) != 0 ? true : z6;
        ProcessingOptions processingOptions4 = (i & 128) != 0 ? processingOptions : processingOptions2;
        ProcessingOptions processingOptions5 = (i & 256) != 0 ? processingOptions : processingOptions3;
        boolean z9 = (i & 512) != 0 ? false : z7;
        this.allowNull = z;
        this.allowEmpty = z2;
        this.strict = z3;
        this.ignoreCase = z4;
        this.trim = z5;
        this.parent = processingOptions;
        this.inherit = z8;
        this.fallback = processingOptions4;
        this.next = processingOptions5;
        this.enabled = z9;
    }
}
