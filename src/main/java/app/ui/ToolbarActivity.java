/*
 * Base activity for screens with a toolbar layout. It installs the custom toolbar and finishes on
 * the home button. When the running activity is MainActivity, it also sends the startup GET
 * request that JsonResponseHandler answers.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.actions.AppConfig;

import com.loopj.android.http.RequestParams;

import com.belrerix.likeevideodownloader.MainActivity;
import com.belrerix.likeevideodownloader.MyApplication;
import com.like.without.watermark.video.downloader.R;

public class ToolbarActivity extends AppCompatActivity {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instanceof check uses the runtime class, so only MainActivity instances send the
        // request on creation.
        if (getActivity() instanceof MainActivity) {
            RequestParams params = new RequestParams();
            AppConfig.httpClient.get(MyApplication.getUp(), params, new JsonResponseHandler(this));
        }
    }

    public void setupToolbar(String title) {
        // A null or empty title becomes an empty string before it is set on the title view.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        // The toolbar and toolbarTitle views must already be in the content view. The action bar's
        // own title is cleared so that only the custom title view shows text.
        this.toolbar = findView(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        ((TextView) findView(R.id.toolbarTitle)).setText(title);
        getSupportActionBar().setTitle("");
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This relies on the action bar installed by setupToolbar. The up arrow it shows is handled by
     * onOptionsItemSelected, which finishes the activity.
     */
    public void showBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
