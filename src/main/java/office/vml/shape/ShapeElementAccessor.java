/*
 * Reads or creates one child of a VML shape at a position the caller gives, with the kind and the
 * operation fixed by the selector. A read returns the existing element without changing the shape.
 * An insert adds a new element there, moves later ones up one place and returns the new one, so
 * the matching count in ShapeArraySizeSupplier grows by one.
 */
package office.vml.shape;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Function;

// Gets or inserts the element at the given index in the shape's child list chosen by selector.
public final class ShapeElementAccessor implements Function<Integer, Object> {
    /**
     * Most pairs are a get followed by its insert, but skew reads at 0 and inserts at 21,
     * iscomment reads at 5 and inserts at 14, and ink inserts under default.
     */
    public final int selector;

    public final CTShapeImpl shape;

    public ShapeElementAccessor(CTShapeImpl shape, int selector) {
        this.selector = selector;
        this.shape = shape;
    }

    @Override
    public Object apply(Integer arg0) {
        switch (selector) {
            case 0:
                return shape.getSkewArray(arg0);
            case 1:
                return shape.getImagedataArray(arg0);
            case 2:
                return shape.insertNewImagedata(arg0);
            case 3:
                return shape.getWrapArray(arg0);
            case 4:
                return shape.insertNewWrap(arg0);
            case 5:
                return shape.getIscommentArray(arg0);
            case 6:
                return shape.getEquationxmlArray(arg0);
            case 7:
                return shape.insertNewEquationxml(arg0);
            case 8:
                return shape.getTextpathArray(arg0);
            case 9:
                return shape.insertNewTextpath(arg0);
            case 10:
                return shape.getHandlesArray(arg0);
            case 11:
                return shape.insertNewHandles(arg0);
            case 12:
                return shape.getBordertopArray(arg0);
            case 13:
                return shape.insertNewBordertop(arg0);
            case 14:
                return shape.insertNewIscomment(arg0);
            case 15:
                return shape.getCalloutArray(arg0);
            case 16:
                return shape.insertNewCallout(arg0);
            case 17:
                return shape.getExtrusionArray(arg0);
            case 18:
                return shape.insertNewExtrusion(arg0);
            case 19:
                return shape.getLockArray(arg0);
            case 20:
                return shape.insertNewLock(arg0);
            case 21:
                return shape.insertNewSkew(arg0);
            case 22:
                return shape.getFormulasArray(arg0);
            case 23:
                return shape.insertNewFormulas(arg0);
            case 24:
                return shape.getTextboxArray(arg0);
            case 25:
                return shape.insertNewTextbox(arg0);
            case 26:
                return shape.getBorderleftArray(arg0);
            case 27:
                return shape.insertNewBorderleft(arg0);
            case 28:
                return shape.getInkArray(arg0);
            // Any selector from 30 upward, or below 0, inserts a new ink element.
            default:
                return shape.insertNewInk(arg0);
        }
    }
}
