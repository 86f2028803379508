/*
 * Synchronized state machine that turns timestamped packet-loss samples from evaluate into quality
 * actions. In NORMAL, a sustained run of samples at or below zero yields DEGRADE. In PROBING_UP,
 * samples are banded against thresholds scaled from the probed bitrate, yielding ROLLBACK, a
 * return to NORMAL, or a rollback on timeout. The caller applies a level and reports it through
 * onLevelChanged, degradeTo or the other transition methods, which set the next state and the
 * baseline and hold deadline that canSwitchTo reads.
 */
package com.smart.sdk;

/**
 * 自适应质量状态机（带水位保护）
 */
final class AutoQualityController {

  /**
   * evaluate returns DEGRADE only from NORMAL and ROLLBACK only from PROBING_UP; every other path
   * returns NONE.
   */
  public enum QualityAction { NONE, DEGRADE, ROLLBACK }

  /**
   * Immutable level; note the constructor takes fps before bitrate, unlike the field order.
   */
  public static final class QualityLevel {
    public final int width, height, bitrate, fps;
    public QualityLevel(int w, int h, int fps, int br){ this.width=w; this.height=h; this.bitrate=br; this.fps=fps; }
    public boolean exceeds(QualityLevel o){
      if (o == null) return false;
      // True if any one dimension is higher; pixel counts use long so large sizes cannot overflow
      // int. Example: 1280x720 at 30 fps and bitrate 2000 against 1920x1080 at 30 fps and 3000
      // gives 921600 < 2073600, 2000 < 3000 and 30 = 30, so false.
      return (long)width*height > (long)o.width*o.height || bitrate > o.bitrate || fps > o.fps;
    }
    @Override public boolean equals(Object obj){
      if (this == obj) return true;
      if (!(obj instanceof QualityLevel)) return false;
      QualityLevel that = (QualityLevel) obj;
      return width==that.width && height==that.height && bitrate==that.bitrate && fps==that.fps;
    }
    @Override public int hashCode(){
      int r = width; r = 31*r + height; r = 31*r + bitrate; r = 31*r + fps; return r;
    }
  }

  public enum QualityState { NORMAL, DEGRADING, DEGRADED, PROBING_UP, ROLLING_BACK }

  private final long degradeWindow;
  private final long rollbackWindow;
  private final long recoveryWindow;
  private final long probeTimeout;
  private final long holdDuration; // ms

  private QualityState state = QualityState.NORMAL;

  private QualityLevel baselineLevel;     // 基线档位（用于水位）
  private QualityLevel currentLevel;      // 当前实际应用的档位（可能是低档位）
  private QualityLevel probeLevel;        // 正在探测的高质量档位

  /**
   * -1 marks a timer that is not running; pickStart starts it on the next sample.
   */
  private long degradeStart = -1;
  private long recoverStart = -1;
  private long holdUntil = 0;
  private long probeStart = -1;

  public AutoQualityController() {
    this(5_000L, 3_000L, 10_000L, 20_000L, 30_000L);
  }

  public AutoQualityController(long degradeWindow,
                               long rollbackWindow,
                               long recoveryWindow,
                               long probeTimeout,
                               long holdDuration) {
    // probeTimeout may not be shorter than recoveryWindow, so a probe that stays healthy from its
    // start can finish recovery before the timeout check fires.
    if (degradeWindow <= 0 || rollbackWindow <= 0 || recoveryWindow <= 0
        || probeTimeout < recoveryWindow || holdDuration < 0) {
      throw new IllegalArgumentException("invalid auto quality durations");
    }
    this.degradeWindow = degradeWindow;
    this.rollbackWindow = rollbackWindow;
    this.recoveryWindow = recoveryWindow;
    this.probeTimeout = probeTimeout;
    this.holdDuration = holdDuration;
  }

  /* ===================== 对外 API ===================== */

  /** packetLoss: 正常状态下持续为 0 则触发降级；NaN/Inf/负数 不参与计时 */
  public synchronized QualityAction evaluate(double packetLoss, long now) {
    if (!isValid(packetLoss)) {
      // Invalid samples stop both timers, so a sustained run must start over; while probing they
      // also push back the probe timeout.
      touchProbe(now);
      return QualityAction.NONE;
    }

    if (state == QualityState.NORMAL) {
      if (packetLoss <= 0.0) {
        // Example with defaults: samples of 0 at 1000, 3000 and 6000 start the timer at 1000 and
        // reach 5000 at 6000, giving DEGRADE; one positive sample in between restarts the count.
        degradeStart = pickStart(degradeStart, now);
        long dur = now - degradeStart;
        if (dur >= degradeWindow) {
          state = QualityState.DEGRADING;
          degradeStart = -1L;
          return QualityAction.DEGRADE;
        }
      } else {
        degradeStart = -1L;
      }
      return QualityAction.NONE;
    }

    if (state == QualityState.PROBING_UP) {
      if (probeLevel == null) return QualityAction.NONE;

      probeStart = pickStart(probeStart, now);

      // 阈值（回退/健康）两档
      final double rollbackThr  = Math.max(1.0, probeLevel.bitrate * 0.20);
      final double healthyThr   = Math.max(1.0, probeLevel.bitrate * 0.50);

      // Example: probe bitrate 2000 gives thresholds 400 and 1000; samples at or below 400 for
      // rollbackWindow roll back, samples at or above 1000 for recoveryWindow end the probe, and
      // values in between stop both timers.
      if (packetLoss <= rollbackThr) {
        recoverStart = -1L;
        degradeStart = pickStart(degradeStart, now);
        long deg = now - degradeStart;
        if (deg >= rollbackWindow) {
          return rollBack();
        }
      } else {
        degradeStart = -1L;
        if (packetLoss >= healthyThr) {
          recoverStart = pickStart(recoverStart, now);
          long rec = now - recoverStart;
          // Once recovery completes, reset also drops the baseline and hold, so afterwards
          // canSwitchTo allows any target while NORMAL.
          if (rec >= recoveryWindow) {
            // 探测档位稳定 → 回到正常状态
            reset();
            return QualityAction.NONE;
          }
        } else {
          // 边缘带：不计恢复
          recoverStart = -1L;
        }
      }

      // Checked after the bands so a recovery completing in this same call wins; otherwise the
      // probe rolls back once probeTimeout has passed since probeStart.
      if (now - probeStart >= probeTimeout) {
        return rollBack();
      }
      return QualityAction.NONE;
    }

    return QualityAction.NONE;
  }

  public synchronized void degradeToBaseline(long now) {
    currentLevel = baselineLevel;   // 回落到基线档位
    probeLevel   = null;
    state        = QualityState.DEGRADED;
    holdUntil    = now + holdDuration;
    clearTimers();
  }

  /** 水位判断：降级/回退中禁止；仅当 target > baseline 且处于 holdUntil 内禁止；低/等档位不受保护 */
  public synchronized boolean canSwitchTo(QualityLevel target, long now) {
    if (state == QualityState.DEGRADING || state == QualityState.ROLLING_BACK) return false;
    if (baselineLevel == null) return true;                  // 没有基线，放行
    // target is dereferenced here, so it must be non-null once a baseline is set.
    if (!target.exceeds(baselineLevel)) return true;         // 不比基线高，放行
    return now >= holdUntil;                                 // 高质量受 hold 保护
  }

  /** 档位变更后更新状态 */
  public synchronized void onLevelChanged(QualityLevel newLevel, long now) {
    currentLevel = newLevel;

    if (baselineLevel == null) {
      // 尚未有基线：保持正常状态
      state = QualityState.NORMAL;
      return;
    }

    // Unlike degradeTo, neither branch sets holdUntil; the existing hold deadline stays.
    if (newLevel.exceeds(baselineLevel)) {
      // 高于基线 → 进入上探，baseline 不变
      state      = QualityState.PROBING_UP;
      probeLevel = newLevel;
      probeStart = now;
      clearTimers();
    } else {
      // 低于或等于基线 → 作为兜底基线锁定
      baselineLevel = newLevel;
      probeLevel    = null;
      state         = QualityState.DEGRADED;
      clearTimers();
    }
  }

  /* ===================== 只读接口 ===================== */
  public synchronized QualityLevel getCurrentLevel() { return currentLevel; }
  public synchronized QualityLevel getBaselineLevel() { return baselineLevel; }

  /* ===================== 便捷方法 ===================== */

  /** 进入：降级到指定档位，并把该档位作为“兜底基线”（状态 DEGRADED）。 */
  public synchronized void degradeTo(QualityLevel newLevel, long now) {
    this.currentLevel = newLevel;
    this.baselineLevel = newLevel;
    this.probeLevel = null;
    this.state = QualityState.DEGRADED;
    this.holdUntil = now + holdDuration;
    clearTimers();
  }

  /** 从当前档位进入上探。 */
  public synchronized void startProbing(long now) {
    this.state = QualityState.PROBING_UP;
    this.probeLevel = this.currentLevel;
    this.probeStart = now;
    // Because degradeStart starts now, a run of low-band samples can trigger ROLLBACK as soon as
    // rollbackWindow after this call; with no currentLevel, evaluate just returns NONE.
    this.degradeStart = now;
    this.recoverStart = -1L;
  }

  /** 回到正常状态，并从 now 开始降级计时。 */
  public synchronized void returnToNormal(long now) {
    this.state = QualityState.NORMAL;
    this.degradeStart = now;
    this.recoverStart = -1L;
  }

  /** 重置为正常并设定当前档位（取消任何计时与探测）。 */
  public synchronized void resetToLevel(QualityLevel level) {
    this.state = QualityState.NORMAL;
    this.currentLevel = level;
    this.baselineLevel = null;
    this.probeLevel = null;
    this.probeStart = -1;
    this.holdUntil = 0L;
    clearTimers();
  }

  /** 清除计时；上探中则刷新探测起点。 */
  public synchronized void touchProbe(long now) {
    clearTimers();
    if (state == QualityState.PROBING_UP) {
      this.probeStart = now;
    }
  }

  /** 查询当前 hold 剩余时间；仅对 > baseline 的上探生效，其它返回 0。 */
  public synchronized long getHoldRemaining(QualityLevel target, long now) {
    // Example: holdUntil 40000 and now 25000 give 15000; past the deadline the result is 0.
    if (baselineLevel == null || !target.exceeds(baselineLevel)) return 0L;
    return Math.max(0L, holdUntil - now);
  }

  /* ===================== 内部工具 ===================== */
  private static boolean isValid(double loss) {
    return !(Double.isNaN(loss) || Double.isInfinite(loss)) && loss >= 0.0;
  }
  private static long pickStart(long slot, long now) {
    // Keeps an existing start unless it is unset or the clock went backwards, in which case
    // counting restarts at now.
    return (slot == -1L || now < slot) ? now : slot;
  }
  private void reset() {
    state = QualityState.NORMAL;
    baselineLevel = null;
    probeLevel = null;
    probeStart = -1L;
    holdUntil = 0L;
    clearTimers();
  }
  private void clearTimers() {
    degradeStart = -1L;
    recoverStart = -1L;
  }
  /**
   * In ROLLING_BACK, evaluate returns NONE and canSwitchTo refuses every target until a transition
   * method changes the state.
   */
  private QualityAction rollBack() {
    state = QualityState.ROLLING_BACK;
    clearTimers();
    return QualityAction.ROLLBACK;
  }
}
