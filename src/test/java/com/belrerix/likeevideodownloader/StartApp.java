/*
 * A single Robolectric run with native graphics on a 360x640 dp screen. It lets the main looper
 * run about five seconds, prints what the screen shows, then saves screenshots with the drawer
 * closed and open. The server it starts is stopped in finally even when a step fails.
 */
package com.belrerix.likeevideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import common.util.CoreUtils;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;

/**
 * The start command (README): runs the server stand-in, launches the app with storage permission
 * granted, prints what the main screen shows and writes screenshots to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Sets up the native graphics' NIO classes on this thread before the render thread races for them.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        // Starts its own server rather than calling TestSupport.startServer, so it can stop the
        // server and nothing stays bound after the run.
        HttpServer server = AppServer.start(AppServer.PORT);
        try {
            // Two videos that the video app left in its folder.
            for (String name : new String[] { "clip1", "clip2" }) TestSupport.file(CoreUtils.getMediaDir(), name);
            MainActivity activity = TestSupport.startMain();
            // Fifty rounds of a 100 ms sleep plus a looper idle give the list loads and the server
            // answers about five seconds to post their results.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = activity.getWindow().getDecorView();
            print(root, "");
            shoot(root, "target/main-screen.png");
            // Opens the drawer, then idles a second of looper time so the opening finishes before
            // the second shot.
            activity.drawerLayout.openDrawer(8388611);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            shoot(root, "target/main-screen-drawer.png");
            System.out.println("Screenshots: target/main-screen.png, target/main-screen-drawer.png");
        } finally {
            server.stop(0);
        }
    }

    /**
     * Walks the view tree depth first and skips any view that is not VISIBLE, together with its
     * children; non-empty TextViews print their text and RecyclerViews their item count, with the
     * same indent at every depth.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            System.out.println(indent + "grid: " + ((RecyclerView) view).getAdapter().getItemCount() + " videos");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    static void shoot(View root, String path) throws Exception {
        // Bitmap.createBitmap rejects a zero width or height, so the root must already be laid
        // out; the drawing uses its laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
