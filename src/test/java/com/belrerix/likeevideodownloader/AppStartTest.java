/*
 * Robolectric tests of the app's first contact with the local AppServer, and of the privacy
 * screen. They check that the install ping is sent once and that only a JSON status of true
 * records the install in Prefs. They also check that a startup answer asking to move opens a
 * dialog whose positive button goes to the store page of the named package, and that ordinary or
 * non-JSON answers show nothing. The last test checks that the privacy WebView loads its page,
 * hands mail links to another app and walks its history back before finishing.
 */
package com.belrerix.likeevideodownloader;

import static com.belrerix.likeevideodownloader.TestSupport.clickDialogButton;
import static com.belrerix.likeevideodownloader.TestSupport.startMain;
import static com.belrerix.likeevideodownloader.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import app.actions.AppConfig;
import app.actions.Prefs;
import app.ui.JsonResponseHandler;
import app.ui.StatusResponseHandler;
import app.util.AppUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import server.AppServer;

/** What talks to the server stand-in: install ping, startup answer, privacy page. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void startServer() throws Exception {
        // TestSupport starts the server only once per JVM, so every test here finds it on
        // AppServer.PORT.
        TestSupport.startServer();
    }

    @Test
    public void firstStartPingsOnceAndATrueStatusStopsIt() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Ends the runner's own start of the app, then starts it anew with no install mark.
        AppConfig.httpClient.cancelAllRequests(true);
        // Lets the looper run for 200 ms so anything left over from the cancelled start is handled
        // before the reset below.
        TestSupport.settle(200);
        // Prefs keeps its preferences in a static field; clearing it makes the next onCreate open
        // the emptied app_pref file anew.
        Prefs.preferences = null;
        app.getSharedPreferences("app_pref", 0).edit().clear().commit();
        // Empties the server's record of received keys so the count below starts at zero.
        AppServer.keys.clear();

        app.onCreate();
        // The install mark is set only after the server's answer is handled, so the test waits on
        // the mark rather than on the request.
        waitFor(() -> app.getPrefs().isApiInstalled());
        assertEquals(Collections.singletonList(MyApplication.get()), AppServer.keys);
        // A second start with the mark already set must not ping again: after 500 ms the key count
        // is still one.
        app.onCreate();
        TestSupport.settle(500);
        assertEquals(1, AppServer.keys.size());
    }

    @Test
    public void onlyATrueStatusMarksTheInstall() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Prefs.preferences = null;
        app.getSharedPreferences("app_pref", 0).edit().clear().commit();
        app.prefs = new Prefs(app);
        StatusResponseHandler handler = new StatusResponseHandler(app);
        // A false status, an empty object and a body that is not JSON must all leave the mark
        // unset, and none of them may throw out of onSuccess.
        handler.onSuccess(200, null, "{\"status\": false}");
        handler.onSuccess(200, null, "{}");
        handler.onSuccess(200, null, "not json");
        assertFalse(app.prefs.isApiInstalled());
        handler.onSuccess(200, null, "{\"status\": true}");
        assertTrue(app.prefs.isApiInstalled());
    }

    @Test
    public void startupAnswerThatAsksToMoveOffersTheStore() throws Exception {
        File answer = File.createTempFile("startup", ".json");
        Files.write(answer.toPath(), "{\"move\": true, \"package\": \"com.example.moved\", \"title\": \"Moved\", \"message\": \"Get it\"}".getBytes());
        // Points the server at this answer for this test only; the finally block restores the
        // default file for later tests.
        AppServer.startupFile = answer;
        try {
            MainActivity activity = startMain();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals("market://details?id=com.example.moved", shadowOf(activity).getNextStartedActivity().getDataString());
            assertTrue(activity.isFinishing());
        } finally {
            AppServer.startupFile = new File("stubs/startup.json");
        }
    }

    @Test
    public void plainOrBrokenStartupAnswersShowNothing() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        // The default answer file holds no move request, so neither it nor an HTML body passed
        // through JsonResponseHandler may leave a dialog behind.
        AppUtils.handleStartupResponse(activity, new String(Files.readAllBytes(AppServer.startupFile.toPath())));
        new JsonResponseHandler(activity).onSuccess(200, null, "<html></html>");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyScreenLoadsThePageAndWalksBack() {
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        ShadowWebView web = shadowOf(policy.webView);
        assertEquals(MyApplication.getPr(), web.getLastLoadedUrl());
        // Adds the loaded page to the shadow history so a back step exists later.
        web.pushEntryToHistory(MyApplication.getPr());
        WebViewClient client = web.getWebViewClient();

        // A mail link is consumed (true) and started as an activity with that data, while the
        // WebView stays on its page.
        assertTrue(client.shouldOverrideUrlLoading(policy.webView, "mailto:privacy@mail.example"));
        Intent mail = shadowOf(policy).getNextStartedActivity();
        assertEquals("mailto:privacy@mail.example", mail.getDataString());
        assertEquals(MyApplication.getPr(), web.getLastLoadedUrl());

        String more = MyApplication.getPr() + "/more";
        // Other links are consumed too but loaded in the same WebView; the progress bar shows
        // until onPageFinished hides it.
        assertTrue(client.shouldOverrideUrlLoading(policy.webView, more));
        assertEquals(more, web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, policy.progressBar.getVisibility());
        client.onPageFinished(policy.webView, more);
        web.pushEntryToHistory(more);
        assertEquals(View.GONE, policy.progressBar.getVisibility());

        // With two history entries the first back press goes back once in the WebView; the second,
        // with nothing behind it, finishes the screen.
        policy.onBackPressed();
        assertFalse(policy.isFinishing());
        assertEquals(1, web.getGoBackInvocations());
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }
}
