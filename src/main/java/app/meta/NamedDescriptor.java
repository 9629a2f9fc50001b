/*
 * A Descriptor that wraps one DescriptorValue. Its toString prints the simple class name, then ":
 * ", then the value's own string.
 */
package app.meta;

import app.meta.model.Descriptor;
import app.meta.model.Resolver;
import app.meta.values.DescriptorValue;

public final class NamedDescriptor implements Descriptor {
    public final DescriptorValue descriptor;

    public NamedDescriptor(DescriptorValue descriptorValue, Resolver resolver) {
        this.descriptor = descriptorValue;
    }

    @Override // java.lang.Object
    public final String toString() {
        return NamedDescriptor.class.getSimpleName() + ": " + this.descriptor;
    }
}
