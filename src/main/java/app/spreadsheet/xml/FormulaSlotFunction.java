/*
 * Reads a formula of a CTCfRuleImpl at a boxed Integer index, either as text or as its typed
 * value, or inserts a new formula there, depending on the construction-time mode.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;

public final class FormulaSlotFunction implements Function
{
    // 0 reads the formula text, 1 reads the typed value, anything else inserts a new one.
    public final int         __mode;
    public final CTCfRuleImpl __bean;

    public FormulaSlotFunction(final CTCfRuleImpl bean, final int mode)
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
                return this.__bean.getFormulaArray(index);
            case 1:
                return this.__bean.xgetFormulaArray(index);
            // These mode numbers differ from FormulaSlotSetter, where 1 inserts; here every mode
            // other than 0 and 1 reaches the insert below.
            default:
        }
        return this.__bean.insertNewFormula(index);
    }
}
