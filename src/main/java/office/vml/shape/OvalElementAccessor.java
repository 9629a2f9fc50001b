/*
 * Reads or creates one child of a VML oval at a position the caller gives, with the child kind and
 * the read-or-insert choice fixed by the selector. A read returns the existing element and leaves
 * the oval as it was. An insert puts a new element at the position, pushes later ones up by one
 * and returns the new element.
 */
package office.vml.shape;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Function;

// Gets or inserts the element at the given index in the oval's child list chosen by selector.
public final class OvalElementAccessor implements Function<Integer, Object> {
    /**
     * Most kinds use an adjacent get and insert pair, but the pairing is not uniform. Clippath
     * reads at 5 and inserts at 8, callout reads at 0 and inserts at 15, and wrap at 28 and
     * textdata under default are read-only.
     */
    public final int selector;

    public final CTOvalImpl oval;

    public OvalElementAccessor(CTOvalImpl oval, int selector) {
        this.selector = selector;
        this.oval = oval;
    }

    @Override
    public Object apply(Integer arg0) {
        switch (selector) {
            case 0:
                return oval.getCalloutArray(arg0);
            case 1:
                return oval.getSkewArray(arg0);
            case 2:
                return oval.insertNewSkew(arg0);
            case 3:
                return oval.getExtrusionArray(arg0);
            case 4:
                return oval.insertNewExtrusion(arg0);
            case 5:
                return oval.getClippathArray(arg0);
            case 6:
                return oval.getBorderrightArray(arg0);
            case 7:
                return oval.insertNewBorderright(arg0);
            case 8:
                return oval.insertNewClippath(arg0);
            case 9:
                return oval.getBordertopArray(arg0);
            case 10:
                return oval.insertNewBordertop(arg0);
            case 11:
                return oval.getBorderleftArray(arg0);
            case 12:
                return oval.insertNewBorderleft(arg0);
            case 13:
                return oval.getSignaturelineArray(arg0);
            case 14:
                return oval.insertNewSignatureline(arg0);
            case 15:
                return oval.insertNewCallout(arg0);
            case 16:
                return oval.getShadowArray(arg0);
            case 17:
                return oval.insertNewShadow(arg0);
            case 18:
                return oval.getTextboxArray(arg0);
            case 19:
                return oval.insertNewTextbox(arg0);
            case 20:
                return oval.getAnchorlockArray(arg0);
            case 21:
                return oval.insertNewAnchorlock(arg0);
            case 22:
                return oval.getStrokeArray(arg0);
            case 23:
                return oval.insertNewStroke(arg0);
            case 24:
                return oval.getBorderbottomArray(arg0);
            case 25:
                return oval.insertNewBorderbottom(arg0);
            case 26:
                return oval.getTextpathArray(arg0);
            case 27:
                return oval.insertNewTextpath(arg0);
            case 28:
                return oval.getWrapArray(arg0);
            // Selectors of 29 and above, as well as negatives, read a textdata child.
            default:
                return oval.getTextdataArray(arg0);
        }
    }
}
