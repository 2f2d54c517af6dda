// Stand-in for the ad SDK's future helper; names a future.
package c.d.b.a.e.a;

public class rO {
    public static void c(Os future, String name) {
        future.name = name;
    }
}
