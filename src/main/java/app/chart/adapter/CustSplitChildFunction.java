/*
 * Adapts a custom-split element to a Function that reads (selector 0) or inserts (any other
 * selector) a second-pie point at a boxed Integer index.
 */
package app.chart.adapter;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTCustSplitImpl;

public final class CustSplitChildFunction implements Function {
    public final int selector;
    public final CTCustSplitImpl impl;

    public CustSplitChildFunction(CTCustSplitImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object arg) {
        switch (selector) {
            case 0:
                // A null arg throws NullPointerException on unboxing.
                return impl.getSecondPiePtArray((int) arg);
            default:
                return impl.insertNewSecondPiePt((int) arg);
        }
    }
}
