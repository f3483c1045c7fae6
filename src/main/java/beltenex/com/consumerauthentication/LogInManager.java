/*
 * Drives sign-in, registration, sign-out and profile caching against remote auth services, storing
 * results through SavedDataHandler and announcing them with local broadcasts. Login first requests
 * an auth code, while registration takes the code from its own response. Both then call getToken,
 * which parses the token, starts a profile request and reports the token at once so the caller can
 * save it. The profile response stores user details, fills the shared analytics data map,
 * broadcasts login success and starts the PapiX reads, which broadcast again when their data
 * arrives. Person-data requests build their headers from the saved token, so the token must be
 * saved before they run.
 */
package beltenex.com.consumerauthentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.welrafen.wbmdcommons.callbacks.RxBus;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.omniture.OmnitureLinkRepo;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import beltenex.com.consumerauthentication.interfaces.IAuthCodeParserListener;
import beltenex.com.consumerauthentication.interfaces.ILoginListener;
import beltenex.com.consumerauthentication.interfaces.IRegisterListener;
import beltenex.com.consumerauthentication.interfaces.IResponseListener;
import beltenex.com.consumerauthentication.interfaces.ITokenParserListener;
import beltenex.com.consumerauthentication.models.WBMDToken;
import beltenex.com.consumerauthentication.parsers.AuthParser;
import beltenex.com.consumerauthentication.parsers.ParserException;
import beltenex.com.consumerauthentication.profile.GetUserServicesManager;
import beltenex.com.consumerauthentication.profile.getUser.listener.IResponseGetUserData;
import beltenex.com.consumerauthentication.profile.getUser.response.GetUserDataResponse;
import beltenex.com.consumerauthentication.profile.getUser.response.PersonField;
import beltenex.com.consumerauthentication.profile.photo.SignInNewPhotoUrlEvent;
import beltenex.com.consumerauthentication.utils.Constants;
import beltenex.com.consumerauthentication.utils.RequestSender;
import beltenex.com.consumerauthentication.utils.SavedDataHandler;
import beltenex.com.environmentswitcher.EnvironmentManager;
import beltenex.com.papixinteractionmodule.PapixManager;
import beltenex.com.papixinteractionmodule.interfaces.IPapixDataParseListener;
import beltenex.com.papixinteractionmodule.reminder.PapiXMrToSqlHelper;

/**
 * All methods are static and the class holds no fields; shared state lives in SavedDataHandler,
 * the analytics manager and RxBus.
 */
public class LogInManager {

    /**
     * Chains getAuthCode into getToken with isLoginFromRegistration false. When the token parses,
     * it is saved and the member-id broadcast is sent. onLoginSuccessful comes later, from the
     * profile response handled inside getToken. A failure at either step reports the parser
     * message through onLoginFailed.
     */
    public static void login(final Activity activity, @NonNull final String username, @NonNull final String password, final ILoginListener loginListener, String appId) {

        // A null activity fails at once with a fixed message and sends no request; loginListener
        // is dereferenced on every failure path, so it must not be null.
        if (activity != null) {
            getAuthCode(activity, username, password, new IAuthCodeParserListener() {
                @Override
                public void onAuthCodeParseSuccess(String authCode) {
                    // loginListener is passed on as an Object so that getToken can route the
                    // profile result to onLoginSuccessful or onLoginFailed.
                    getToken(activity, authCode, username, password, loginListener, false, new ITokenParserListener() {
                        @Override
                        public void onTokenParseSuccessful(WBMDToken token) {
                            // getHeaders later reads this saved token for the person-data request
                            // started by cachePersonID.
                            SavedDataHandler.saveToken(activity, token);
                            sendAuthSuccessBroadcastForMemberId(activity);
                        }

                        @Override
                        public void onTokenParseFailed(ParserException e) {
                            loginListener.onLoginFailed(e.getMessage());
                        }
                    });
                }

                @Override
                public void onAuthCodeParseFailed(ParserException e) {
                    loginListener.onLoginFailed(e.getMessage());
                }
            }, appId);
        } else {
            loginListener.onLoginFailed("Login Error");
        }
    }



    /**
     * Fetches user data with headers built from the saved token. When the first user-info entry
     * exists, it stores that entry's person id and photo URL and publishes the URL as a
     * SignInNewPhotoUrlEvent on RxBus. Only entry 0 is used; an empty list or an error stores
     * nothing, because onError does nothing.
     */
    private static void cachePersonID(final Activity activity) {

        GetUserServicesManager.INSTANCE.
                getUserDataServiceRepository(new IResponseGetUserData() {
                    @Override
                    public void onSuccess(@NonNull GetUserDataResponse response) {
                        if (!response.getData().getUserInfo().isEmpty()) {

                            PersonField personField = response.getData().getUserInfo().get(0).getPersonField();
                            SavedDataHandler.savePersonID(personField.getPersonIdField(), activity);
                            SavedDataHandler.saveProfileImageURl(personField.getPhotoField(), activity);
                            RxBus.INSTANCE.publish(new SignInNewPhotoUrlEvent(personField.getPhotoField()));

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {

                    }
                }, EnvironmentManager.getInstance(activity)).getUserData(getHeaders(activity));
    }

    /**
     * Requests an auth code for the given username and password and reports it,
     * or the error, to the listener.
     */
    public static void getAuthCode(final Context context, final String username, @NonNull final String password,@NonNull final IAuthCodeParserListener loginListener, String appId) {
        // A null context fails synchronously with a ParserException and no request is sent.
        if (context != null) {
            RequestSender.requestAuthCode(context, username, password, new IResponseListener() {
                @Override
                public void onResponseReceived(@NonNull JSONObject jsonObject) {
                    try {
                        // A response without a parseable code throws ParserException, which is
                        // reported as a failure instead of being rethrown.
                        String authCode = AuthParser.parseAuthCode(jsonObject);
                        loginListener.onAuthCodeParseSuccess(authCode);
                    } catch (ParserException e) {
                        e.printStackTrace();
                        loginListener.onAuthCodeParseFailed(e);
                    }
                }

                @Override
                public void onResponseFailed(VolleyError error) {
                    // Every network failure is reported as the no-internet string, whatever the
                    // VolleyError contains.
                    loginListener.onAuthCodeParseFailed(new ParserException(context.getString(R.string.error_no_internet_connection)));
                }
            }, appId);
        } else {
            loginListener.onAuthCodeParseFailed(new ParserException("Context null"));
        }
    }

    /**
     * Exchanges an auth code for a token, then requests the user profile with that access token.
     * tokenParserListener hears only about the token step. loginListener hears about the profile
     * step, and only if it is an ILoginListener or an IRegisterListener; any other type gets no
     * callback. Because the two listeners are notified separately, a token can be reported as
     * successful while the profile step later fails.
     */
    public static void getToken(final Activity activity, String authorizationCode, final String username, final String password, final Object loginListener, final boolean isLoginFromRegistration, final ITokenParserListener tokenParserListener) {

        RequestSender.requestToken(activity, authorizationCode, new IResponseListener() {

            @Override
            public void onResponseReceived(@NonNull JSONObject jsonObject) {
                try {
                    // A token that fails to parse skips the profile request and goes to
                    // onTokenParseFailed.
                    WBMDToken token = AuthParser.parseToken(jsonObject);

                    // Getting Profile data
                    RequestSender.requestUserProfile(activity, token.getAccessToken(), new IResponseListener() {
                        @Override
                        public void onResponseReceived(@NonNull JSONObject jsonObject) {
                            try {
                                // Username and password are stored before the JSON is read, so
                                // they stay saved even if parsing below throws.
                                SavedDataHandler.saveUsername(activity, username);
                                SavedDataHandler.savePassword(activity, password);
                                // optString gives an empty string for a missing key, and the
                                // JSONObject constructor throws on that. A missing data or Profile
                                // object therefore jumps to the catch, which only prints the stack
                                // trace.
                                JSONObject dataObj = new JSONObject(jsonObject.optString("data"));
                                JSONObject profileObj = new JSONObject(dataObj.optString("Profile"));
                                String regId = dataObj.optString("EncryptedGuid");
                                String userGuid = dataObj.optString("UserGuid");
                                SavedDataHandler.saveUserGuid(activity, userGuid);
                                String userId = profileObj.optString("UserId");
                                String month = profileObj.optString("Month");
                                String day = profileObj.optString("Day");
                                String year = profileObj.optString("Year");
                                // optInt gives 0 when Gender is missing or not a number, so the
                                // gender >= 0 check saves a value unless the server sends a
                                // negative one.
                                int gender = profileObj.optInt("Gender");

                                // An empty reg id or user id is not written, so this code leaves
                                // any earlier stored value untouched.
                                if (!StringExtensions.isNullOrEmpty(regId))
                                    SavedDataHandler.saveRegId(activity, regId);

                                if (StringExtensions.isNotEmpty(userId))
                                    SavedDataHandler.saveUserId(activity, userId);

                                // Month, day and year are saved as strings, each of which may be
                                // empty.
                                SavedDataHandler.saveUserBirthday(activity, month, day, year);

                                if(gender >= 0)
                                    SavedDataHandler.saveUserGender(activity, gender);

                                // Starts the separate person-data request, which builds its
                                // headers from the saved token rather than from the local token
                                // variable.
                                cachePersonID(activity);


                                // Reg id and age are read back from SavedDataHandler, not from the
                                // response; String.valueOf turns a null into the text "null".
                                WBMDOmnitureManager.shared.mData.put("wapp.regid", String.valueOf(SavedDataHandler.getRegId(activity)));
                                WBMDOmnitureManager.shared.mData.put("wapp.age", String.valueOf(SavedDataHandler.getUserAge(activity)));
                                // Gender becomes m or f only when it equals one of the two
                                // Constants values; any other code stores null for the key.
                                if(gender == Constants.MALE_GENDER)
                                WBMDOmnitureManager.shared.mData.put("wapp.gender", "m");
                                else if (gender == Constants.FEMALE_GENDER)
                                    WBMDOmnitureManager.shared.mData.put("wapp.gender", "f");
                                else
                                    WBMDOmnitureManager.shared.mData.put("wapp.gender", null);


                                // This first login-success broadcast carries an empty array.
                                // makePapixCalls broadcasts again with the PapiX data if that read
                                // succeeds, so receivers can get two login events for one sign-in.
                                sendLogInSuccessBroadcast(activity, new JSONArray(), isLoginFromRegistration);
                                // Starts a sync keyed by the user id saved above, using the new
                                // access token.
                                PapiXMrToSqlHelper.Companion.getInstance(activity, token.getAccessToken())
                                        .syncWithPapiX(SavedDataHandler.getSavedUserId(activity), false, true);
                                makePapixCalls(activity, token, username, password, isLoginFromRegistration, loginListener);
                                // The success callback comes last, after storage, analytics,
                                // broadcasts and the PapiX requests have been started.
                                if (loginListener instanceof ILoginListener)
                                    ((ILoginListener) loginListener).onLoginSuccessful(new JSONArray());
                                else if (loginListener instanceof IRegisterListener)
                                    ((IRegisterListener) loginListener).onRegisterSuccess(new JSONArray());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The raw profile response is logged whether or not parsing succeeded.
                            Log.d("LoginManager", "onResponseReceived: " + jsonObject);
                        }

                        @Override
                        public void onResponseFailed(VolleyError error) {
                            Log.e("LoginManager", "onResponseReceived: " + error.getMessage());
                            // A failed profile request is reported as no internet to whichever of
                            // the two listener types was passed.
                            if (loginListener instanceof ILoginListener)
                                ((ILoginListener) loginListener).onLoginFailed(activity.getString(R.string.error_no_internet_connection));
                            else if (loginListener instanceof IRegisterListener)
                                ((IRegisterListener) loginListener).onRegisterFailed(activity.getString(R.string.error_no_internet_connection));
                        }
                    });

                    // Profile stuff over
                    tokenParserListener.onTokenParseSuccessful(token);
                } catch (ParserException e) {
                    tokenParserListener.onTokenParseFailed(e);
                }
            }

            @Override
            public void onResponseFailed(VolleyError error) {
                // A network failure on the token request becomes a no-internet ParserException,
                // and the profile request is never made.
                tokenParserListener.onTokenParseFailed(new ParserException(activity.getString(R.string.error_no_internet_connection)));
            }
        });
    }

    /**
     * The registration response itself carries the auth code, so unlike login there is no separate
     * getAuthCode call. getToken then runs with isLoginFromRegistration true and this
     * IRegisterListener. The profile step therefore reports through onRegisterSuccess or
     * onRegisterFailed, and the broadcast is flagged as a registration. dob, termsAndConditions
     * and gender go straight to RequestSender.
     */
    public static void register(final Activity context, final String username,
                                final String password,
                                final String dob,
                                final boolean termsAndConditions,
                                final int gender,
                                final IRegisterListener listener,
                                String appId) {
        // A null context fails with a fixed message and sends no request.
        if (context != null) {
            RequestSender.requestRegistration(context, username, password, dob, termsAndConditions, gender, new IResponseListener() {
                @Override
                public void onResponseReceived(JSONObject jsonObject) {
                    try {
                        Log.i("LoginManager", "SUCCESSFULLY REGISTERED");
                        // A response without an auth code fails registration with the parser
                        // message.
                        String authCode = AuthParser.parseAuthCode(jsonObject);
                        LogInManager.getToken(context, authCode, username, password, listener, true, new ITokenParserListener() {
                            @Override
                            public void onTokenParseSuccessful(WBMDToken token) {
                                // Saving the token and sending the member-id broadcast follow the
                                // same steps as the login path.
                                SavedDataHandler.saveToken(context, token);
                                Log.i("LoginManager", "SENDING BROADCAST");
                                LogInManager.sendAuthSuccessBroadcastForMemberId(context);
                            }

                            @Override
                            public void onTokenParseFailed(ParserException e) {
                                listener.onRegisterFailed(e.getMessage());
                            }
                        });
                    } catch (ParserException e) {
                        listener.onRegisterFailed(e.getMessage());
                    }
                }

                @Override
                public void onResponseFailed(VolleyError error) {
                    listener.onRegisterFailed(context.getString(R.string.error_no_internet_connection));
                }
            }, appId);
        } else {
            listener.onRegisterFailed("Context null");
        }
    }

    /**
     * Erases the stored pin, username, password and token, and clears the profile cache whatever
     * the erase results are. Each erase result goes into its own variable, so all four erasures
     * run even when one fails. Only if all four succeed is the logged-out broadcast sent and the
     * analytics map reset. Otherwise the method returns false, and anything already erased stays
     * erased.
     */
    public static boolean logout(Activity activity) {
        if (activity != null) {
            boolean erasedPin = SavedDataHandler.erasePin(activity);
            boolean erasedUsername = SavedDataHandler.eraseUsername(activity);
            boolean erasedPassword = SavedDataHandler.erasePassword(activity);
            boolean erasedToken = SavedDataHandler.eraseToken(activity);
            SavedDataHandler.clearProfileCache(activity);
            if (erasedPin && erasedUsername && erasedPassword && erasedToken) {
                Intent broadcastIntent = new Intent(activity.getString(R.string.broadcast_event_logged_out));
                LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent);
                Map<String, String> mp = new HashMap<>();
                mp.put("wapp.usergroup", "consumer-unregistered");
                // Sets the user group to unregistered and nulls gender and age, undoing values set
                // in getToken; the reg id entry is left as it is.
                WBMDOmnitureManager.shared.mData.putAll(mp);
                WBMDOmnitureManager.shared.mData.put("wapp.gender", null);
                WBMDOmnitureManager.shared.mData.put("wapp.age", null);

                return true;
            } else
                return false;
        } else {
            return false;
        }
    }

    /**
     * Logged in means the saved password, username and access token are all non-empty; one empty
     * value or a null context gives false. Only local storage is checked, with no request to
     * confirm that the token still works.
     */
    public static boolean isUserLoggedIn(Context context) {
        if (context != null) {
            boolean isPasswordEmpty = SavedDataHandler.getSavedPassword(context).isEmpty();
            boolean isUsernameEmpty = SavedDataHandler.getSavedUsername(context).isEmpty();
            boolean isTokenEmpty = SavedDataHandler.getSavedToken(context).getAccessToken().isEmpty();
            return !(isPasswordEmpty || isUsernameEmpty || isTokenEmpty);
        } else
            return false;
    }

    /**
     * Sends the logged-in broadcast with the data array as a JSON string extra and a boolean extra
     * that tells registration apart from login. Before sending, it sets a deferred analytics
     * module. For a registration that module is reg-success with the registration link, or null
     * when the link is empty; otherwise it is reg-login-success.
     */
    private static void sendLogInSuccessBroadcast(Context context, JSONArray papixData, boolean isRegistration) {
        Intent broadcastIntent = new Intent(context.getString(R.string.broadcast_event_logged_in));
        // A null array leaves out the data extra; callers here pass either an empty array or
        // parsed PapiX data.
        if (papixData != null)
            broadcastIntent.putExtra(context.getString(R.string.extra_login_data), papixData.toString());
        broadcastIntent.putExtra(context.getString(R.string.broadcast_event_registered), isRegistration);
        WBMDOmnitureModule module=null;
        if(isRegistration) {
            module=new WBMDOmnitureModule("reg-success",OmnitureLinkRepo.INSTANCE.getRegLink().isEmpty()?null:OmnitureLinkRepo.INSTANCE.getRegLink(),null);
        }else {
            module=new WBMDOmnitureModule("reg-login-success",null,null);
        }
            WBMDOmnitureManager.setDefferedModule(module);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
    }

    /**
     * Announces fetched coupon data. It reuses the login-data extra key, so receivers can tell the
     * two events apart only by the action string.
     */
    private static void sendRxCouponFetchedSuccessBroadcast(Context context, JSONArray papixCouponData) {
        Intent broadcastIntent = new Intent(context.getString(R.string.broadcast_event_rx_coupon_fetched));
        if (papixCouponData != null)
            broadcastIntent.putExtra(context.getString(R.string.extra_login_data), papixCouponData.toString());
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
    }

    /**
     * Broadcasts that authentication succeeded so that the member id can be fetched.
     */
    private static void sendAuthSuccessBroadcastForMemberId(Context context) {
        Intent broadcastIntent = new Intent(context.getString(R.string.broadcast_event_fetch_member_id));
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
    }

    /**
     * Starts two independent reads with the access token. General PapiX data leads to a second
     * login-success broadcast that carries it, and Rx coupon data leads to the coupon broadcast. A
     * failure in either read is only logged and reaches no listener.
     */
    private static void makePapixCalls(final Context context, WBMDToken token, final String username, final String password, final boolean isLoginFromRegistration, final Object loginListener) {
        PapixManager.read(context, token.getAccessToken(), new IPapixDataParseListener() {
            @Override
            public void onDataParsedSuccessful(JSONArray data) {
                            // isLoginFromRegistration is carried through, so this second broadcast
                            // sets the same registration flag and deferred analytics module as the
                            // first.
                            sendLogInSuccessBroadcast(context, data, isLoginFromRegistration);
            }

            @Override
            public void onDataParsedFailed(String errorMessage) {
                Trace.e("LogInManager", "papix:" + errorMessage);
            }
        });
        PapixManager.readRxCoupon(context, token.getAccessToken(), new IPapixDataParseListener() {
            @Override
            public void onDataParsedSuccessful(JSONArray data) {
                sendRxCouponFetchedSuccessBroadcast(context, data);
            }

            @Override
            public void onDataParsedFailed(String errorMessage) {
                Trace.d("login", "papix coupon:" + errorMessage);
            }
        });

    }



    /**
     * Refreshes the cached person id and profile photo URL from the user-data service, using
     * headers built from the saved token. Unlike cachePersonID it accepts any Context and
     * publishes nothing on RxBus. Errors and an empty user-info list leave the cache unchanged.
     */
    public static void updatePersonFields(final Context cntx) {

        GetUserServicesManager.INSTANCE.
                getUserDataServiceRepository(new IResponseGetUserData() {
                    @Override
                    public void onSuccess(@NonNull GetUserDataResponse response) {
                        if (!response.getData().getUserInfo().isEmpty()) {

                            PersonField personField = response.getData().getUserInfo().get(0).getPersonField();
                            SavedDataHandler.savePersonID(personField.getPersonIdField(), cntx);
                            SavedDataHandler.saveProfileImageURl(personField.getPhotoField(), cntx);

                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {

                    }
                }, EnvironmentManager.getInstance(cntx)).getUserData(getHeaders(cntx));

    }



    /**
     * This function creates headers required for getUser API
     */
    private static Map<String, String> getHeaders(Context context) {
        String tokenFull = SavedDataHandler.getSavedToken(context).getAccessToken();
        // The header value is the saved access token after a Bearer prefix; for example, token abc
        // gives Bearer abc.
        String accessToken = "Bearer " + tokenFull;

        EnvironmentManager environmentManager = EnvironmentManager.getInstance(context);
        // The environment's secondary auth headers form the base. Authorization is put into the
        // map the manager returns, replacing any Authorization entry it already held.
        Map<String, String> map = environmentManager.getAuthHeadersSecondary();

        map.put("Authorization", accessToken);
        return map;
    }



}
