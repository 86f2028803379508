/*
 * Concrete FlatTable2 subtype that adds no fields or behavior of its own.
 */
package app.checklink;

public final class SubFlatTableA extends FlatTable2 {
  public SubFlatTableA() {
  }
}
