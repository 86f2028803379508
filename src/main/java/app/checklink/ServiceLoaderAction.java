/*
 * PrivilegedAction that, when run, returns a ServiceLoader for LoggerHost providers using the
 * class loader given at construction.
 */
package app.checklink;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

public final class ServiceLoaderAction implements PrivilegedAction {
    public final ClassLoader loader;

    public ServiceLoaderAction(ClassLoader classLoader) {
        this.loader = classLoader;
    }

    public Object run() {
        return ServiceLoader.load(LoggerHost.class, this.loader);
    }
}
