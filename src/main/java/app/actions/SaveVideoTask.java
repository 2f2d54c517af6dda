/*
 * Background task that copies one video file into the save folder and shows toasts on the main
 * thread when it starts and when it finishes. The Context is held weakly: if it has been
 * collected, no copy is made, the result stays null and the toasts are skipped.
 */
package app.actions;

import android.content.Context;
import android.os.AsyncTask;

import app.video.model.VideoItem;

import common.util.Tools;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class SaveVideoTask extends AsyncTask<Void, Void, File> {

    public WeakReference<Context> contextRef;
    public VideoItem video;

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (contextRef.get() != null)
            Tools.toast(contextRef.get(), "Saving Video");
    }

    @Override
    public void onPostExecute(File result) {
        super.onPostExecute(result);
        if (contextRef.get() != null) {
            // A null result means either the copy failed or the context was gone before the work
            // ran.
            if (result != null) Tools.scanMedia(result);
            Tools.toast(contextRef.get(), result != null ? "Video Saved" : "Video Saving Failed");
        }
    }

    @Override
    public File doInBackground(Void... params) {
        Context context = contextRef.get();
        File result = null;
        if (context != null) {
            try {
                // Waits one second before copying; an interrupt is only logged and the copy still
                // goes ahead.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                File fromFile = new File(video.path);
                // The name keeps its own extension and gains ".mp4", so a source named clip.mp4 is
                // saved as clip.mp4.mp4.
                File toFile = new File(Tools.getSaveFolder() + File.separator + fromFile.getName() + ".mp4");

                FileUtils.copyFile(fromFile, toFile);
                result = toFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public SaveVideoTask(Context context, VideoItem video) {
        contextRef = new WeakReference<>(context);
        this.video = video;
    }

}
