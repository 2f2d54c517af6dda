/*
 * Switches the main screen among three bottom tabs by comparing the clicked view's ID with each
 * tab layout. Each branch returns early when its fragment tag is already current. Otherwise it
 * shows a fragment under that tag and picks the tab's icon and text, which MainActivity.animateTab
 * then receives. The two video tabs create a fresh VideoListFragment on each switch and store it
 * on the activity.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.video.fragments.HowToUseFragment;
import app.video.fragments.VideoListFragment;

import com.belrerix.likeevideodownloader.MainActivity;

public class TabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity;
        ImageView icon;
        TextView text;

        if (view.getId() == MainActivity.getLayoutTabLikee(this.activity).getId()) {
            // Tapping the tab that is already shown does nothing, so its fragment is not rebuilt.
            if (MainActivity.likeeFragmentTag.equals(MainActivity.getCurrentTag(this.activity))) {
                return;
            }
            MainActivity.setLikeeFragment(this.activity, new VideoListFragment());
            Bundle args = new Bundle();
            // The value 1012 here and 1013 on the save tab tell the two list fragments apart
            // through extra_from; 1012 is also the value SaveOrDeleteListener tests before
            // offering to save.
            args.putInt("extra_from", 1012);
            MainActivity.getLikeeFragment(this.activity).setArguments(args);
            this.activity.showFragment(MainActivity.getLikeeFragment(this.activity), MainActivity.likeeFragmentTag);

            activity = this.activity;
            icon = MainActivity.getImgTabLikee(activity);
            text = MainActivity.getTxtTabLikee(this.activity);
        } else if (view.getId() == MainActivity.getLayoutTabSave(this.activity).getId()) {
            if (MainActivity.saveFragmentTag.equals(MainActivity.getCurrentTag(this.activity))) {
                return;
            }
            MainActivity.setSaveFragment(this.activity, new VideoListFragment());
            Bundle args2 = new Bundle();
            args2.putInt("extra_from", 1013);
            MainActivity.getSaveFragment(this.activity).setArguments(args2);
            this.activity.showFragment(MainActivity.getSaveFragment(this.activity), MainActivity.saveFragmentTag);

            activity = this.activity;
            icon = MainActivity.getImgTabSave(activity);
            text = MainActivity.getTxtTabSave(this.activity);
        } else if (view.getId() == MainActivity.getLayoutTabHowTo(this.activity).getId()) {
            if (MainActivity.howToFragmentTag.equals(MainActivity.getCurrentTag(this.activity))) {
                return;
            }
            this.activity.showFragment(new HowToUseFragment(), MainActivity.howToFragmentTag);

            activity = this.activity;
            icon = MainActivity.getImgTabHowTo(activity);
            text = MainActivity.getTxtTabHowTo(this.activity);
        } else {
            // A click from any other view leaves the tabs unchanged and starts no animation.
            return;
        }

        MainActivity.animateTab(activity, icon, text, true);
    }
}
