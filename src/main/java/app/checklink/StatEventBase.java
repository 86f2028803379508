/*
 * Declares a final subtype of FlatTable2 that adds no members.
 */
package app.checklink;

public final class StatEventBase extends FlatTable2 {
}
