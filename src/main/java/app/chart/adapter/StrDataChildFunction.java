/*
 * Adapts a string-data element to a Function that reads (selector 0) or inserts (any other
 * selector) a point at a boxed Integer index.
 */
package app.chart.adapter;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTStrDataImpl;

public final class StrDataChildFunction implements Function {
    public final int selector;
    public final CTStrDataImpl impl;

    public StrDataChildFunction(CTStrDataImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object arg) {
        switch (selector) {
            case 0:
                return impl.getPtArray((int) arg);
            default:
                // Index 0 inserts ahead of every existing point.
                return impl.insertNewPt((int) arg);
        }
    }
}
