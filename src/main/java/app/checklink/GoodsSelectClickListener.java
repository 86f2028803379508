package app.checklink;

/**
 * The logger base SlfLoggerAdapter extends (the name is the one its caller uses): an AbstractLogger
 * that adds nothing.
 */
public abstract class GoodsSelectClickListener extends AbstractLogger {
}
