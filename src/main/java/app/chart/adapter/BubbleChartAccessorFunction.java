/*
 * Adapts a bubble chart element to a Function that reads or inserts an axis id or series at a
 * boxed Integer index, the operation being fixed by the constructor's selector.
 */
package app.chart.adapter;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBubbleChartImpl;

public final class BubbleChartAccessorFunction implements Function {
    public final int selector;
    public final CTBubbleChartImpl impl;

    public BubbleChartAccessorFunction(CTBubbleChartImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object arg) {
        // Any selector other than 0, 1 or 2, negatives included, falls to insertNewSer.
        switch (selector) {
            case 0:
                return impl.getAxIdArray((int) arg);
            case 1:
                return impl.insertNewAxId((int) arg);
            case 2:
                return impl.getSerArray((int) arg);
            default:
                return impl.insertNewSer((int) arg);
        }
    }
}
