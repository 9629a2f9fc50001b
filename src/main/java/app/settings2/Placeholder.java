/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package app.settings2;

public final class Placeholder {
}
