/*
 * Replaces one child of a VML shape at a position the caller gives, using a value supplied as
 * Object, with the child kind fixed by the selector at construction. accept casts the value to the
 * schema type of that list and then calls the matching setter. The list keeps its length, and only
 * the element at the index changes.
 */
package office.vml.shape;

import com.microsoft.schemas.office.excel.CTClientData;
import com.microsoft.schemas.office.office.CTLock;
import com.microsoft.schemas.office.office.CTSignatureLine;
import com.microsoft.schemas.office.word.CTAnchorLock;
import com.microsoft.schemas.office.word.CTWrap;
import com.microsoft.schemas.vml.CTFill;
import com.microsoft.schemas.vml.CTFormulas;
import com.microsoft.schemas.vml.CTHandles;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.CTPath;
import com.microsoft.schemas.vml.CTShadow;
import com.microsoft.schemas.vml.CTStroke;
import com.microsoft.schemas.vml.CTTextPath;
import com.microsoft.schemas.vml.CTTextbox;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.BiConsumer;

// Sets the element at the given index in the shape's child list chosen by selector.
public final class ShapeSetElementConsumer implements BiConsumer<Integer, Object> {
    /**
     * Fourteen kinds are covered, with numbering separate from the other shape helpers. Here 4
     * sets a lock, while in ShapeArraySizeSupplier 4 counts handles.
     */
    public final int selector;

    public final CTShapeImpl shape;

    public ShapeSetElementConsumer(CTShapeImpl shape, int selector) {
        this.selector = selector;
        this.shape = shape;
    }

    @Override
    public void accept(Integer arg0, Object arg1) {
        switch (selector) {
            case 0:
                shape.setImagedataArray(arg0, (CTImageData)arg1);
                break;
            case 1:
                shape.setWrapArray(arg0, (CTWrap)arg1);
                break;
            case 2:
                shape.setTextpathArray(arg0, (CTTextPath)arg1);
                break;
            case 3:
                shape.setHandlesArray(arg0, (CTHandles)arg1);
                break;
            case 4:
                shape.setLockArray(arg0, (CTLock)arg1);
                break;
            case 5:
                shape.setFormulasArray(arg0, (CTFormulas)arg1);
                break;
            case 6:
                shape.setTextboxArray(arg0, (CTTextbox)arg1);
                break;
            case 7:
                shape.setFillArray(arg0, (CTFill)arg1);
                break;
            case 8:
                shape.setAnchorlockArray(arg0, (CTAnchorLock)arg1);
                break;
            case 9:
                shape.setSignaturelineArray(arg0, (CTSignatureLine)arg1);
                break;
            case 10:
                shape.setStrokeArray(arg0, (CTStroke)arg1);
                break;
            case 11:
                shape.setShadowArray(arg0, (CTShadow)arg1);
                break;
            case 12:
                shape.setPathArray(arg0, (CTPath)arg1);
                break;
            // Every selector outside 0 to 12 expects a CTClientData value, for example 13 or -1.
            default:
                shape.setClientDataArray(arg0, (CTClientData)arg1);
                break;
        }
    }
}
