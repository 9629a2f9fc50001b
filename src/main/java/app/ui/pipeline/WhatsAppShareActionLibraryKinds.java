/*
 * Updates a lead repository entry with a profile config whose annotations and policy come from the
 * fields this class holds. invoke takes the repository from contact, the annotations from the
 * element of context, and the policy from state. It then passes lookupKey and the twice-copied
 * config to update, returning update's result.
 */
package app.ui.pipeline;

// Library type of the R8-merged WhatsAppShareAction (any type but 0): a library's repository update
// with copied configs, under made-up/R8 names (TypeRef, ProfileConfig, SessionState, LeadRepository,
// CallNestDaoHost). Moved here verbatim from WhatsAppShareAction.java; no app code builds a
// WhatsAppShareAction with another type. Does not compile.

import types.TypeRef;
import types.TypeAnnotations;
import elements.TypeElement;
import elements.TypeParameter;
import dao.CallNestDaoHost;
import leads.LeadRepository;
import profile.ProfileConfig;
import session.SessionState;

final class WhatsAppShareActionLibraryKinds {
    /**
     * All fields are untyped and are cast inside invoke. Each must hold the type its cast expects,
     * or invoke throws ClassCastException.
     */
    Object contact, lookupKey, scope, context, state;
    int type;

    Object invoke() {
        switch (this.type) {
            default:
                // Every value of type takes this branch, since the switch has only a default.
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
                        23
                );
                // The second copy starts from the first one, so the annotation change is kept and
                // only the policy is replaced.
                config = ProfileConfig.copy$default(
                        config,
                        null,
                        ((SessionState) this.state).getPolicy(),
                        null,
                        null,
                        61
                );
                return leadRepository.update((TypeParameter) this.lookupKey, config);
        }
    }
}
