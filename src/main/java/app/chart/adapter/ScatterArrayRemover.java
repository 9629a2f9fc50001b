/*
 * Removes a scatter chart's series or axis ids by index behind a Consumer, matching the fetch and
 * insert operations of the scatter accessor function.
 */
package app.chart.adapter;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterChartImpl;

public final class ScatterArrayRemover implements Consumer<Object> {
    public final CTScatterChartImpl target;
    // Selects whether a series or an axis id is removed.
    public final int kind;

    public ScatterArrayRemover(CTScatterChartImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object t) {
        // Kind 0 removes a series, and any other value removes an axis id; the argument is unboxed
        // from an Integer, so null fails with NullPointerException.
        switch(kind) {
            case 0: target.removeSer((int)t); break;
            default: target.removeAxId((int)t); break;
        }
    }

}
