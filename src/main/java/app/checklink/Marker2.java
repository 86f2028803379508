/*
 * Serializable named marker, with the wildcard names "*" and "+" as constants.
 */
package app.checklink;

import java.io.Serializable;

public interface Marker2 extends Serializable {
	String ANY_MARKER = "*";
	String ANY_NON_NULL_MARKER = "+";

	String getName();
}
