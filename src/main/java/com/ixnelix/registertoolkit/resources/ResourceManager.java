/*
 * Holds process-wide localization state in static fields: a properties bundle listing the
 * available locales and the bundle location, and the resource bundle chosen for the current
 * locale. loadLocales must run first, because applyLocale reads the base name and suffix from the
 * bundle it loads. applyLocale then resolves the localized bundle through loadBundle, and
 * translate looks keys up in it, returning null until one is loaded. refreshTree walks an AWT
 * container tree so Refreshable components can redraw with new text.
 */
package com.ixnelix.registertoolkit.resources;

import com.ixnelix.registertoolkit.ui.UiFlags;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class ResourceManager {
    public static final String fallbackName;
    public static final int CODE_OK = 0;
    public static final int CODE_ERROR = 1;

    public static final String baseNameKey;
    public static final String suffixKey;
    public static final String localeKeyPrefix;
    public static final String localeKey;

    private static PropertyResourceBundle bundle = null;
    private static Locale[] locales = null;

    private static Locale currentLocale = null;
    private static ResourceBundle currentBundle = null;

    private static HashMap cache = new HashMap();

    static {
        // Runs at class initialization, so these key names are fixed before any method reads them;
        // each one passes through decodeChars and then decodeString.
        fallbackName = decodeString(decodeChars(""));
        baseNameKey = decodeString(decodeChars("-T?\u001c\u0013.X)"));
        suffixKey = decodeString(decodeChars("<@*\u001f\u00147"));
        localeKeyPrefix = decodeString(decodeChars("#Z/\u0018\u0011*"));
        localeKey = decodeString(decodeChars(""));
    }

    static {
        cache.put(localeKey, decodeString(decodeChars("")));
        cache.put(localeKey, decodeString(decodeChars("")));
    }

    /**
     * Returns null for any key the static initializer did not put in the cache.
     */
    public static String lookup(String key) {
        return (String) cache.get(key);
    }

    /**
     * if load succeed, return true
     */
    public static boolean loadLocales(InputStream in) {
        // If reading fails, the earlier bundle and locale list stay in place and false is
        // returned.
        try {
            bundle = new PropertyResourceBundle(in);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        int i = 0;
        ArrayList list = new ArrayList();
        try {
            // Reads localeKeyPrefix followed by 0, 1, 2 and so on until the first missing entry
            // throws, which is the normal loop exit; entries at 0, 1 and 3 give only two locales,
            // each with a language and no country.
            while (true) {
                String language = bundle.getString(localeKeyPrefix + i++);
                list.add(new Locale(language, ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        locales = new Locale[list.size()];
        for (int j = 0; j < locales.length; ++j) {
            locales[j] = (Locale) list.get(j);
        }
        return true;
    }

    /**
     * Apply the target locale.
     *
     * @param locale the locale to apply
     * @return 0 if success.
     */
    public static int applyLocale(Locale locale) {
        try {
            // currentLocale is set even when loading then fails; if loadLocales never succeeded,
            // the null bundle throws and CODE_ERROR is returned.
            currentLocale = locale;
            return loadBundle(bundle.getString(baseNameKey), bundle.getString(suffixKey), locale);
        } catch (Exception e) {
            e.printStackTrace();
            return CODE_ERROR;
        }
    }

    /**
     * @return 0 if success
     */
    public static int loadBundle(String baseName, String suffixName, Locale locale) {
        String fullName = null;
        // Strips one leading and one trailing File.separator before joining with '/', so base
        // "/res/" with suffix "text" gives "res/text" where the separator is '/'; an empty
        // baseName throws here.
        if (baseName.substring(0, 1).equals(File.separator)) {
            baseName = baseName.substring(1, baseName.length());
        }
        if (baseName.substring(baseName.length() - 1).equals(File.separator)) {
            baseName = baseName.substring(0, baseName.length() - 1);
        }
        try {
            fullName = baseName + "/" + suffixName;
            // If no bundle is found, currentBundle keeps its previous value.
            currentBundle = ResourceBundle.getBundle(fullName, locale);
        } catch (MissingResourceException e) {
            return CODE_ERROR;
        }
        return CODE_OK;
    }

    /**
     * Localize a string.
     *
     * @param key the string to localize
     * @return the localized string, null if not found
     */
    public static String translate(String key) {
        String str = null;
        try {
            if (currentBundle == null) {
                return str;
            }
            str = (String) currentBundle.getObject(key);
        } catch (MissingResourceException e) {
            // A missing key prints a stack trace and returns null.
            e.printStackTrace();
        }
        return str;
    }

    public static int counter = 0;

    public static void refreshTree(Container container) {
        // With UiFlags.toggle true and counter at 0, nested calls may raise counter, but the top
        // call ends by setting it to its own entry value plus one, leaving 1.
        int count = counter;
        int num = container.getComponentCount();
        for (int i = 0; i < num; i++) {
            Component c = container.getComponent(i);
            // A Refreshable container is not descended into, so its children are left to its own
            // refresh.
            if (c instanceof Refreshable) {
                ((Refreshable) c).refresh();
            } else if (c instanceof Container) {
                refreshTree((Container) c);
            }
        }
        if (UiFlags.toggle) {
            counter = count + 1;
        }
    }

    public static Locale getCurrentLocale() {
        return currentLocale;
    }

    public static Locale[] getLocales() {
        return locales;
    }

    /**
     * Only a one-character array is XORed with 125; empty or longer arrays pass through unchanged.
     */
    private static char[] decodeChars(String str) {
        char[] chars = str.toCharArray();
        // only single-character strings get this extra step
        if (chars.length == 1) {
            chars[0] ^= 125;
        }
        return chars;
    }

       private static String decodeString(char[] chars) {

           int key;
           // XORs each character with one of five keys chosen by index modulo 5, then interns the
           // result.
           for (int s = 0; s < chars.length; ++s) {
               switch (s % 5) {
                   case 0:
                       key = 79;
                       break;
                   case 1:
                       key = 53;
                       break;
                   case 2:
                       key = 76;
                       break;
                   case 3:
                       key = 121;
                       break;
                   default:
                       key = 125;
               }
               chars[s] ^= key;
           }
           return new String(chars).intern();
       }

}
