/*
 * Base logger class that holds a name, hands out an event builder and controls how deserialized
 * copies resolve, leaving every level check and log method abstract for subclasses. Each level
 * (trace, debug, info, warn, error) has the same overloads: plain message, one argument, two
 * arguments, varargs and throwable, each repeated with a leading Marker2. Serialization keeps only
 * the name that matters: readResolve uses it to swap a deserialized object for the logger
 * LoggerManager returns under that name.
 */
package app.checklink;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class AbstractLogger implements LoggerApi, Serializable {

	/**
	 * Fixed stream identifier; changing it makes instances serialized earlier fail to deserialize
	 * with an InvalidClassException.
	 */
	private static final long serialVersionUID = 7535258609338176893L;
	/**
	 * Public and mutable; getName returns it and readResolve uses it as the lookup key, so it must
	 * be set before an instance is serialized.
	 */
	public String name;

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Ignores the level and returns a new NoopEventBuilder on every call; a subclass must override
	 * this to get any other builder.
	 */
	@Override
	public NoopContract makeLoggingEventBuilder(LogCategory level) {
		return new NoopEventBuilder();
	}

	/**
	 * Called by Java serialization after an object is read; it returns whatever LoggerManager maps
	 * to the stored name instead of the freshly read copy, so a deserialized reference lands on
	 * the logger registered under that name.
	 */
	public Object readResolve() throws ObjectStreamException {
		return LoggerManager.getLogger(getName());
	}

	@Override
	public abstract boolean isTraceEnabled();
	@Override
	public abstract void trace(String msg);
	@Override
	public abstract void trace(String format, Object arg);
	@Override
	public abstract void trace(String format, Object arg1, Object arg2);
	public abstract void trace(String format, Object... arguments);
	@Override
	public abstract void trace(String msg, Throwable t);
	public abstract boolean isTraceEnabled(Marker2 marker);

	public abstract void trace(Marker2 marker, String msg);
	public abstract void trace(Marker2 marker, String format, Object arg);
	public abstract void trace(Marker2 marker, String format, Object arg1,
			Object arg2);
	public abstract void trace(Marker2 marker, String format, Object... params);
	public abstract void trace(Marker2 marker, String msg, Throwable t);

	@Override
	public abstract boolean isDebugEnabled();
	public abstract void debug(String msg);
	public abstract void debug(String format, Object arg);
	public abstract void debug(String format, Object arg1, Object arg2);
	public abstract void debug(String format, Object... arguments);
	public abstract void debug(String msg, Throwable t);
	public abstract boolean isDebugEnabled(Marker2 marker);

	public abstract void debug(Marker2 marker, String msg);
	public abstract void debug(Marker2 marker, String format, Object arg);
	public abstract void debug(Marker2 marker, String format, Object arg1,
			Object arg2);
	public abstract void debug(Marker2 marker, String format,
			Object... arguments);
	public abstract void debug(Marker2 marker, String msg, Throwable t);

	@Override
	public abstract boolean isInfoEnabled();
	public abstract void info(String msg);
	public abstract void info(String format, Object arg);
	public abstract void info(String format, Object arg1, Object arg2);
	public abstract void info(String format, Object... arguments);
	public abstract void info(String msg, Throwable t);

	public abstract boolean isInfoEnabled(Marker2 marker);
	public abstract void info(Marker2 marker, String msg);
	public abstract void info(Marker2 marker, String format, Object arg);
	public abstract void info(Marker2 marker, String format, Object arg1,
			Object arg2);
	public abstract void info(Marker2 marker, String format, Object... arguments);
	public abstract void info(Marker2 marker, String msg, Throwable t);

	@Override
	public abstract boolean isWarnEnabled();
	public abstract void warn(String msg);
	public abstract void warn(String format, Object arg);
	public abstract void warn(String format, Object... arguments);
	public abstract void warn(String format, Object arg1, Object arg2);
	public abstract void warn(String msg, Throwable t);
	public abstract boolean isWarnEnabled(Marker2 marker);
	public abstract void warn(Marker2 marker, String msg);
	public abstract void warn(Marker2 marker, String format, Object arg);
	public abstract void warn(Marker2 marker, String format, Object arg1,
			Object arg2);
	public abstract void warn(Marker2 marker, String format, Object... params);
	public abstract void warn(Marker2 marker, String msg, Throwable t);

	@Override
	public abstract boolean isErrorEnabled();
	@Override
	public abstract void error(String msg);
	public abstract void error(String format, Object arg);
	public abstract void error(String format, Object arg1, Object arg2);
	public abstract void error(String format, Object... arguments);
	@Override
	public abstract void error(String msg, Throwable t);

	public abstract boolean isErrorEnabled(Marker2 marker);
	public abstract void error(Marker2 marker, String msg);
	public abstract void error(Marker2 marker, String format, Object arg);
	public abstract void error(Marker2 marker, String format, Object arg1,
			Object arg2);
	public abstract void error(Marker2 marker, String format, Object... arguments);
	public abstract void error(Marker2 marker, String msg, Throwable t);
}
