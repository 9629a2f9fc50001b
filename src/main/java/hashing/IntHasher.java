/*
 * Static helper for one step of a data-class hashCode: it adds an int field's hash to the running
 * hash and multiplies.
 */
package hashing;

/** Hash step of the generated data-class hashCode for an int field: (hash + value) * multiplier. */
public final class IntHasher {
   private IntHasher() {
   }

   public static int combine(int value, int hash, int multiplier) {
      // Integer.hashCode returns the value itself, so combine(3, 10, 31) gives (10 + 3) * 31 =
      // 403. Overflow wraps silently.
      return (hash + Integer.hashCode(value)) * multiplier;
   }
}
