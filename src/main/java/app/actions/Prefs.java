/*
 * Thin wrapper over one private preferences file. The handle is static and opened by the first
 * constructor call, so every instance shares it and later Contexts are ignored; every read returns
 * false when the key is absent.
 */
package app.actions;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    public static SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public Prefs(Context context) {
        if (preferences == null)
            preferences = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply writes to disk in the background, but the new value is visible to reads at once.
        editor.apply();
    }

    public boolean isApiInstalled(){
        return preferences.getBoolean("install_api", false);
    }

    public boolean getBoolean(String key){
        return preferences.getBoolean(key, false);
    }

    public void markApiInstalled(){
        editor = preferences.edit();
        editor.putBoolean("install_api", true);
        editor.apply();
    }
}
