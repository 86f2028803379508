/*
 * Contract for objects that release their resources through destroy.
 */
package app.checklink;

public interface Destroyable {
    void destroy();
}
