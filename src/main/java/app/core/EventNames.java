package app.core;

/**
 * Shared names for bus events.
 */
public final class EventNames {

    /** The payload of events that carry no data of their own. */
    public static final Object LOCK = new Object();

    private EventNames() {
    }
}
