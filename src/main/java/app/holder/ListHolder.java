package app.holder;

import java.util.LinkedList;

/**
 * Holds a value together with a list of items.
 */
public final class ListHolder<T> {

    /**
     * Both fields start null; nothing here creates the list.
     */
    public Object value;
    public LinkedList<Object> items;

}
