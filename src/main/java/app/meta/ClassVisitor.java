/*
 * Callback interface for walking a described type. visitAnnotationType returns a MemberVisitor for
 * nested members, and the void methods receive constants, enum constants, field values and the end
 * of the walk.
 */
package app.meta;

import app.meta.descriptors.DeleteByIdCallable;
import app.meta.names.CallWriteCallable;
import app.meta.names.TypeDescriptor;

public interface ClassVisitor {
    MemberVisitor visitAnnotationType(TypeDescriptor typeName);

    void visitConstant(Object products);

    void visitEnd();

    void visitEnumConst(TypeDescriptor typeName, CallWriteCallable callWriteCallable);

    void visitFieldValue(DeleteByIdCallable describeTypeWide);
}
