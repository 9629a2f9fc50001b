/*
 * Reports how many elements one repeating child array of a CTClientDataImpl currently holds, with
 * the array fixed by the selector given at construction. The count comes back as an int boxed to
 * Integer through the Object return type. It only reads, so it can be called any number of times
 * without changing the element. Each call reflects the inserts and removals made since the last
 * one.
 */
package app.clientdata;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Supplier;

public final class ClientDataArraySizer implements Supplier{
    /**
     * Selector fixed at construction; any value outside 0 to 28 counts the UIObj array.
     */
    public final int index;
    public final CTClientDataImpl data;

    public ClientDataArraySizer(CTClientDataImpl data, int index) {
        this.index = index;
        this.data = data;
    }
    @Override
    public Object get() {
        switch (index){
            // Example: new ClientDataArraySizer(data, 8).get() returns the length of the Min array
            // as an Integer, so an empty Min array gives 0; at selectors 6, 7, 19 and 20 the array
            // differs from the one ClientDataArrayRemover uses at the same selector.
            case  0: return data.sizeOfTextVAlignArray();
            case  1: return data.sizeOfFmlaLinkArray();
            case  2: return data.sizeOfPrintObjectArray();
            case  3: return data.sizeOfListItemArray();
            case  4: return data.sizeOfScriptTextArray();
            case  5: return data.sizeOfAutoLineArray();
            case  6: return data.sizeOfNoThreeDArray();
            case  7: return data.sizeOfDisabledArray();
            case  8: return data.sizeOfMinArray();
            case  9: return data.sizeOfAutoPictArray();
            case 10: return data.sizeOfLockTextArray();
            case 11: return data.sizeOfFmlaMacroArray();
            case 12: return data.sizeOfMultiSelArray();
            case 13: return data.sizeOfMapOCXArray();
            case 14: return data.sizeOfAccelArray();
            case 15: return data.sizeOfAnchorArray();
            case 16: return data.sizeOfNoThreeD2Array();
            case 17: return data.sizeOfAutoScaleArray();
            case 18: return data.sizeOfMultiLineArray();
            case 19: return data.sizeOfScriptExtendedArray();
            case 20: return data.sizeOfAutoFillArray();
            case 21: return data.sizeOfVisibleArray();
            case 22: return data.sizeOfCFArray();
            case 23: return data.sizeOfMaxArray();
            case 24: return data.sizeOfColoredArray();
            case 25: return data.sizeOfFmlaGroupArray();
            case 26: return data.sizeOfIncArray();
            case 27: return data.sizeOfLCTArray();
            case 28: return data.sizeOfScriptLanguageArray();
            default: return data.sizeOfUIObjArray();
        }
    }
}
