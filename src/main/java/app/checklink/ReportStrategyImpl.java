/*
 * A BaseTask fixed to the CONTINUOUS frame opcode, with nothing added.
 */
package app.checklink;

public final class ReportStrategyImpl extends BaseTask {
    public ReportStrategyImpl() {
        super(FrameOpcode.CONTINUOUS);
    }
}
