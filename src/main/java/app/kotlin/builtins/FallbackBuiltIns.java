/*
 * Package fragment provider with one shared instance. The static block creates it with its own
 * DefaultStrings storage and calls initialize(true) before assigning INSTANCE. Through normal
 * class loading, INSTANCE is therefore only seen after initialization.
 */
package app.kotlin.builtins;

import app.schema.PackageFragmentProvider;

import app.storage.DefaultStrings;

import app.filters.DeclarationFilter;
import app.filters.DeclarationFilters;

public final class FallbackBuiltIns extends PackageFragmentProvider {
    public static final FallbackBuiltIns INSTANCE;

    static {
        FallbackBuiltIns builtIns = new FallbackBuiltIns(new DefaultStrings("FallbackBuiltIns"));
        builtIns.initialize(true);
        INSTANCE = builtIns;
    }

    public FallbackBuiltIns(DefaultStrings storage) {
        super(storage);
    }

    @Override
    public final DeclarationFilter getDeclarationFilter() {
        return DeclarationFilters.DEFAULT;
    }
}
