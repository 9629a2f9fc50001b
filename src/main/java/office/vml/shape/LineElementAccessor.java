/*
 * Reads or creates one child of a VML line at a position the caller gives. The selector fixes both
 * the child kind and whether the call reads or inserts. A read leaves the line unchanged; an
 * insert adds a new element at that position, shifts later ones up by one and returns the new
 * element.
 */
package office.vml.shape;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

// Gets or inserts the element at the given index in the line's child list chosen by selector.
public final class LineElementAccessor implements Function<Integer, Object> {
    public final int selector;

    public final CTLineImpl line;

    public LineElementAccessor(CTLineImpl line, int selector) {
        this.selector = selector;
        this.line = line;
    }

    @Override
    public Object apply(Integer arg0) {
        switch (selector) {
            case 0:
                return line.insertNewClientData(arg0);
            case 1:
                return line.getBorderbottomArray(arg0);
            case 2:
                return line.insertNewBorderbottom(arg0);
            case 3:
                return line.getFillArray(arg0);
            case 4:
                return line.insertNewFill(arg0);
            case 5:
                return line.getTextpathArray(arg0);
            case 6:
                return line.insertNewTextpath(arg0);
            case 7:
                return line.insertNewBorderright(arg0);
            case 8:
                return line.getPathArray(arg0);
            case 9:
                return line.insertNewPath(arg0);
            case 10:
                return line.getTextboxArray(arg0);
            case 11:
                return line.insertNewTextbox(arg0);
            case 12:
                return line.getLockArray(arg0);
            case 13:
                return line.insertNewLock(arg0);
            case 14:
                return line.getAnchorlockArray(arg0);
            default:
                return line.insertNewAnchorlock(arg0);
        }
    }
}
