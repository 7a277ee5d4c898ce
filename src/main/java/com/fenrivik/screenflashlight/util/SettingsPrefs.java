/*
 * Static wrappers over a single private SharedPreferences file named "share", holding boolean,
 * string and int settings. Every call reopens that file by name, so all the methods share one
 * store. Writers use commit, which saves synchronously before returning. A key must be read back
 * with the type it was written with: an int stored by setSettingValue is read with
 * getSettingColor, and a boolean with getSettingValue.
 */
package com.fenrivik.screenflashlight.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsPrefs {
	
    /**
     * A null value would be unboxed for putBoolean and throw NullPointerException.
     */
    public static void setBooleanSetting(Context ctx, String id, Boolean value) {
        SharedPreferences userPrefs = ctx.getSharedPreferences("share", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = userPrefs.edit();

        prefsEditor.putBoolean(id, value).commit();
    }
	
    public static void setStringSetting(Context ctx, String id, String value) {
        SharedPreferences userPrefs = ctx.getSharedPreferences("share", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = userPrefs.edit();

        prefsEditor.putString(id, value).commit();
    }

	/**
	 * Returns the passed default when the key has never been written.
	 */
	public static int getSettingColor(Context ctx, String key, int value) {		
        SharedPreferences userPrefs = ctx.getSharedPreferences("share", Context.MODE_PRIVATE);
		return userPrefs.getInt(key, value);
	}
	
    public static boolean getSettingValue(Context ctx, String key, boolean value) {
        SharedPreferences userPrefs = ctx.getSharedPreferences("share", Context.MODE_PRIVATE);
        return userPrefs.getBoolean(key, value);
    }
    
    public static void setSettingValue(Context ctx, String key, int value) {
        SharedPreferences userPrefs = ctx.getSharedPreferences("share", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = userPrefs.edit();
        
        prefsEditor.putInt(key, value).commit();
    }
}
