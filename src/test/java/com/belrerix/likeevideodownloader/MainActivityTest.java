/*
 * Robolectric tests of the main screen. They cover the first tab, which lists videos from the
 * video app's two media folders and saves them into the save folder, and the saved tab, which
 * lists .mp4 files and shares or deletes them. Other tests cover the storage permission prompt,
 * tab switching, the how-to tab, the drawer entries and their fallbacks, and the menu item that
 * opens the video app. The static helpers at the top start the screen, wait for a list to finish
 * loading and lay a grid out so that item views exist for clicks.
 */
package com.belrerix.likeevideodownloader;

import static com.belrerix.likeevideodownloader.TestSupport.clickDialogButton;
import static com.belrerix.likeevideodownloader.TestSupport.file;
import static com.belrerix.likeevideodownloader.TestSupport.startMain;
import static com.belrerix.likeevideodownloader.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.video.fragments.VideoListFragment;

import com.like.without.watermark.video.downloader.R;

import common.util.CoreUtils;
import common.util.Tools;

import java.io.File;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import app.video.fragments.HowToUseFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static RecyclerView grid(VideoListFragment fragment) {
        // onCreateView and onResume both start a load: lets both finish.
        waitFor(() -> fragment.getView() != null && fragment.progressBar.getVisibility() == View.GONE);
        TestSupport.settle(300);
        return fragment.recyclerView;
    }

    /** Starts the main screen and switches to the saved tab. */
    static VideoListFragment savedTab() {
        MainActivity activity = startMain();
        // The click sets saveFragment at once; its view appears later, and grid() waits for it.
        activity.layoutTabSave.performClick();
        return activity.saveFragment;
    }

    /** The item's view after a layout pass; each change of the list or selection needs one. */
    static View item(RecyclerView grid, int position) {
        // Measuring with 0 for both sizes and laying out at 480x800 makes the RecyclerView bind
        // its visible holders; without it findViewHolderForAdapterPosition gives no holder for the
        // position.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void firstTabListsTheMediaFoldersAndSavesAVideo() throws Exception {
        // There are three files across both media folders, yet the list must show two, so the
        // listing leaves one out; item 0 must be 123, since saving it writes 123.mp4.
        File video = file(CoreUtils.getMediaDir(), "123");
        file(CoreUtils.getMediaDir(), "456_dl");
        file(CoreUtils.getExtraMediaDir(), "789");
        MainActivity activity = startMain();
        RecyclerView grid = grid(activity.likeeFragment);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The ad container is visible only when there are videos; in the empty-folder test it is
        // gone.
        assertEquals(View.VISIBLE, activity.layoutAdContainer.getVisibility());

        item(grid, 0).findViewById(R.id.imgDownloadAndShareList).performClick();
        File saved = new File(Tools.getSaveFolder(), "123.mp4");
        // Saving runs in the background and the toast marks its end; it must also have written
        // 123.mp4, told the media scanner and shown the interstitial once.
        waitFor(() -> "Video Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        assertEquals(1, activity.interstitialAd.shows);

        // Item 0 again: the target file now exists, so the save stops with a toast and writes no
        // new copy.
        item(grid, 0).findViewById(R.id.imgDownloadAndShareList).performClick();
        assertEquals("Already Saved", ShadowToast.getTextOfLatestToast());
        // The shown ad is used up: the next save starts a new load.
        item(grid, 1).findViewById(R.id.imgDownloadAndShareList).performClick();
        // After the ad was shown, saving item 1 starts one new load and shows nothing, yet the
        // save still completes.
        assertEquals(1, activity.interstitialAd.loads);
        assertEquals(0, activity.interstitialAd.shows);
        waitFor(() -> "Video Saved".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyMediaFoldersShowTheEmptyViewAndHideTheBanner() {
        MainActivity activity = startMain();
        // With both media folders empty the list has no items, the empty view is shown and the ad
        // container is hidden.
        assertEquals(0, grid(activity.likeeFragment).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.likeeFragment.emptyView.getVisibility());
        assertEquals(View.GONE, activity.layoutAdContainer.getVisibility());
    }

    @Test
    public void storagePermissionIsAskedUntilGranted() {
        // Built without startMain, so the permission is not granted: no list fragment is created,
        // and the permission dialog is the latest dialog.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(activity.likeeFragment);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The dialog's OK asks for the permission with request code 101.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);

        String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
        // A denial (-1, PERMISSION_DENIED) must show a new dialog rather than the first one and
        // still create no fragment.
        activity.onRequestPermissionsResult(101, permissions, new int[] { -1 });
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(activity.likeeFragment);

        // Grants the permission in the shadow before reporting 0 (PERMISSION_GRANTED), so a check
        // of the actual permission state also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(101, permissions, new int[] { 0 });
        assertNotNull(activity.likeeFragment);
    }

    @Test
    public void savedTabListsMp4FilesAndSharesThem() throws Exception {
        File saved = file(Tools.getSaveFolder(), "123.mp4");
        // A file that is not .mp4 in the same folder must not be listed: the grid holds one item.
        file(Tools.getSaveFolder(), "notes.txt");
        VideoListFragment fragment = savedTab();
        RecyclerView grid = grid(fragment);
        assertEquals(1, grid.getAdapter().getItemCount());

        // Called before the share click so getUriForFile builds its roots from this test's
        // storage.
        TestSupport.forgetFileProviderRoots();
        item(grid, 0).findViewById(R.id.imgDownloadAndShareList).performClick();
        Intent chooser = shadowOf(fragment.getActivity()).getNextStartedActivity();
        // The started intent is the chooser; the share intent sits in its EXTRA_INTENT, and the
        // stream URI sits in that.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.like.without.watermark.video.downloader.provider", uri.getAuthority());
        // The content URI uses the provider's authority and ends with the file name.
        assertTrue(uri.getPath().endsWith("/" + saved.getName()));
    }

    @Test
    public void longPressSelectsAndYesDeletesTheSelectedFiles() throws Exception {
        File first = file(Tools.getSaveFolder(), "1.mp4");
        File second = file(Tools.getSaveFolder(), "2.mp4");
        VideoListFragment fragment = savedTab();
        RecyclerView grid = grid(fragment);

        // A long press starts action mode and selects item 0; a plain click on item 1 then adds
        // it, giving 2 selected.
        assertTrue(item(grid, 0).performLongClick());
        assertNotNull(fragment.actionMode);
        item(grid, 1).performClick();
        assertEquals("2 selected", fragment.actionMode.getTitle().toString());
        // Select all with every item already selected clears the selection (0 selected, delete
        // hidden); a second press selects both again.
        fragment.actionMode.getMenu().performIdentifierAction(R.id.action_select_all, 0);
        assertEquals("0 selected", fragment.actionMode.getTitle().toString());
        assertFalse(fragment.actionMode.getMenu().findItem(R.id.action_delete).isVisible());
        fragment.actionMode.getMenu().performIdentifierAction(R.id.action_select_all, 0);
        assertEquals("2 selected", fragment.actionMode.getTitle().toString());

        // Delete opens a confirmation; yes removes both files, shows a count toast and ends action
        // mode, and after the background delete the list is empty.
        fragment.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2 item deleted", ShadowToast.getTextOfLatestToast());
        assertNull(fragment.actionMode);
        waitFor(() -> !first.exists() && !second.exists() && fragment.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.adapter.getItemCount());
    }

    @Test
    public void yesWithNothingSelectedAsksToSelect() throws Exception {
        File video = file(Tools.getSaveFolder(), "1.mp4");
        VideoListFragment fragment = savedTab();
        RecyclerView grid = grid(fragment);
        // The long press selects item 0 and the click on it deselects it, leaving action mode open
        // with nothing selected.
        item(grid, 0).performLongClick();
        item(grid, 0).performClick();
        assertEquals("0 selected", fragment.actionMode.getTitle().toString());

        // Called directly because the delete item is hidden when nothing is selected; yes must
        // only toast and keep the file.
        fragment.showDeleteConfirm();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Select files to delete", ShadowToast.getTextOfLatestToast());
        assertTrue(video.exists());
    }

    @Test
    public void tabsSwitchHighlightAndBackFinishes() {
        MainActivity activity = startMain();
        VideoListFragment likee = activity.likeeFragment;
        // Clicking the tab that is already shown keeps the same fragment instance.
        activity.layoutTabLikee.performClick();
        assertSame(likee, activity.likeeFragment);

        activity.layoutTabSave.performClick();
        // Runs a second of looper time so the tab's fragment transaction and highlight settle
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The saved tab's fragment, created with extra_from 1013, fills the container; only the
        // saved tab's text takes the selected colour, and its icon is at full scale.
        assertEquals(MainActivity.saveFragmentTag, activity.currentTag);
        assertEquals(1013, activity.saveFragment.getArguments().getInt("extra_from"));
        assertSame(activity.saveFragment, activity.getSupportFragmentManager().findFragmentById(R.id.container));
        int selected = activity.getResources().getColor(R.color.selected_tab_color);
        assertEquals(selected, activity.txtTabSave.getCurrentTextColor());
        assertNotEquals(selected, activity.txtTabLikee.getCurrentTextColor());
        assertEquals(1f, activity.imgTabSave.getScaleX(), 0f);

        activity.layoutTabHowTo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HowToUseFragment);
        // On the how-to tab, one back press finishes the activity instead of returning to a list
        // tab.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void howToCardOpensTheTutorialVideo() {
        MainActivity activity = startMain();
        activity.layoutTabHowTo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The card's button opens the tutorial URL from resources in a view intent, the same
        // target that CoreUtils.openTutorialVideo uses.
        activity.findViewById(R.id.cardBtnWatchVideo).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.tutorial_video_url), intent.getDataString());
    }

    @Test
    public void drawerItemsDoWhatTheirLabelsSay() {
        MainActivity activity = startMain();
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        // Opening without animation moves the toggle's arrow fully to 1, so the toggle follows the
        // drawer; closing brings it back to 0.
        assertEquals(1f, activity.drawerToggle.getDrawerArrowDrawable().getProgress(), 0f);
        assertEquals(5, activity.drawerListView.getAdapter().getCount());

        // Drawer positions in order: 0 share, 1 store page, 2 tutorial video, 3 email, 4 privacy
        // screen.
        activity.drawerListView.performItemClick(null, 0, 0);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MyApplication.shareMessage, share.getStringExtra(Intent.EXTRA_TEXT));
        // The share text contains id= with this package name followed by &, so the id is not its
        // last query parameter.
        assertTrue(MyApplication.shareMessage.contains("id=" + activity.getPackageName() + "&"));
        activity.drawerLayout.closeDrawer(GravityCompat.START, false);
        assertEquals(0f, activity.drawerToggle.getDrawerArrowDrawable().getProgress(), 0f);

        activity.drawerListView.performItemClick(null, 1, 1);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.drawerListView.performItemClick(null, 2, 2);
        assertEquals(activity.getString(R.string.tutorial_video_url), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.drawerListView.performItemClick(null, 3, 3);
        // Email goes through a chooser whose wrapped intent has a mailto URI.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        activity.drawerListView.performItemClick(null, 4, 4);
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerFallsBackWhenNoAppTakesTheIntent() {
        MainActivity activity = startMain();
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the drawer's fallbacks run.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.drawerListView.performItemClick(null, 3, 3);
        // With no mail app, the email entry shows a toast instead of failing.
        assertEquals("No Email app found", ShadowToast.getTextOfLatestToast());

        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName browser = new ComponentName("test.browser", "test.browser.Main");
        // Only an app that views http links is registered, so the market URI still fails and the
        // store entry falls back to the web store page, started as a new task.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        activity.drawerListView.performItemClick(null, 1, 1);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openItemLaunchesTheVideoAppOrSaysToInstallIt() {
        MainActivity activity = startMain();
        // With no launchable video app, the menu item shows a dialog asking the user to install it
        // first.
        shadowOf(activity).clickMenuItem(R.id.menuOpenLikee);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Install Likee first", message.getText().toString());

        ComponentName lite = new ComponentName("video.like.lite", "video.like.lite.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers a launcher activity for the lite package only; the menu item must find and
        // start it, so the lite app is used when the main one is missing.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(lite);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(lite, launcher);
        shadowOf(activity).clickMenuItem(R.id.menuOpenLikee);
        assertEquals(lite, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
