/*
 * Preference key under which SwitcherDialog looks up the selected option.
 */
package beltenex.com.environmentswitcher;

public class Constants {
    public static String pref_switcher_option = "pref_switcher_option";
}
