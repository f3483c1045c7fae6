package beltenex.com.consumerauthentication.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.firebbase.FirebaseUserPropertyManager;
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import beltenex.com.consumerauthentication.R;
import beltenex.com.consumerauthentication.models.WBMDToken;

/**
 * Static helpers that persist login and profile data in the auth component preference file, and
 * the newsletter id list in the main root preference file. Every getter returns "", 0 or false
 * instead of null when the context is null, nothing is stored, or decryption fails.
 */
public class SavedDataHandler {

    /**
     * These literal strings are the stored preference keys, spelled as they are. Changing them
     * leaves previously saved values unread.
     */
    private static String SCREENING_KEY = "screnning.home.key.card.display";
    private static String SESSION_COUNT_USER = "screnning.session.count.user";

    /**
     * This function saves given access token in shared pref.
     * @param context
     * @param token
     */
    public static void saveToken(Context context, WBMDToken token) {

        if (context == null) {
            return;
        }

        // A null token is replaced by an empty one, so a null argument overwrites any saved token.
        if (token == null) {
            token = new WBMDToken();
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        Gson gson = new Gson();

        String tokenJSON = gson.toJson(token);

        editor.putString(context.getString(R.string.saved_token), tokenJSON);
        // commit() writes synchronously on the calling thread before returning.
        editor.commit();
    }



    /**
     * This function returns a token object from shared preferences.
     * @param context
     * @return
     */
    public static WBMDToken getSavedToken(Context context) {

        if (context == null) {
            return new WBMDToken();
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        // Same literal JSON as eraseToken writes. Keep the two in sync so a never-saved token and
        // an erased token deserialize alike.
        String defaultString = "{\"accessToken\":\"\", \"expiration\":" + 0 + ", \"refreshToken\":\"\"}";
        String tokenDataJSON = sharedPref.getString(context.getString(R.string.saved_token), defaultString);

        Gson gson = new Gson();
        return gson.fromJson(tokenDataJSON, WBMDToken.class);
    }



    /**
     * This function saves given username in shared vars.
     * @param context
     * @param username
     */
    public static void saveUsername(Context context, String username) {

        if (context == null) {
            return;
        }

        if (username == null) {
            username = "";
        }

        // Stays "" if encryption throws, so a failed save overwrites the previous username with an
        // empty value.
        String cipherText = "";

        try {
            //Encrypt the value
            cipherText = EncryptionHelper.encrypt(username);
        } catch (Exception e) {
            //do nothing
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(context.getString(R.string.saved_username), cipherText);
        editor.commit();
    }



    /**
     * This function returns a saved username from shared pref.
     * @param context
     * @return
     */
    public static String getSavedUsername(Context context) {

        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        String usernameCipherText = sharedPref.getString(
                context.getString(R.string.saved_username),
                "");


        String decryptedUserName = "";

        // Any decryption failure, including on the "" default, yields "".
        try {
            decryptedUserName = EncryptionHelper.decrypt(usernameCipherText);
        }catch(Exception e){
            //Do nothing.
        }

        return decryptedUserName;
    }



    /**
     * This function saves the given password in shared pref.
     * @param context
     * @param password
     */
    public static void savePassword(Context context, String password) {

        if (context == null) {
            return;
        }

        if (password == null) {
            password = "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        // Stays "" if encryption throws, so a failed save clears the stored password.
        String cipherText = "";

        try {
            //Encrypt the value
            cipherText = EncryptionHelper.encrypt(password);
        } catch (Exception e) {
            //do nothing.
        }

        editor.putString(context.getString(R.string.saved_password), cipherText);
        editor.commit();
    }



    /**
     * This function returns a saved password from shared pref.
     * @param context
     * @return
     */
    public static String getSavedPassword(Context context) {

        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        String passwordCipherText = sharedPref.getString(
                context.getString(R.string.saved_password),
                "");

        String decryptedPass = "";

        try {
            decryptedPass = EncryptionHelper.decrypt(passwordCipherText);
        }catch(Exception e){
            //do nothing.
        }

        return decryptedPass;
    }



    /**
     * This function saves the given PIN in shared preferences.
     * @param context
     * @param pin
     */
    public static void savePin(Context context, String pin) {

        if (context == null) {
            return;
        }

        String cipherText = "";

        // A null or empty PIN is stored as "" without being encrypted, the same value erasePin
        // writes.
        if( pin == null || pin.isEmpty() ){
        } else{
            try {
                //Encrypt the value
                cipherText = EncryptionHelper.encrypt(pin);
            } catch (Exception e) {
                //do nothing.
            }
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putString(context.getString(R.string.saved_pin), cipherText);
        editor.commit();
    }



    /**
     * This function returns a saved PIN from the shared preferences.
     * @param context
     * @return
     */
    public static String getSavedPin(Context context) {

        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        String pinCipherText = sharedPref.getString(
                context.getString(R.string.saved_pin),
                "");

        String decryptedPin = "";

        // Any decryption failure yields "", the same as no PIN.
        try {
            decryptedPin = EncryptionHelper.decrypt(pinCipherText);
        }catch(Exception e){
            //Do nothing
        }

        return decryptedPin;
    }


    /**
     * This function saves the flag on shared preferences for younger than 13 yrs.
     */
    public static void saveYoungerThan13Flag(Context context) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        // Only ever sets the flag to true; the clear() in clearProfileCache resets it.
        editor.putBoolean(context.getString(R.string.saved_age_flag), true);
        editor.commit();
    }

    /**
     * This function will cache user subscribed newsletter ids in shared preferences
     * @param context, subscribedNewsLetterIds
     */
    public static void cacheUserSubscribedLetterIds(Context context, ArrayList<String> subscribedNewsLetterIds) {

        if(context == null) {
            return;
        }

        // Uses the main root preference file, not the auth one, so clearProfileCache handles this
        // key separately.
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.main_root_pref_name),
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        // The ids are stored as one comma-joined string, so ids containing commas would split
        // apart when read back in updateCacheOfUserSubscribedLetterIds. Written with apply().
        editor.putString(context.getString(R.string.subscribed_news_letter_ids), String.join(",", subscribedNewsLetterIds));
        editor.apply();
    }

    /**
     * When user unsubscribe from a newsletter this method will remove that id from cached newsletter ids in shared preferences
     * @param context, removeNewsletterId
     */
    public static void updateCacheOfUserSubscribedLetterIds(Context context, String removeNewsletterId) {

        // A null context returns without touching the cache.
        if(context == null) {
            return;
        }
        // Get cached user subscribed letter ids from shared preferences
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.main_root_pref_name),
                Context.MODE_PRIVATE);

        String letterIdString = sharedPref.getString(
                context.getString(R.string.subscribed_news_letter_ids),
                "");
        // Convert letterIdString into array and remove the unsubscribedId newsletter id
        String[] listOfLetterIds = letterIdString.split(",");
        ArrayList<String> subscribedNewsLetterIds = new ArrayList<>(Arrays.asList(listOfLetterIds));

        // remove(Object) is the overload used because the argument is a String, so this matches by
        // value, not by index. Only the first matching id is removed, and a missing id leaves the
        // list unchanged.
        subscribedNewsLetterIds.remove(removeNewsletterId);

        // Update the shared preferences
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putString(context.getString(R.string.subscribed_news_letter_ids), String.join(",", subscribedNewsLetterIds));
        editor.apply();

    }


    /**
     * This function returns a flag if true for younger than 13 yrs
     * else return false.
     * @return
     */
    public static boolean getYoungerThan13Flag(Context context) {

        if (context == null) {
            return false;
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        // Defaults to false when the flag was never saved.
        return sharedPref.getBoolean(
                context.getString(R.string.saved_age_flag),
                false);

    }



    /**
     * This function saves the given userId in shared pref.
     * @param context
     * @param userId
     */
    public static void saveUserId(Context context, String userId) {

        if (context == null) {
            return;
        }

        if (userId == null) {
            userId = "";
        }

        // Stays "" if encryption throws.
        String cipherText = "";

        try {
            //Encrypt the value
            cipherText = EncryptionHelper.encrypt(userId);
        } catch (Exception e) {
            //do nothing
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(context.getString(R.string.saved_userid), cipherText);
        // apply() updates the in-memory value at once and writes to disk in the background, unlike
        // the commit() calls used for the token and credentials.
        editor.apply();
    }



    /**
     * This function returns the saved userId from shared pref.
     * @param context
     * @return
     */
    public static String getSavedUserId(Context context) {

        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        String userIdCipherText = sharedPref.getString(
                context.getString(R.string.saved_userid),
                "");
        String userId = "";

        try {
            // decrypt the value
            userId = EncryptionHelper.decrypt(userIdCipherText);
        } catch (Exception e) {
            // do nothing
        }

        return userId;
    }



    /**
     * This function saves the given regId in shared preferences.
     * @param context
     * @param regId
     */
    public static void saveRegId(Context context, String regId) {

        if (context == null) {
            return;
        }

        //URL-decode the regId as UTF-8
        String regIdDecoded = "";
        try {
            // The id is URL-decoded and then lowercased, so "AB%2DCD" is stored as "ab-cd". A null
            // id, or one that decoding rejects, stores "".
            regIdDecoded = regId == null ? "" : URLDecoder.decode(regId, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            //Do nothing
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(context.getString(R.string.saved_reg_id), regIdDecoded.toLowerCase());
        editor.apply();
    }


    /**
     * This function returns the saved regId.
     * @param context
     * @return
     */
    public static String getRegId(Context context){

        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        // Returns the decoded, lowercased form written by saveRegId, not the value passed in.
        return sharedPref.getString(
                context.getString(R.string.saved_reg_id),
                "");
    }



    /**
     * This function will clear the saved PIN
     * @param context
     * @return true or false according to the result
     */
    public static boolean erasePin(Context context){

        // The boolean result reflects only this null check; the result of commit() is not used.
        if (context == null) {
            return false;
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        // Overwrites with "" instead of removing the key; getSavedPin then yields "".
        editor.putString(context.getString(R.string.saved_pin), "");
        editor.commit();

        return true;
    }



    /**
     * This function will clear the saved username
     * @param context
     * @return true or false according to the result
     */
    public static boolean eraseUsername(Context context){

        if (context == null) {
            return false;
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        // Overwrites with "" instead of removing the key.
        editor.putString(context.getString(R.string.saved_username), "");
        editor.commit();

        return true;
    }



    /**
     * This function will clear the saved password
     * @param context
     * @return true or false according to the result
     */
    public static boolean erasePassword(Context context){

        if (context == null) {
            return false;
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        // Overwrites with "" instead of removing the key.
        editor.putString(context.getString(R.string.saved_password), "");
        editor.commit();

        return true;
    }



    /**
     * This function will reset the saved token to an empty token
     * @param context
     * @return true or false according to the result
     */
    public static boolean eraseToken(Context context){

        if (context == null) {
            return false;
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        // Resets to the default JSON rather than removing the key, so getSavedToken returns an
        // empty token either way.
        editor.putString(context.getString(R.string.saved_token),
                "{\"accessToken\":\"\", \"expiration\":" + 0 + ", \"refreshToken\":\"\"}");
        editor.commit();

        return true;
    }



    /**
     * This function will clear the saved user id
     * @param context
     * @return true or false according to the result
     */
    public static boolean eraseUserId(Context context){

        if (context == null) {
            return false;
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        // Overwrites with "" instead of removing the key; written with apply(), not commit().
        editor.putString(context.getString(R.string.saved_userid), "");
        editor.apply();

        return true;
    }



    /**
     * This function saves the birthday in shared pref.
     * @param context
     * @param birthday
     */
    public static void saveUserBirthday(Context context, String birthday) {

        if ( context == null ) {
            return;
        }
        if ( birthday == null ){
            birthday = "";
        }

        // Stays "" if encryption throws, which getUserAge then reads as age 0.
        String cipherText = "";

        try {
            cipherText = EncryptionHelper.encrypt(birthday);
        } catch (Exception e) {
            //do nothing
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(context.getString(R.string.saved_user_birthday), cipherText);
        editor.apply();
    }



    /**
     * Joins the profile's parts as month/day/year, e.g. Month "3", Day "7", Year "1990" gives
     * "3/7/1990" (unformatted), and saves it as the birthday only when all three parts are
     * non-empty; otherwise nothing is saved.
     * @return the joined text, whether it was saved or not
     */
    public static String saveUserBirthday(Context context, String month, String day, String year) {
        String birthday = month + "/" + day + "/" + year;
        if (StringExtensions.isNotEmpty(month) && StringExtensions.isNotEmpty(day)
                && StringExtensions.isNotEmpty(year)) {
            saveUserBirthday(context, birthday);
        }
        return birthday;
    }



    /**
     * This function return the saved user birthday from shared preferences.
     * @param context
     * @return
     */
    public static String getSavedUserBirthday(Context context) {

        if ( context == null ) {
            return "";
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        String cipherText = sharedPreferences.getString(
                context.getString(R.string.saved_user_birthday),
                ""
        );

        String birthday = "";

        // Returns "" when nothing is stored or decryption fails; getUserAge treats that as age 0.
        try {
            birthday = EncryptionHelper.decrypt(cipherText);
        } catch (Exception e) {
            //Do nothing
        }

        return birthday;
    }

    /**
     * This function returns true if user already has age and gender
     * on profile
     * @param context
     * @return
     */
    public static boolean userHasAgeAndGender(Context context) {
        int userAge = getUserAge(context);
        int userGender = SavedDataHandler.getSavedUserGender(context);
        // A value of 0 means "missing" for both fields. That covers no stored birthday, an
        // unparseable birthday, a failed decryption and the gender sentinel, so any one of them
        // makes this false.
        return !(userGender == 0 || userAge == 0);
    }

    /**
     * This function returns the user age from shared preferences.
     * @param context
     * @return
     */
    public static int getUserAge(Context context) {

        // Returns 0 when the birthday is missing or cannot be parsed; callers use 0 as "no age".
        String userBirthdayString = getSavedUserBirthday(context);

        if (userBirthdayString.isEmpty()) {
            return 0;
        }

        // The stored birthday must be month/day/year with a four-digit year, for example
        // "07/04/1990". Locale.US keeps parsing independent of the device locale.
        SimpleDateFormat sdfEnd = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        try {
            Date birthday  = sdfEnd.parse(userBirthdayString);
            DateUtil dateUtil = new DateUtil();
            return dateUtil.getAge(birthday);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }



    /**
     * The gender is stored encrypted as its decimal string; 0 is reserved for "no gender".
     */
    public static void saveUserGender(Context context, int gender) {

        if ( context == null ) {
            return;
        }
        String genderStr = String.valueOf(gender);
        // Stays "0" if encryption throws, so a failed save reads back as "no gender" (0) rather
        // than as an empty value.
        String cipherText = "0";

        try {
            cipherText = EncryptionHelper.encrypt(genderStr);
        } catch (Exception e) {
            //do nothing
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putString(context.getString(R.string.saved_user_gender), cipherText);
        editor.apply();
    }



    /**
     * Returns 0 for a null context, a missing or "0" value, or a failed decryption.
     */
    public static int getSavedUserGender(Context context) {

        if ( context == null ) {
            return 0;
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        String cipherText = sharedPref.getString(
                context.getString(R.string.saved_user_gender),
                "0"
        );

        // The literal "0" is the "no gender" sentinel. saveUserGender stores it when encryption
        // fails, and it is also the read default, so it is checked before any decryption is tried.
        if ( cipherText == null || cipherText.isEmpty() || cipherText.equalsIgnoreCase("0") ) {
            return 0;
        }

        String gender = "";

        // Decryption failure returns 0 instead of propagating.
        try {
            //decrypt the gender
            gender = EncryptionHelper.decrypt(cipherText);
        } catch (Exception e) {
            return 0;
        }

        return Integer.parseInt(gender);
    }



    /**
     * This will cache value of email confirmed to verify it
     * throughout the application.
     * @param context
     * @param isConfirmed
     */
    public static void saveEmailConfirmedValue(Context context, boolean isConfirmed) {

        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();

        sharedPrefEditor.putBoolean(context.getString(R.string.saved_user_email_confirmed), isConfirmed);
        sharedPrefEditor.apply();
    }



    /**
     * This function returns the confirmed email cached value
     * and returns true if email is confirmed on the cached memory.
     * @param context
     * @return
     */
    public static Boolean getEmailIsConfirmed(Context context) {

        if (context == null) {
            return false;
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        // The primitive from getBoolean is boxed here, so this method never returns null.
        Boolean isConfirmed = sharedPref.getBoolean(context.getString(R.string.saved_user_email_confirmed), false);

        return isConfirmed;
    }

    /**
     * This function saves that the home screening field should not be displayed
     * @param context
     */
    public static void saveHomeScreeningCardShouldBeHidden(Context context) {
        // Requires a non-null context. Stored in the auth preference file, so logout resets the
        // card to visible.
        SharedPreferences prefs =  context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(SCREENING_KEY, true).apply();
    }

    /**
     * This function returns whether the home screening card should be hidden
     * @param context
     * @return
     */
    public static boolean getHomeScreeningCardShouldBeHidden(Context context) {
        // Requires a non-null context; returns false until the card has been hidden.
        SharedPreferences prefs =  context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        return prefs.getBoolean(SCREENING_KEY, false);
    }

    /**
     * This clears all user preferences when user decides to logout
     */
    public static void clearProfileCache(Activity activity) {

        SharedPreferences sharedPref = activity.getSharedPreferences(activity.getString(R.string.auth_component_shared_pref),Context.MODE_PRIVATE);

        sharedPref.edit().remove(activity.getString(R.string.saved_user_gender)).apply();
        sharedPref.edit().remove(activity.getString(R.string.saved_user_birthday)).apply();
        sharedPref.edit().remove(activity.getString(R.string.saved_userguid)).apply();
        sharedPref.edit().remove(activity.getString(R.string.saved_user_email_confirmed)).apply();
        // This clear() wipes every key in the auth preference file, not only the four removed
        // above. Token, credentials, PIN, age flag, person id, image URL, screening flag and
        // session count are all reset on logout.
        sharedPref.edit().clear().apply();
        // The subscribed newsletter ids live in the separate main root preference file, so the
        // clear() above does not reach them.
        clearNewsLetterSubscriptionCache(activity);
        resetUserPropertiesOnLogout(activity);
    }

    /**
     * Removes only the subscribed newsletter ids key from the main root file; other keys there are
     * kept.
     */
    private static void clearNewsLetterSubscriptionCache(Activity activity) {
        SharedPreferences sharedPref = activity.getSharedPreferences(
                activity.getString(R.string.main_root_pref_name),
                Context.MODE_PRIVATE);

        sharedPref.edit().remove(activity.getString(R.string.subscribed_news_letter_ids)).apply();
    }



    /**
     * This method will save the encrypted user GUID on shared preferences
     * @param context
     * @param userGuid
     */
    public static void saveUserGuid(Context context, String userGuid) {

        if (context == null) {
            return;
        }

        // Null and empty both become "" before encryption.
        if (userGuid == null || userGuid.isEmpty()) {
            userGuid = "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        String cipherText = "";

        // Stays "" if encryption throws.
        try {
            //Encrypt the value
            cipherText = EncryptionHelper.encrypt(userGuid);
        } catch (Exception e) {
            //do nothing
        }

        editor.putString(context.getString(R.string.saved_userguid), cipherText);
        editor.apply();

    }



    /**
     * This method will return the decrypted user GUID from shared preferences
     * @param context
     * @return
     */
    public static String getSavedUserGuid(Context context) {

        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        String cipherText = sharedPref.getString(context.getString(R.string.saved_userguid), "");

        String userGuid = "";

        // Any decryption failure yields "".
        try {
            userGuid = EncryptionHelper.decrypt(cipherText);
        } catch (Exception e) {

        }

        return userGuid;
    }


    /**
     * This function adds to a saved number for screening visits if user has an age and gender setup.
     * If age and gender are removed they will not increase the number of screening visits.
     */
    public static void saveSessionScreening(Context context) {

        // With a null context both lookups return 0, so nothing is incremented.
        if(userHasAgeAndGender(context)){
            incrementScreeningSession(context);
        }
    }



    /**
     * This saved number of visits.
     * if non saved number is present returns zero.
     * @return
     */
    public static int getSessionScreening(Context context) {
        // Requires a non-null context; returns 0 until the first increment.
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        return sharedPref.getInt(SESSION_COUNT_USER, 0);
    }



    /**
     * This function adds to the saved number of screening visits
     * when no gender has been saved yet
     */
    public static void onGenderUpdate(Context context) {

        int genderStatus = getSavedUserGender(context);

        // Counts a session only while no gender is stored; once a nonzero gender is saved this
        // does nothing.
        if (genderStatus == 0) {
            incrementScreeningSession(context);
        }
    }

    /**
     * This function adds to the screening amount to the user saved amount
     */
    private static void incrementScreeningSession(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        int sessionCount = getSessionScreening(context);
        // Read-add-write over the same key: a stored 4 becomes 5. A missing count starts from 0,
        // so the first call writes 1.
        sessionCount = sessionCount + 1;
        editor.putInt(SESSION_COUNT_USER, sessionCount).apply();
    }

    /**
     * Resets the Firebase user properties and then routes each listed attribute as false.
     */
    public static void resetUserPropertiesOnLogout(Activity activity) {
        // reset user properties on firebase
        new FirebaseUserPropertyManager().resetUserProperties(activity);

        // reset rest of user properties through routeUserAttribute
        PlatformRouteDispatcher platformRouteDispatcher = new PlatformRouteDispatcher(activity);
        platformRouteDispatcher.routeUserAttribute("has_gender", false );
        platformRouteDispatcher.routeUserAttribute("wbmd_visited_screenings", false );
        platformRouteDispatcher.routeUserAttribute("registered_user", false );
        platformRouteDispatcher.routeUserAttribute("viewed_profile_lhd", false );
        platformRouteDispatcher.routeUserAttribute("searched_prices_rx", false );
        platformRouteDispatcher.routeUserAttribute("created_med_reminder", false );
    }

    public static void savePersonID(String personID, Context context) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        // Stored as given, without encryption. A null id removes the key, so getPersonID then
        // returns "".
        editor.putString(context.getString(R.string.person_reg_id), personID);
        editor.apply();
    }

    public static String getPersonID(Context context) {
        String personId = "";

        if (context == null) {
            return personId;
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        personId = sharedPref.getString(context.getString(R.string.person_reg_id), "");

        return personId;
    }

    public static void saveProfileImageURl(String profileImageURl, Context context) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Stored as given, without encryption. A null URL removes the key, so getProfileImageURL
        // then returns "".
        editor.putString(context.getString(R.string.profile_image_url), profileImageURl);
        editor.apply();
    }

    public static String getProfileImageURL(Context context) {
        String profileImageURl = "";

        if (context == null) {
            return profileImageURl;
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.auth_component_shared_pref),
                Context.MODE_PRIVATE);

        profileImageURl = sharedPref.getString(context.getString(R.string.profile_image_url), "");

        return profileImageURl;
    }

}
