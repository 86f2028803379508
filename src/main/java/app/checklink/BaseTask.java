/*
 * Task handler base whose execute does nothing; subclasses override it.
 */
package app.checklink;

public abstract class BaseTask extends BaseHandler {
    public BaseTask(FrameOpcode frameOpcode) {
        super(frameOpcode);
    }

    @Override
    public void execute() throws CodedException2 {
    }
}
