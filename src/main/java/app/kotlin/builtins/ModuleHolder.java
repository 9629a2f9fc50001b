/*
 * Wraps a single ModuleNode in a final field, set once at construction.
 */
package app.kotlin.builtins;

import app.model.ModuleNode;

public final class ModuleHolder {
    public final ModuleNode module;

    public ModuleHolder(ModuleNode module) {
        this.module = module;
    }
}
