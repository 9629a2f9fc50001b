/*
 * Replaces one child of a VML line at a position the caller gives, with the child kind fixed by
 * the selector at construction. The value arrives as Object and is cast to the schema type of the
 * chosen list before the setter runs, so the caller must pass an instance that matches the
 * selector. The list keeps its length; only the element at that index changes.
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
import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.BiConsumer;

// Sets the element at the given index in the line's child list chosen by selector.
public final class LineSetElementConsumer implements BiConsumer<Integer, Object> {
    /**
     * Fourteen kinds are covered, numbered independently of the other line helpers. For example, 0
     * here is signatureline, while in LineArraySizeSupplier 0 is textdata.
     */
    public final int selector;

    public final CTLineImpl line;

    public LineSetElementConsumer(CTLineImpl line, int selector) {
        this.selector = selector;
        this.line = line;
    }

    @Override
    public void accept(Integer arg0, Object arg1) {
        switch (selector) {
            case 0:
                line.setSignaturelineArray(arg0, (CTSignatureLine)arg1);
                break;
            case 1:
                line.setWrapArray(arg0, (CTWrap)arg1);
                break;
            case 2:
                line.setHandlesArray(arg0, (CTHandles)arg1);
                break;
            case 3:
                line.setShadowArray(arg0, (CTShadow)arg1);
                break;
            case 4:
                line.setFormulasArray(arg0, (CTFormulas)arg1);
                break;
            case 5:
                line.setStrokeArray(arg0, (CTStroke)arg1);
                break;
            case 6:
                line.setImagedataArray(arg0, (CTImageData)arg1);
                break;
            case 7:
                line.setClientDataArray(arg0, (CTClientData)arg1);
                break;
            case 8:
                line.setFillArray(arg0, (CTFill)arg1);
                break;
            case 9:
                line.setTextpathArray(arg0, (CTTextPath)arg1);
                break;
            case 10:
                line.setPathArray(arg0, (CTPath)arg1);
                break;
            case 11:
                line.setTextboxArray(arg0, (CTTextbox)arg1);
                break;
            case 12:
                line.setLockArray(arg0, (CTLock)arg1);
                break;
            // Any selector not matched above, such as 13 or -1, is treated as anchorlock and needs
            // a CTAnchorLock value.
            default:
                line.setAnchorlockArray(arg0, (CTAnchorLock)arg1);
                break;
        }
    }
}
