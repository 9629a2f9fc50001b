/*
 * Wraps a scatter chart's indexed series and axis id getters and inserters in one Function, so
 * callers pass only an index while kind, set once, picks the operation.
 */
package app.chart.adapter;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterChartImpl;

public final class IndexedAccessorFunction implements Function<Object, Object> {
    public final CTScatterChartImpl target;
    // Selects whether a series or an axis id is fetched or inserted.
    public final int kind;

    public IndexedAccessorFunction(CTScatterChartImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object t) {
        // The (int) cast unboxes an Integer argument, so null throws NullPointerException. Kinds 0
        // and 2 read, 1 inserts a series, and any other kind inserts an axis id at the index.
        switch (kind) {
            case 0: return target.getSerArray((int) t);
            case 1: return target.insertNewSer((int) t);
            case 2: return target.getAxIdArray((int) t);
            default: return target.insertNewAxId((int) t);
        }
    }
}
