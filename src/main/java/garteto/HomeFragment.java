package garteto;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The micro-ATM SDK's persistent store (app.transaction.ErrorLogger keeps GZIP_ENABLED and dated
 * keys in it): text values under keys, kept in the app's preferences.
 */
public class HomeFragment {
    public final Store store;

    public HomeFragment(Context context) {
        store = new Store(context.getSharedPreferences("microatm_store", Context.MODE_PRIVATE));
    }

    public static class Store {
        private final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String get(String key) {
            return prefs.getString(key, null);
        }

        public void put(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
