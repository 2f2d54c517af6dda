// Stand-in for the event bus behind app.actions.Tracker; keeps posted events and registered subscribers in lists.
package c.f.a;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<Object> posted = new ArrayList<Object>();
    public final List<Object> registered = new ArrayList<Object>();

    public d_2() {
    }

    /** Posts an event. */
    public synchronized void a(Object event) {
        posted.add(event);
    }

    public synchronized void logStart(Object subscriber) {
        register(subscriber);
    }

    public synchronized void logCreate(Object subscriber) {
        register(subscriber);
    }

    private void register(Object subscriber) {
        if (!registered.contains(subscriber)) {
            registered.add(subscriber);
        }
    }
}
