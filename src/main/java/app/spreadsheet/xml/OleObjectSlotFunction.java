/*
 * Reads or inserts an oleObject child of a CTOleObjectsImpl at a boxed Integer index, with mode 0
 * reading and any other mode inserting; IndexedRemover mode 1 removes from the same bean type.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;

public final class OleObjectSlotFunction implements Function
{
    // 0 reads the element at the index, anything else inserts a new one there.
    public final int            __mode;
    public final CTOleObjectsImpl __bean;

    public OleObjectSlotFunction(final CTOleObjectsImpl bean, final int mode)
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
                return this.__bean.getOleObjectArray(index);
            default:
        }
        // Reached by every non-zero mode once the empty default leaves the switch.
        return this.__bean.insertNewOleObject(index);
    }
}
