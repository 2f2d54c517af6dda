package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import a.b.a.c_2;

import com.belrerix.likeevideodownloader.MainActivity;

/**
 * Drawer toggle whose open and close callbacks mirror each other.
 */
public class DrawerToggle extends c_2 {
    @Override
    public void a(View drawerView) {
        // Sets 1.0f here and 0.0f in b(View). When e is set, it passes g here and f there.
        a(1.0f);
        if (e) {
            b(this.g);
        }
    }

    @Override
    public void b(View drawerView) {
        a(0.0f);
        if (e) {
            b(this.f);
        }
    }

    public DrawerToggle(MainActivity activity, Activity activity2, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity2, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }
}
