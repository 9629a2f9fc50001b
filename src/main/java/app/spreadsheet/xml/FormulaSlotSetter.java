/*
 * Writes a formula into a CTCfRuleImpl at a boxed Integer position, either replacing or inserting
 * plain text, or replacing it with a typed STFormula value, with the choice fixed by the
 * construction-time mode.
 */
package app.spreadsheet.xml;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.STFormula;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;

public final class FormulaSlotSetter implements BiConsumer
{
    // 0 sets the formula text, 1 inserts it, anything else sets the typed value.
    public final int         __mode;
    public final CTCfRuleImpl __bean;

    public FormulaSlotSetter(final CTCfRuleImpl bean, final int mode)
    {
        this.__mode = mode;
        this.__bean = bean;
    }

    @Override
    public final void accept(final Object position, final Object value)
    {
        // A null or non-Integer position fails here, before the bean is changed.
        final int index = (Integer) position;
        switch (this.__mode) {
            case 0: {
                final String text = (String) value;
                this.__bean.setFormulaArray(index, text);
                break;
            }
            case 1: {
                final String text = (String) value;
                this.__bean.insertFormula(index, text);
                break;
            }
            default: {
                // Every mode other than 0 and 1 ends up here, so the value must then be an
                // STFormula rather than a String.
                final STFormula formula = (STFormula) value;
                this.__bean.xsetFormulaArray(index, formula);
                break;
            }
        }
    }
}
