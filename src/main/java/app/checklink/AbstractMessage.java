/*
 * Empty abstract class with no members, usable only as a common supertype.
 */
package app.checklink;

public abstract class AbstractMessage {}
