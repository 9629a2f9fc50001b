/*
 * Sets a scatter chart's series or axis id at an index through a BiConsumer. Together with the
 * scatter accessor function and remover, it covers get, insert, set and remove on the same two
 * arrays.
 */
package app.chart.adapter;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTScatterSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterChartImpl;

public final class ScatterArraySetter implements BiConsumer<Object, Object> {
    public final CTScatterChartImpl target;
    // Selects whether a series or an axis id is set.
    public final int kind;

    public ScatterArraySetter(CTScatterChartImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object t, Object u) {
        // Kind 0 takes a CTScatterSer and any other kind a CTUnsignedInt; a wrong element type
        // throws ClassCastException before the target is touched.
        switch (kind) {
            case 0: target.setSerArray((int) t, (CTScatterSer) u); break;
            default: target.setAxIdArray((int) t, (CTUnsignedInt) u); break;
        }
    }

}
