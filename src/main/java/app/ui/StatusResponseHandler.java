package app.ui;

import c.e.a.a.q;
import d.a.a.a.e_2;

import com.belrerix.likeevideodownloader.MyApplication;

import org.json.JSONObject;

/**
 * Calls b() on the ad helper only when the response's "status" field is true.
 */
public class StatusResponseHandler extends q {
    public final MyApplication application;

    public StatusResponseHandler(MyApplication application) {
        this.application = application;
    }

    @Override
    public void a(int statusCode, e_2[] headers, String response) {
        try {
            // A missing or non-boolean "status" throws. It is caught below and only printed.
            if (new JSONObject(response).getBoolean("status")) {
                MyApplication.getAdHelper(this.application).b();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void a(int statusCode, e_2[] headers, String response, Throwable ex) {
        ex.printStackTrace();
    }
}
