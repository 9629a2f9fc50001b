/*
 * Reads or inserts an r record of a CTPivotCacheRecordsImpl at a boxed Integer index, with mode 0
 * reading and every other mode inserting; IndexedRemover mode 4 removes records from the same
 * list.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCacheRecordsImpl;

public final class PivotCacheRecordSlotFunction implements Function
{
    // 0 reads the element at the index, anything else inserts a new one there.
    public final int                  __mode;
    public final CTPivotCacheRecordsImpl __bean;

    public PivotCacheRecordSlotFunction(final CTPivotCacheRecordsImpl bean, final int mode)
    {
        this.__mode = mode;
        this.__bean = bean;
    }

    @Override
    public final Object apply(final Object value)
    {
        final int index = (Integer) value;
        switch (this.__mode) {
            case 0:
                return this.__bean.getRArray(index);
            default:
        }
        // An insert moves the record at this index and every one after it up by one.
        return this.__bean.insertNewR(index);
    }
}
