/*
 * Deletes one child from a VML line at a position the caller gives, with the child kind fixed by
 * the selector at construction. Each accept makes exactly one remove call and returns nothing, and
 * later elements of that list move down by one. For example, selector 16 with index 0 on a line
 * holding three fill children leaves two, and the former second fill becomes index 0.
 */
package office.vml.shape;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Consumer;

// Removes the element at the given index from the line's child list chosen by selector.
public final class LineRemoveAt implements Consumer<Integer> {
    /**
     * This numbering differs from the one LineArraySizeSupplier uses: here 9 to 11 map to shadow,
     * clippath and imagedata, while there they map to clippath, imagedata and shadow.
     */
    public final int selector;

    public final CTLineImpl line;

    public LineRemoveAt(CTLineImpl line, int selector) {
        this.selector = selector;
        this.line = line;
    }

    @Override
    public void accept(Integer arg0) {
        switch (selector) {
            case 0:
                line.removeTextdata(arg0);
                break;
            case 1:
                line.removeSignatureline(arg0);
                break;
            case 2:
                line.removeCallout(arg0);
                break;
            case 3:
                line.removeWrap(arg0);
                break;
            case 4:
                line.removeHandles(arg0);
                break;
            case 5:
                line.removeSkew(arg0);
                break;
            case 6:
                line.removeFormulas(arg0);
                break;
            case 7:
                line.removeBordertop(arg0);
                break;
            case 8:
                line.removeStroke(arg0);
                break;
            case 9:
                line.removeShadow(arg0);
                break;
            case 10:
                line.removeClippath(arg0);
                break;
            case 11:
                line.removeImagedata(arg0);
                break;
            case 12:
                line.removeExtrusion(arg0);
                break;
            case 13:
                line.removeBorderleft(arg0);
                break;
            case 14:
                line.removeClientData(arg0);
                break;
            case 15:
                line.removeBorderbottom(arg0);
                break;
            case 16:
                line.removeFill(arg0);
                break;
            case 17:
                line.removeTextpath(arg0);
                break;
            case 18:
                line.removePath(arg0);
                break;
            case 19:
                line.removeTextbox(arg0);
                break;
            case 20:
                line.removeBorderright(arg0);
                break;
            case 21:
                line.removeLock(arg0);
                break;
            // Any selector above 21 or below 0 removes from the anchorlock list.
            default:
                line.removeAnchorlock(arg0);
                break;
        }
    }
}
