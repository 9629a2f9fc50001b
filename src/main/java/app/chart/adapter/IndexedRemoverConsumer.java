/*
 * Exposes removal of a bar series' data points or trendlines by index as a Consumer, with kind
 * chosen once at construction.
 */
package app.chart.adapter;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarSerImpl;

public final class IndexedRemoverConsumer implements Consumer<Object> {
    public final CTBarSerImpl target;
    // Selects whether a data point or a trendline is removed.
    public final int kind;

    public IndexedRemoverConsumer(CTBarSerImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void accept(Object t) {
        // Kind 0 removes a data point, and any other kind removes a trendline; the argument is
        // unboxed from an Integer.
        switch(kind) {
            case 0: target.removeDPt((int) t); break;
            default: target.removeTrendline((int) t); break;
        }
    }
}
