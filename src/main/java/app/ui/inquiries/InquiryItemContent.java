/*
 * Holds the arguments of one inquiry card call, so that Compose can run the card again with the
 * same inquiry, expanded state and send, cancel and delete callbacks.
 */
package app.ui.inquiries;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.calllog.ContactMeta;

import app.collections.holder.InquiryCard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

// Recomposition entry that redraws the inquiry card with the captured arguments.
public final class InquiryItemContent implements Function2 {
    public final ContactMeta inquiry;
    public final boolean expanded;
    public final Function0 onSend;
    public final Function0 onCancel;
    public final Function0 onDelete;
    /**
     * Bitmask of which arguments changed, captured from the first call so that a later run can
     * reuse it.
     */
    public final int changedFlags;

    public InquiryItemContent(ContactMeta inquiry, boolean expanded, Function0 onSend, Function0 onCancel, Function0 onDelete, int changedFlags) {
        this.inquiry = inquiry;
        this.expanded = expanded;
        this.onSend = onSend;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs in the lowest bit and normalizes the stored flags with the runtime's
        // updateChangedFlags before handing them to InquiryCard.render.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ContactMeta inquiry = this.inquiry;
        boolean expanded = this.expanded;
        Function0 onSend = this.onSend;
        Function0 onCancel = this.onCancel;
        Function0 onDelete = this.onDelete;
        InquiryCard.render(inquiry, expanded, onSend, onCancel, onDelete, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
