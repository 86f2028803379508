/*
 * Two-valued outcome of a match check: matched or not matched.
 */
package app.checklink;

public enum MatchResult {
    MATCHED,
    NOT_MATCHED
}
