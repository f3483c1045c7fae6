/*
 * Plain mutable holder of the three token values, with getters and setters that check nothing.
 */
package beltenex.com.consumerauthentication.models;

/**
 * The OAuth token of the signed-in user, as AuthParser reads it from the token response and
 * SavedDataHandler keeps it (Gson, fields accessToken, expiration, refreshToken).
 */
public class WBMDToken {

    /**
     * Both strings start empty, so a token never filled in reads as "" rather than null;
     * expiration starts at 0.
     */
    private String accessToken = "";

    /** Lifetime in seconds, from expires_in. */
    private int expiration;

    private String refreshToken = "";

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getExpiration() {
        return expiration;
    }

    public void setExpiration(int expiration) {
        this.expiration = expiration;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
