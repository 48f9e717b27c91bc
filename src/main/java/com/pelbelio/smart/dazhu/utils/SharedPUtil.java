/*
 * Typed wrapper over one private preferences file, created anew on each getInstance call. Missing
 * keys read as false, 0 or "". Writes use apply, which updates memory at once and writes to disk
 * in the background. String sets are stored as one JSON array string, so their order survives a
 * round trip.
 */
package com.pelbelio.smart.dazhu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.LinkedHashSet;
import java.util.Set;

// 本地存储（SharedPreferences）
public class SharedPUtil {
    private final SharedPreferences sp;

    private SharedPUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("sdz_sp", Context.MODE_PRIVATE);
    }

    // SharedPreferences 由系统缓存，这里每次只包一层，不持有旧的 Application
    public static SharedPUtil getInstance(Context context) {
        return new SharedPUtil(context);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        return sp.getLong(key, 0);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    // 字符串集合，按存入时的顺序返回；没有时为空集合
    public Set<String> getStringSet(String key) {
        // LinkedHashSet keeps the stored array order and drops duplicate entries.
        Set<String> set = new LinkedHashSet<>();
        try {
            // A missing key parses "[]" into an empty set; a stored value that is not a JSON array
            // is caught below and also gives an empty set.
            JSONArray array = new JSONArray(sp.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                set.add(array.getString(i));
            }
        } catch (JSONException ignored) {
        }
        return set;
    }

    // 集合存为一个 JSON 数组，保留迭代顺序
    public void putStringSet(String key, Set<String> set) {
        // JSONArray copies the elements in the set's iteration order, so an ordered set such as
        // the one getStringSet returns keeps its order.
        sp.edit().putString(key, new JSONArray(set).toString()).apply();
    }
}
