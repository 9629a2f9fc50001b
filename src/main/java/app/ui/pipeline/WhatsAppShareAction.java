package app.ui.pipeline;

import types.TypeRef;
import types.TypeAnnotations;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import elements.TypeElement;
import elements.TypeParameter;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import collections.SetHelpers;

import app.calllog.MessageTemplate;
import app.export.ListFactory;
import app.kotlin.builtins.AppHelpers;
import dao.CallNestDaoHost;
import leads.LeadRepository;
import profile.ProfileConfig;
import session.SessionState;

/**
 * Two actions share one class. Type 0 sends the WhatsApp message, and any other type updates the
 * lead. The fields hold different objects depending on the type, so their names only fit one of
 * the two paths.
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
        // Type 0 breaks out to the sharing code below. The default case returns early.
        switch (this.type) {
            case 0:
                break;
            default:
                LeadRepository leadRepository = ((CallNestDaoHost) this.contact).dao;
                TypeElement element = ((TypeRef) this.context).getElement();
                TypeAnnotations annotations = element != null ? element.getAnnotations() : null;
                // Copies the config with new annotations. When the element is null, null is passed
                // in its place.
                ProfileConfig config = ProfileConfig.copy$default(
                        (ProfileConfig) this.scope,
                        null,
                        false,
                        null,
                        annotations,
                        31
                );
                // The second copy starts from the first one, so the annotation change is kept and
                // only the policy is replaced.
                config = ProfileConfig.copy$default(
                        config,
                        null,
                        ((SessionState) this.state).getPolicy(),
                        null,
                        null,
                        59
                );
                return leadRepository.update((TypeParameter) this.lookupKey, config);
        }

        // Keeps digits only, so "+1 (555) 010" becomes "1555010". A number with no digits gives an
        // empty path.
        LeadInfo lead = (LeadInfo) this.contact;
        StringBuilder digits = new StringBuilder();
        String phone = lead.phone;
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
        String message = ListFactory.renderTemplate(template.body, lead.name, body);

        String url = "https://wa.me/" + n + "?text=" + Uri.encode(message);
        Context context = (Context) this.context;
        // A failed launch, such as no activity able to handle the link, is passed to
        // AppHelpers.failure() and not thrown. The phone is still marked as sent.
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Throwable e) {
            AppHelpers.failure(e);
        }

        MutableState stateMutableState = (MutableState) this.state;

        // Records the original phone string, not the digit-only form. The state is replaced with a
        // new value instead of being changed in place.
        stateMutableState.setValue(SetHelpers.markSent(lead.phone, (Set) stateMutableState.getValue()));
        return Unit.INSTANCE;

    }
}
