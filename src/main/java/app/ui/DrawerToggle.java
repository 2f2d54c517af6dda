/*
 * Drawer toggle that links the toolbar's navigation button to the drawer layout; both drawer
 * callbacks only defer to the base class.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.belrerix.likeevideodownloader.MainActivity;

public class DrawerToggle extends ActionBarDrawerToggle {
    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
    }

    /**
     * The drawer, the toolbar and two string resources go to ActionBarDrawerToggle, which uses
     * those strings as the open and close accessibility descriptions.
     */
    public DrawerToggle(MainActivity activity, Activity activity2, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity2, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }
}
