/*
 * Callback tied to one function descriptor. Variant 0 builds a WARNING annotation on the
 * descriptor's owner, stating that the member is not fully supported, and wraps it in a holder.
 * Any other variant returns the owner's value.
 */
package app.kotlin.builtins;

import app.export.ListFactory;

import app.functions.ActionCallback;

import app.annotations.AnnotationBuilder;
import app.annotations.SetBookmarkedCallable;
import app.annotations.SoftDeleteCallable;

import java.util.List;

public final class UnsupportedMemberWarning implements ActionCallback {
    public final int variant;
    public final LookupSource $functionDescriptor;

    public UnsupportedMemberWarning(LookupSource functionDescriptor, int variant) {
        this.variant = variant;
        this.$functionDescriptor = functionDescriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    List list = ListFactory.listOf(AnnotationBuilder.create(this.$functionDescriptor.descriptor.owner,
                            "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version",
                            "", "WARNING", true));
                    // An empty list maps to the shared SetBookmarkedCallable.EMPTY. Otherwise the
                    // list is wrapped in a new SoftDeleteCallable with 0.
                    return list.isEmpty() ? SetBookmarkedCallable.EMPTY : new SoftDeleteCallable(list, 0);
                }
            default:
                return this.$functionDescriptor.descriptor.owner.getValue();
        }
    }
}
