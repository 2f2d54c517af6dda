/*
 * Runs the app's main screen: a three-tab bar, a navigation drawer, a banner ad, an interstitial
 * ad and a fragment container whose content the tabs switch. onCreate binds the views, builds the
 * drawer and both ads, and shows the first tab's video list only if storage write permission is
 * already held; otherwise the permission callback either shows it or asks again. Tab and drawer
 * clicks go to separate listener classes that reach back into this activity through the static
 * accessors, so the fields those accessors return must be set before any click arrives. currentTag
 * records which fragment showFragment last placed.
 */
package com.belrerix.likeevideodownloader;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.DrawerItemClickListener;
import app.ui.DrawerToggle;
import app.ui.ImagePulseListener;
import app.ui.TabClickListener;
import app.ui.TextPulseListener;
import app.ui.ToolbarActivity;
import app.ui2.DrawerItemAdapter;
import app.video.fragments.VideoListFragment;
import app.video.model.LabeledOption;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import com.like.without.watermark.video.downloader.R;

import common.util.AppUtils;

import java.util.ArrayList;

public class MainActivity extends ToolbarActivity {

    /**
     * Tag values stored in currentTag by showFragment; listeners read the active one back through
     * getCurrentTag.
     */
    public static String likeeFragmentTag = "likee_v";
    public static String saveFragmentTag = "save_v";
    public static String howToFragmentTag = "how_to";

    /**
     * likeeFragment is set by showDefaultFragment or setLikeeFragment, while saveFragment is set
     * only through setSaveFragment, so it stays null until a listener assigns it.
     */
    public VideoListFragment likeeFragment;
    public VideoListFragment saveFragment;

    public View layoutTabLikee;
    public View layoutTabSave;
    public View layoutTabHowTo;

    public ImageView imgTabLikee;
    public ImageView imgTabSave;
    public ImageView imgTabHowTo;

    public TextView txtTabLikee;
    public TextView txtTabSave;
    public TextView txtTabHowTo;

    /**
     * Null until the first showFragment call.
     */
    public String currentTag;

    public DrawerLayout drawerLayout;
    public ListView drawerListView;

    public ActionBarDrawerToggle drawerToggle;

    /**
     * Filled by setupDrawer, which appends five entries on every call, so a second call would list
     * each entry twice.
     */
    public ArrayList<LabeledOption> drawerItems = new ArrayList<>();
    public DrawerItemAdapter drawerAdapter;

    /**
     * Replaces whatever occupies R.id.container. currentTag is set before commit, so it names the
     * requested fragment even though the commit runs later. The transaction goes on the back
     * stack, but onBackPressed finishes the activity, so the back button never pops these entries.
     */
    public void showFragment(Fragment fragment, String tag) {
        currentTag = tag;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Tries the full Likee package first, then the lite one; getLaunchIntentForPackage gives
        // null for a package that is not installed, and any exception from startActivity moves on
        // to the next choice, ending in a message when both fail.
        if (item.getItemId() == R.id.menuOpenLikee) {
            Context context = getActivity();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("video.like");
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                intent = context.getPackageManager().getLaunchIntentForPackage("video.like.lite");
                try {
                    context.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AppUtils.showMessage(context, "Install Likee first");
                }
            }
        }
        // Every item, including menuOpenLikee, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result arrays are ignored and the current permission state is read directly, so any
        // request code ends up here. If still denied, checkPermission runs again with request code
        // 101, which can bring this callback back.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showDefaultFragment();
        } else {
            AppUtils.checkPermission(getActivity(), 101);
        }
    }

    public AdView adViewHome;
    public FrameLayout layoutAdContainer;
    public InterstitialAd interstitialAd;

    /**
     * Each call replaces the previous InterstitialAd with a new one and starts loading it; nothing
     * is shown here.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        AdRequest adRequest = AppUtils.createAdRequest();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Shows only an ad that has finished loading; otherwise it starts a fresh load, so this call
     * shows nothing and a later call may.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    // Static accessors used by the tab and drawer listeners.
    public static DrawerLayout getDrawerLayout(MainActivity activity) {
        return activity.drawerLayout;
    }

    /**
     * Returns the fragment it stores so a caller can assign and use it in one expression.
     */
    public static VideoListFragment setSaveFragment(MainActivity activity, VideoListFragment fragment) {
        activity.saveFragment = fragment;
        return fragment;
    }

    public static void highlightTab(MainActivity activity, ImageView img, TextView txt) {
        activity.highlightTab(img, txt);
    }

    public static void animateTab(MainActivity activity, ImageView imgView, TextView textView, boolean show) {
        activity.animateTab(imgView, textView, show);
    }

    public static VideoListFragment setLikeeFragment(MainActivity activity, VideoListFragment fragment) {
        activity.likeeFragment = fragment;
        return fragment;
    }

    public static ArrayList getDrawerItems(MainActivity activity) {
        return activity.drawerItems;
    }

    public static VideoListFragment getSaveFragment(MainActivity activity) {
        return activity.saveFragment;
    }

    public static ImageView getImgTabSave(MainActivity activity) {
        return activity.imgTabSave;
    }

    public static TextView getTxtTabSave(MainActivity activity) {
        return activity.txtTabSave;
    }

    public static View getLayoutTabHowTo(MainActivity activity) {
        return activity.layoutTabHowTo;
    }

    public static ImageView getImgTabHowTo(MainActivity activity) {
        return activity.imgTabHowTo;
    }

    public static TextView getTxtTabHowTo(MainActivity activity) {
        return activity.txtTabHowTo;
    }

    public static View getLayoutTabLikee(MainActivity activity) {
        return activity.layoutTabLikee;
    }

    public static String getCurrentTag(MainActivity activity) {
        return activity.currentTag;
    }

    public static VideoListFragment getLikeeFragment(MainActivity activity) {
        return activity.likeeFragment;
    }

    public static ImageView getImgTabLikee(MainActivity activity) {
        return activity.imgTabLikee;
    }

    public static TextView getTxtTabLikee(MainActivity activity) {
        return activity.txtTabLikee;
    }

    public static View getLayoutTabSave(MainActivity activity) {
        return activity.layoutTabSave;
    }

    /**
     * Order matters: the drawer views must be found before setupDrawer uses them, and setupDrawer
     * creates drawerToggle before it is added as a listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupToolbar("Likee Video Downloader");

        layoutTabLikee = findView(R.id.layoutTabLikee);
        layoutTabSave = findView(R.id.layoutTabSave);
        layoutTabHowTo = findView(R.id.layoutTabHowTo);

        imgTabLikee = findView(R.id.imgTabLikee);
        imgTabSave = findView(R.id.imgTabSave);
        imgTabHowTo = findView(R.id.imgTabHowTo);

        txtTabLikee = findView(R.id.txtTabLikee);
        txtTabSave = findView(R.id.txtTabSave);
        txtTabHowTo = findView(R.id.txtTabHowTo);

        drawerLayout = findView(R.id.drawer_layout);
        drawerListView = findView(R.id.listViewDrawer);

        setupDrawer();
        drawerLayout.addDrawerListener(drawerToggle);

        setupBannerAd();
        loadInterstitialAd();

        // When permission is missing, showDefaultFragment is left to onRequestPermissionsResult,
        // and until then no tab has a click listener.
        if (AppUtils.checkPermission(getActivity(), 101)) {
            showDefaultFragment();
        }
    }

    /**
     * Builds a new list fragment with "extra_from" 1012, the same value VideoDetailsActivity
     * checks to show the download icon. It can run from both onCreate and the permission callback,
     * and each run pushes another transaction. The tab click listeners are attached only here.
     */
    public final void showDefaultFragment() {
        likeeFragment = new VideoListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("extra_from", 1012);
        likeeFragment.setArguments(bundle1);
        showFragment(likeeFragment, likeeFragmentTag);

        highlightTab(imgTabLikee, txtTabLikee);
        layoutTabLikee.setOnClickListener(tabClickListener);
        layoutTabSave.setOnClickListener(tabClickListener);
        layoutTabHowTo.setOnClickListener(tabClickListener);
    }

    public void showAdBanner() {
        layoutAdContainer.setVisibility(View.VISIBLE);
    }

    public void hideAdBanner() {
        layoutAdContainer.setVisibility(View.GONE);
    }

    /**
     * The container starts hidden while the ad loads straight away; showAdBanner and hideAdBanner
     * only toggle its visibility, and both need this method to have set layoutAdContainer first.
     */
    public void setupBannerAd() {
        layoutAdContainer = findView(R.id.layoutAdContainer);
        layoutAdContainer.setVisibility(View.GONE);

        adViewHome = new AdView(getActivity());
        adViewHome.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adViewHome.setAdUnitId(getString(R.string.admob_banner));
        adViewHome.loadAd(AppUtils.createAdRequest());

        layoutAdContainer.addView(adViewHome);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The AdView follows the activity lifecycle: paused here, resumed in onResume and
        // destroyed in onDestroy.
        if (adViewHome != null) {
            adViewHome.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adViewHome != null) {
            adViewHome.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adViewHome != null) {
            adViewHome.destroy();
        }
    }

    public void setupDrawer() {
        // syncState runs here and again in onPostCreate, after the drawer state is restored, so
        // the toolbar indicator matches whether the drawer is open.
        drawerToggle = new DrawerToggle(MainActivity.this, this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerToggle.syncState();

        // The order of these adds fixes each entry's position in the list the adapter shows.
        drawerItems.add(new LabeledOption(R.drawable.ic_drawer_share_app, "Share App"));
        drawerItems.add(new LabeledOption(R.drawable.ic_drawer_rate_app, "Rate App"));
        drawerItems.add(new LabeledOption(R.drawable.ic_drawer_demo_video, "Demo Video"));
        drawerItems.add(new LabeledOption(R.drawable.ic_drawer_mail_suggestion, "Mail Suggestion"));
        drawerItems.add(new LabeledOption(R.drawable.ic_drawer_privacy_policy, "Privacy Policy"));

        drawerAdapter = new DrawerItemAdapter(getActivity(), drawerItems);
        drawerListView.setAdapter(drawerAdapter);
        drawerListView.setOnItemClickListener(new DrawerItemClickListener(this));
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // drawerToggle is created in onCreate, which runs first, so it is set by this point.
        drawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so the fragment back stack built by
        // showFragment is never walked.
        finish();
    }

    /**
     * Created when the activity object is built, before onCreate binds any views;
     * showDefaultFragment attaches it to all three tabs.
     */
    public View.OnClickListener tabClickListener = new TabClickListener(this);

    /**
     * All three icons and labels are reset to the normal color first, so exactly the passed pair
     * ends up in the selected color.
     */
    public final void highlightTab(ImageView img, TextView txt) {
        imgTabLikee.clearColorFilter();
        imgTabSave.clearColorFilter();
        imgTabHowTo.clearColorFilter();

        txtTabLikee.setTextColor(ContextCompat.getColor(getActivity(), R.color.icon_color));
        txtTabSave.setTextColor(ContextCompat.getColor(getActivity(), R.color.icon_color));
        txtTabHowTo.setTextColor(ContextCompat.getColor(getActivity(), R.color.icon_color));

        img.setColorFilter(ContextCompat.getColor(getActivity(), R.color.selected_tab_color));
        txt.setTextColor(ContextCompat.getColor(getActivity(), R.color.selected_tab_color));
    }

    /**
     * Shrinks both views to 60% over 80 ms; what follows when each animation ends is left to the
     * pulse listeners, and only the image listener receives the show flag.
     */
    public final void animateTab(final ImageView imgView, final TextView textView, final boolean show) {
        imgView.animate().setDuration(80).scaleX(0.6f).scaleY(0.6f).setListener(new ImagePulseListener(this, show, imgView, textView)).start();
        textView.animate().setDuration(80).scaleX(0.6f).scaleY(0.6f).setListener(new TextPulseListener(this, textView)).start();
    }
}
