/*
 * Adapts a data-labels element to a Function that reads (selector 0) or inserts (any other
 * selector) an individual data label at a boxed Integer index.
 */
package app.chart.adapter;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDLblsImpl;

public final class DLblsChildFunction implements Function {
    public final int selector;
    public final CTDLblsImpl impl;

    public DLblsChildFunction(CTDLblsImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object arg) {
        switch (selector) {
            case 0:
                return impl.getDLblArray((int) arg);
            default:
                // Selectors 1 and -1 alike land here.
                return impl.insertNewDLbl((int) arg);
        }
    }
}
