/*
 * Empty marker interface with no methods.
 */
package app.checklink;

public interface Marker {
}
