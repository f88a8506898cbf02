/*
 * Keeps reader settings in one private preferences file behind a lazily created single instance:
 * font size, saved entry position, a read-list string, the day/night flag and the app-font flag.
 * Each setter writes through the one shared editor and commits synchronously before returning.
 */
package com.telvinor.shijie.data;

import android.content.Context;
import android.content.SharedPreferences;

public class MySPEdit {
    private static MySPEdit instance = null;

    private SharedPreferences sPreferences;
    private SharedPreferences.Editor editor;

    private MySPEdit(Context context){
        sPreferences = context.getSharedPreferences("MySharedPreferencesEdit", Context.MODE_PRIVATE);
        editor = sPreferences.edit();
    }

    /**
     * The context passed on the first call is the only one used, and later calls return that same
     * instance whatever context they pass.
     */
    public static MySPEdit getInstance(Context context) {
        if (instance == null) {
            instance = new MySPEdit(context);
        }
        return instance;
    }

    public void setFontSize(int fontSize) {
        editor.putInt("FontSize", fontSize).commit();
    }

    /**
     * Returns 0 when no size has been saved, which MainFragment treats as "keep the layout's
     * size".
     */
    public int getFontSize() {
        return sPreferences.getInt("FontSize", 0);
    };

    public void setReadProcessAtPosition(int readProcess) {
        editor.putInt("ReadProcessAtPosition", readProcess).commit();
    }

    public int getReadProcessAtPosition() {
        return sPreferences.getInt("ReadProcessAtPosition", 0);
    }

    public void setReadList(String readStr){
        editor.putString("ReadList", readStr).commit();
    }
    public String getReadList(){
        return sPreferences.getString("ReadList",null);
    }

    public void setIsDayModel(boolean is) {
        editor.putBoolean("IsDayModel", is).commit();
    }

    /**
     * Defaults to false, so a fresh install starts in night colors.
     */
    public boolean getIsDayModel() {
        return sPreferences.getBoolean("IsDayModel", false);
    };

    public boolean isAppFont(){
        // Defaults to true, so the app font is used until the user turns it off.
        return sPreferences.getBoolean("isAppFont",true);
    }
    public void setIsAppFont(boolean is){
        editor.putBoolean("isAppFont",is).commit();
    }
}
