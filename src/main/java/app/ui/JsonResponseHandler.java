/*
 * Handles the startup request that ToolbarActivity sends from MainActivity. A successful response
 * body is logged, checked to parse as a JSON object, and then passed to
 * AppUtils.handleStartupResponse.
 */
package app.ui;

import android.util.Log;

import app.util.AppUtils;

import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class JsonResponseHandler extends TextHttpResponseHandler {
    public final ToolbarActivity activity;

    public JsonResponseHandler(ToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        try {
            Log.d("myResForce", response);
            // Throws if the response is not valid JSON
            new JSONObject(response);
            AppUtils.handleStartupResponse(this.activity.getActivity(), response);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable ex) {
        ex.printStackTrace();
    }

    @Override
    public void onFinish() {
    }
}
