/*
 * PrimitiveTypes subclass holding one JvmPrimitive; the shared instances are constants in
 * PrimitiveTypes.
 */
package app.meta;

import app.meta.jvm.JvmPrimitive;

public final class PrimitiveType extends PrimitiveTypes {
    public final JvmPrimitive javaType;

    public PrimitiveType(JvmPrimitive javaType) {
        this.javaType = javaType;
    }
}
