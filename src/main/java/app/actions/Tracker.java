/*
 * Each trackEvent call builds a new empty Event and passes it to the shared static analytics
 * field.
 */
package app.actions;

public class Tracker {
    public static c.f.a.d_2 analytics = new c.f.a.d_2();

    public static void trackEvent(int eventId) {
        Event event = new Event();
        analytics.a(event);
    }

    public static class Event {

    }

}
