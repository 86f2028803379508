/*
 * Holds frame, key-frame and lost counts as volatile fields for cross-thread reads.
 */
package app.checklink;

public final class FrameCounters {
  public volatile int frameCount = 0;
  public volatile int keyFrameCount = 0;
  public volatile int lostCount = 0;
}
