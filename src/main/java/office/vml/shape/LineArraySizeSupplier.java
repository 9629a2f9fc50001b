/*
 * Reports how many children of one kind a VML line element holds, with the kind fixed by an
 * integer at construction. get makes a single size call on the line and boxes the int result.
 * Because it reads the live list on every call, the count follows later inserts and removals.
 */
package office.vml.shape;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Supplier;

// Supplies the size of the line's child list chosen by selector.
public final class LineArraySizeSupplier implements Supplier<Integer> {
    /**
     * Selector numbering is private to this class. Here 9 counts clippath children, while in
     * LineRemoveAt 9 removes a shadow, so indices cannot be shared between the line helpers.
     */
    public final int selector;

    public final CTLineImpl line;

    public LineArraySizeSupplier(CTLineImpl line, int selector) {
        this.selector = selector;
        this.line = line;
    }

    @Override
    public Integer get() {
        switch (selector) {
            case 0:
                return line.sizeOfTextdataArray();
            case 1:
                return line.sizeOfSignaturelineArray();
            case 2:
                return line.sizeOfCalloutArray();
            case 3:
                return line.sizeOfWrapArray();
            case 4:
                return line.sizeOfHandlesArray();
            case 5:
                return line.sizeOfSkewArray();
            case 6:
                return line.sizeOfFormulasArray();
            case 7:
                return line.sizeOfBordertopArray();
            case 8:
                return line.sizeOfStrokeArray();
            case 9:
                return line.sizeOfClippathArray();
            case 10:
                return line.sizeOfImagedataArray();
            case 11:
                return line.sizeOfShadowArray();
            case 12:
                return line.sizeOfExtrusionArray();
            case 13:
                return line.sizeOfBorderleftArray();
            case 14:
                return line.sizeOfClientDataArray();
            case 15:
                return line.sizeOfBorderbottomArray();
            case 16:
                return line.sizeOfFillArray();
            case 17:
                return line.sizeOfTextpathArray();
            case 18:
                return line.sizeOfPathArray();
            case 19:
                return line.sizeOfTextboxArray();
            case 20:
                return line.sizeOfLockArray();
            case 21:
                return line.sizeOfAnchorlockArray();
            // Every selector outside 0 to 21, negatives included, counts borderright children; for
            // example, 22 and -3 both do.
            default:
                return line.sizeOfBorderrightArray();
        }
    }
}
