package app.actions;

public class AppConfig {
    /**
     * One shared instance, created once when this class is loaded.
     */
    public static c.e.a.a.d_2 tracker = new c.e.a.a.d_2(true, 80, 443);
}
