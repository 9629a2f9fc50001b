/*
 * Abstract base that declares eight shared PrimitiveType constants, one each for boolean, char,
 * byte, short, int, float, long and double. toString goes through TypeFormatter.describe.
 */
package app.meta;

import app.meta.jvm.JvmPrimitive;

public abstract class PrimitiveTypes {
    /**
     * Creating these constants constructs the subclass while this class is still initializing.
     */
    public static final PrimitiveType booleanType = new PrimitiveType(JvmPrimitive.BOOLEAN);
    public static final PrimitiveType charType = new PrimitiveType(JvmPrimitive.CHAR);
    public static final PrimitiveType byteType = new PrimitiveType(JvmPrimitive.BYTE);
    public static final PrimitiveType shortType = new PrimitiveType(JvmPrimitive.SHORT);
    public static final PrimitiveType intType = new PrimitiveType(JvmPrimitive.INT);
    public static final PrimitiveType floatType = new PrimitiveType(JvmPrimitive.FLOAT);
    public static final PrimitiveType longType = new PrimitiveType(JvmPrimitive.LONG);
    public static final PrimitiveType doubleType = new PrimitiveType(JvmPrimitive.DOUBLE);

    /**
     * Declared final here, so every primitive type formats through TypeFormatter.describe.
     */
    @Override
    public final String toString() {
        return TypeFormatter.describe(this);
    }
}
