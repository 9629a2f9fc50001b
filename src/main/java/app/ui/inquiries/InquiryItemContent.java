package app.ui.inquiries;

import L6.a_2;
import L6.n_2;

import app.calllog.ContactMeta;

import app.collections.holder.InquiryCard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import x6.B_2;

// Recomposition entry that redraws the inquiry card with the captured arguments.
public final class InquiryItemContent implements n_2 {
    public final ContactMeta inquiry;
    public final boolean expanded;
    public final a_2 onSend;
    public final a_2 onCancel;
    public final a_2 onDelete;
    public final int changedFlags;

    public InquiryItemContent(ContactMeta inquiry, boolean expanded, a_2 onSend, a_2 onCancel, a_2 onDelete, int changedFlags) {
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
        // Setting bit 0 forces the replay to recompose rather than skip; updateChangedFlags then
        // adjusts the remaining bits for this pass.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ContactMeta inquiry = this.inquiry;
        boolean expanded = this.expanded;
        a_2 onSend = this.onSend;
        a_2 onCancel = this.onCancel;
        a_2 onDelete = this.onDelete;
        InquiryCard.render(inquiry, expanded, onSend, onCancel, onDelete, composer, updateChangedFlags);
        return B_2.a;
    }
}
