/*
 * Stores a language code under a single preference key and builds contexts configured for it.
 * Activities call onAttach from attachBaseContext to read the saved code, falling back to a
 * default when none is saved. setLocale stores the new code first, so a later recreate picks it
 * up. Both paths end in updateResources.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the chosen language code ("en" or "vi") in the default SharedPreferences and gives back a
 * context whose configuration carries it, so that attachBaseContext and recreate() show that language.
 */
public class LocaleHelper {
    /**
     * If this key is changed, choices already saved are no longer found and the default language
     * is used instead.
     */
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    /** Applies the saved language, or the device's language when none was chosen yet. */
    public static Context onAttach(Context context) {
        // Example: on a device set to Vietnamese with nothing saved, "vi" is applied.
        return onAttach(context, Locale.getDefault().getLanguage());
    }

    /** Applies the saved language, or defaultLanguage when none was chosen yet. */
    public static Context onAttach(Context context, String defaultLanguage) {
        return updateResources(context, getPersistedData(context, defaultLanguage));
    }

    /** Saves language and returns a context configured for it. */
    public static Context setLocale(Context context, String language) {
        persist(context, language);
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Also changes the process-wide default Locale, so any formatting that relies on
        // Locale.getDefault follows the chosen language.
        Locale.setDefault(locale);
        // Works on a copy rather than the configuration the resources hold, so the incoming
        // context keeps its own language.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    private static String getPersistedData(Context context, String defaultLanguage) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void persist(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // apply writes to disk in the background, but the new value can be read from the
        // preferences at once.
        preferences.edit().putString(SELECTED_LANGUAGE, language).apply();
    }
}
