/*
 * Static helper for a Boolean field's hashCode step; combine forwards to combineHash with the same
 * arguments.
 */
package helpers;

/** Hash step of the generated data-class hashCode: (hash + Boolean.hashCode(value)) * multiplier. */
public final class ComposerHelpers {
   private ComposerHelpers() {
   }

   public static int combineHash(int hash, int multiplier, boolean value) {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so combineHash(0, 31, true) is
      // 1231 * 31 = 38161.
      return (hash + Boolean.hashCode(value)) * multiplier;
   }

   public static int combine(int hash, int multiplier, boolean value) {
      return combineHash(hash, multiplier, value);
   }
}
