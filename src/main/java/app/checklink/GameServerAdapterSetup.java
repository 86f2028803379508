/*
 * Subclass of FlatTable2 that adds no members of its own.
 */
package app.checklink;

public final class GameServerAdapterSetup extends FlatTable2 {
}
