package app.threads;

/**
 * The setting that ConfigCallback.onSettingApplied hands on; nothing reads a member of it.
 */
public final class ThreadNames {
}
