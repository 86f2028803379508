/*
 * Makes marker-taking level checks ignore the marker: each one returns the plain check for its
 * level, which subclasses supply.
 */
package app.checklink;

public abstract class SlfLoggerAdapter extends GoodsSelectClickListener {
    /**
     * Fixed value that keeps serialized instances compatible between builds.
     */
    private static final long serialVersionUID = -7041884104854048950L;

    @Override
    public boolean isDebugEnabled(Marker2 marker) {
        return this.isDebugEnabled();
    }

    @Override
    public boolean isErrorEnabled(Marker2 marker) {
        return this.isErrorEnabled();
    }

    @Override
    public boolean isInfoEnabled(Marker2 marker) {
        return this.isInfoEnabled();
    }

    @Override
    public boolean isTraceEnabled(Marker2 marker) {
        return this.isTraceEnabled();
    }

    @Override
    public boolean isWarnEnabled(Marker2 marker) {
        return this.isWarnEnabled();
    }
}
