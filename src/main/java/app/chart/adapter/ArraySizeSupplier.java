/*
 * Adapts a bar series' data point and trendline counts to a no-argument Supplier, with kind fixed
 * at construction choosing which count each get call reads.
 */
package app.chart.adapter;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarSerImpl;

public final class ArraySizeSupplier implements Supplier<Object> {
    public final CTBarSerImpl target;
    // Selects whether the data point or the trendline count is returned.
    public final int kind;

    public ArraySizeSupplier(CTBarSerImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        // Kind 0 yields the data point count, and any other value, negatives included, yields the
        // trendline count as a boxed Integer.
        switch(kind) {
            case 0: return target.sizeOfDPtArray();
            default: return target.sizeOfTrendlineArray();
        }
    }
}
