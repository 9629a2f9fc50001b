/*
 * Replaces the element at an index in one of a CTRstImpl's two lists. Mode 0 writes a
 * CTPhoneticRun into the rPh list, and any other mode writes a CTRElt into the r list.
 */
package app.spreadsheet.xml;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPhoneticRun;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRElt;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class RstElementSetter implements BiConsumer {
    /**
     * Identifies the delegate type.
     */
    public final int mode;

    public final CTRstImpl target;

    public RstElementSetter(final CTRstImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(final Object index, final Object value) {
        final int i = (int) index;
        // The value cast depends on the mode, so a CTRElt passed with mode 0 throws
        // ClassCastException before the list is touched.
        switch (mode) {
            case 0:
                target.setRPhArray(i, (CTPhoneticRun) value);
                break;
            default:
                target.setRArray(i, (CTRElt) value);
                break;
        }
    }
}
