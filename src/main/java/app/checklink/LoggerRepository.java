/*
 * Caches one NamedLogger per name; all loggers share a single event queue and copy the enabled
 * flag when they are created.
 */
package app.checklink;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class LoggerRepository implements StringResolver {
	public volatile boolean enabled = false;
	public final ConcurrentHashMap loggers = new ConcurrentHashMap();
	public final LinkedBlockingQueue<AutoInstallClickAction> eventQueue = new LinkedBlockingQueue<>();

	@Override
	public final synchronized LoggerApi resolve(String name) {
		NamedLogger logger = (NamedLogger)loggers.get(name);
		if(logger == null) {
			logger = new NamedLogger(name, eventQueue, enabled);
			loggers.put(name, logger);
		}
		return logger;
	}

}
