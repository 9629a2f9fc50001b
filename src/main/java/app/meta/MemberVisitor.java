/*
 * Visitor for the members of a described type. visitArray returns a ClassVisitor and
 * visitAnnotation returns a nested MemberVisitor, so a walk can recurse; the void methods take
 * fields, enums and plain values keyed by a CallWriteCallable.
 */
package app.meta;

import app.meta.descriptors.DeleteByIdCallable;
import app.meta.names.CallWriteCallable;
import app.meta.names.TypeDescriptor;

public interface MemberVisitor {
    ClassVisitor visitArray(CallWriteCallable callWriteCallable);

    void visitEnd();

    void visitEnum(CallWriteCallable callWriteCallable, TypeDescriptor typeDescriptor, CallWriteCallable callWriteCallable2);

    void visitField(CallWriteCallable callWriteCallable, DeleteByIdCallable describeTypeWide);

    MemberVisitor visitAnnotation(TypeDescriptor typeName, CallWriteCallable callWriteCallable);

    void visitValue(CallWriteCallable callWriteCallable, Object value);
}
