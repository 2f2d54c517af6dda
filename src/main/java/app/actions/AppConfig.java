/*
 * Holds one shared static HTTP client, created when the class loads, using ports 80 and 443.
 */
package app.actions;

public class AppConfig {
    public static com.loopj.android.http.AsyncHttpClient httpClient = new com.loopj.android.http.AsyncHttpClient(true, 80, 443);
}
