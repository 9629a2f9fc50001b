package app.ui.pipeline;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.ResultKt;
import kotlin.collections.SetsKt;

import app.calllog.MessageTemplate;
import app.export.ListFactory;

/**
 * Two actions share one class. Type 0 sends the WhatsApp message, and any other type updates the
 * lead. The fields hold different objects depending on the type, so their names only fit one of
 * the two paths. The other type is a library's (R8-merged): its body is in
 * WhatsAppShareActionLibraryKinds.java, and only type 0 is built.
 */
public final class WhatsAppShareAction implements Function0 {
    public final int type;
    public final Object contact;
    public final Object lookupKey;
    public final Object scope;
    public final Object context;

    /**
     * The order of the constructor arguments sets which field each object lands in, and invoke()
     * casts each field by that position.
     */
    public WhatsAppShareAction(Object $onDismiss, Object $phoneCount, Object $scope, Object $profileViewModel, Object $rejectLead, int type) {
        this.type = type;
        this.contact = $onDismiss;
        this.lookupKey = $phoneCount;
        this.scope = $scope;
        this.context = $profileViewModel;
        this.state = $rejectLead;
    }
    public final Object state;

    @Override
    public final Object invoke() {
        // Type 0 breaks out to the sharing code below. The default case throws: no other type is built.
        switch (this.type) {
            case 0:
                break;
            default:
                throw new IllegalStateException("WhatsAppShareAction type " + this.type + " is not an app type");
        }

        // Keeps digits only, so "+1 (555) 010" becomes "1555010". A number with no digits gives an
        // empty path.
        LeadInfo lead = (LeadInfo) this.contact;
        StringBuilder digits = new StringBuilder();
        String phone = lead.getNumber();
        int i = 0;
        for (int length = phone.length(); i < length; i++) {
            char c = phone.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        String n = digits.toString();

        MessageTemplate template = (MessageTemplate) this.lookupKey;
        String body = (String) this.scope;
        // The message is URL-encoded so that spaces, "&" and "#" in the text do not break the
        // query.
        String message = ListFactory.renderTemplate(template.getBody(), lead.getDisplayName(), body);

        String url = "https://wa.me/" + n + "?text=" + Uri.encode(message);
        Context context = (Context) this.context;
        // A failed launch, such as no activity able to handle the link, is passed to
        // ResultKt.createFailure() and not thrown. The phone is still marked as sent.
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        MutableState stateMutableState = (MutableState) this.state;

        // Records the original phone string, not the digit-only form. The state is replaced with a
        // new value instead of being changed in place.
        stateMutableState.setValue(SetsKt.plus((Set) stateMutableState.getValue(), lead.getNumber()));
        return Unit.INSTANCE;

    }
}
