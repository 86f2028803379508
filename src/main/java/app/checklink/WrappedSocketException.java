/*
 * BaseWrapper subtype with no members, distinguished only by its type.
 */
package app.checklink;

public final class WrappedSocketException extends BaseWrapper {
}
