/*
 * Holds a file path and an int type; LoadVideosTask fills in absolute paths with type 1.
 */
package app.video.model;

import java.io.Serializable;

public class VideoItem implements Serializable {
    public String path;
    public int type;

    public VideoItem(String path, int type) {
        this.path = path;
        this.type = type;
    }
}
