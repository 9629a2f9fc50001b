/*
 * Counts the children of one kind held by a VML shape, with the kind fixed by the selector at
 * construction. Each get makes one size call and boxes the result, so the value reflects the shape
 * at call time rather than when the supplier was built.
 */
package office.vml.shape;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Supplier;

// Supplies the size of the shape's child list chosen by selector.
public final class ShapeArraySizeSupplier implements Supplier<Integer> {
    /**
     * This numbering is specific to this class. Here 12 counts borderleft, while ShapeRemoveAt
     * uses 12 for skew and 13 for borderleft.
     */
    public final int selector;

    public final CTShapeImpl shape;

    public ShapeArraySizeSupplier(CTShapeImpl shape, int selector) {
        this.selector = selector;
        this.shape = shape;
    }

    @Override
    public Integer get() {
        switch (selector) {
            case 0:
                return shape.sizeOfImagedataArray();
            case 1:
                return shape.sizeOfWrapArray();
            case 2:
                return shape.sizeOfEquationxmlArray();
            case 3:
                return shape.sizeOfTextpathArray();
            case 4:
                return shape.sizeOfHandlesArray();
            case 5:
                return shape.sizeOfBordertopArray();
            case 6:
                return shape.sizeOfIscommentArray();
            case 7:
                return shape.sizeOfCalloutArray();
            case 8:
                return shape.sizeOfExtrusionArray();
            case 9:
                return shape.sizeOfLockArray();
            case 10:
                return shape.sizeOfFormulasArray();
            case 11:
                return shape.sizeOfTextboxArray();
            case 12:
                return shape.sizeOfBorderleftArray();
            case 13:
                return shape.sizeOfInkArray();
            case 14:
                return shape.sizeOfSkewArray();
            case 15:
                return shape.sizeOfClippathArray();
            case 16:
                return shape.sizeOfBorderbottomArray();
            case 17:
                return shape.sizeOfFillArray();
            case 18:
                return shape.sizeOfAnchorlockArray();
            case 19:
                return shape.sizeOfSignaturelineArray();
            case 20:
                return shape.sizeOfStrokeArray();
            case 21:
                return shape.sizeOfBorderrightArray();
            case 22:
                return shape.sizeOfShadowArray();
            case 23:
                return shape.sizeOfPathArray();
            case 24:
                return shape.sizeOfClientDataArray();
            // Every selector outside 0 to 24 counts textdata children, for example 25 or -1.
            default:
                return shape.sizeOfTextdataArray();
        }
    }
}
