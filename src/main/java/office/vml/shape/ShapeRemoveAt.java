/*
 * Deletes one child of a VML shape at a position the caller gives, with the child kind fixed by
 * the selector at construction. Each accept makes one remove call on the shape, so later elements
 * of that list slide down one place and the count from ShapeArraySizeSupplier drops by one.
 * Removing at index 0 twice from a two-element list therefore empties it, because the second call
 * hits the former index 1.
 */
package office.vml.shape;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Consumer;

// Removes the element at the given index from the shape's child list chosen by selector.
public final class ShapeRemoveAt implements Consumer<Integer> {
    /**
     * This numbering matches ShapeArraySizeSupplier only in part. Selectors 0 to 11 name the same
     * kinds, but 12 removes skew here and counts borderleft there, and 23 removes textdata here
     * while there it counts path.
     */
    public final int selector;

    public final CTShapeImpl shape;

    public ShapeRemoveAt(CTShapeImpl shape, int selector) {
        this.selector = selector;
        this.shape = shape;
    }

    @Override
    public void accept(Integer arg0) {
        switch (selector) {
            case 0:
                shape.removeImagedata(arg0);
                break;
            case 1:
                shape.removeWrap(arg0);
                break;
            case 2:
                shape.removeEquationxml(arg0);
                break;
            case 3:
                shape.removeTextpath(arg0);
                break;
            case 4:
                shape.removeHandles(arg0);
                break;
            case 5:
                shape.removeBordertop(arg0);
                break;
            case 6:
                shape.removeIscomment(arg0);
                break;
            case 7:
                shape.removeCallout(arg0);
                break;
            case 8:
                shape.removeExtrusion(arg0);
                break;
            case 9:
                shape.removeLock(arg0);
                break;
            case 10:
                shape.removeFormulas(arg0);
                break;
            case 11:
                shape.removeTextbox(arg0);
                break;
            case 12:
                shape.removeSkew(arg0);
                break;
            case 13:
                shape.removeBorderleft(arg0);
                break;
            case 14:
                shape.removeInk(arg0);
                break;
            case 15:
                shape.removeClippath(arg0);
                break;
            case 16:
                shape.removeBorderbottom(arg0);
                break;
            case 17:
                shape.removeFill(arg0);
                break;
            case 18:
                shape.removeAnchorlock(arg0);
                break;
            case 19:
                shape.removeSignatureline(arg0);
                break;
            case 20:
                shape.removeStroke(arg0);
                break;
            case 21:
                shape.removeBorderright(arg0);
                break;
            case 22:
                shape.removeShadow(arg0);
                break;
            case 23:
                shape.removeTextdata(arg0);
                break;
            case 24:
                shape.removePath(arg0);
                break;
            // Selectors above 24 or below 0 remove from the clientdata list.
            default:
                shape.removeClientData(arg0);
                break;
        }
    }
}
