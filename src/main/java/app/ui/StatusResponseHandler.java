/*
 * Handles a request made for MyApplication: a successful body is parsed as JSON and can record the
 * install in the application's prefs.
 */
package app.ui;

import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

import com.belrerix.likeevideodownloader.MyApplication;

import org.json.JSONObject;

/**
 * Marks the install API as installed in Prefs only when the response's "status" field is true.
 */
public class StatusResponseHandler extends TextHttpResponseHandler {
    public final MyApplication application;

    public StatusResponseHandler(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        try {
            if (new JSONObject(response).getBoolean("status")) {
                MyApplication.getPrefs(this.application).markApiInstalled();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable ex) {
        ex.printStackTrace();
    }
}
