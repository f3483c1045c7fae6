/*
 * Checks how AuthParser turns service JSON into either an auth code or a WBMDToken, and how each
 * rejected input comes back as a ParserException whose message the tests compare. The failure
 * helper runs a parse that must throw and returns that message, so each assertion pairs an
 * expected message with the actual one.
 */
package beltenex.com.consumerauthentication.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import beltenex.com.consumerauthentication.models.WBMDToken;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthParserTest {

    /**
     * Returns the ParserException message. Any other exception propagates and errors the test. If
     * nothing is thrown, fail ends the test, so the null return only satisfies the compiler.
     */
    private static String failure(ThrowingParse parse) throws Exception {
        try {
            parse.run();
        } catch (ParserException e) {
            return e.getMessage();
        }
        fail("no ParserException");
        return null;
    }

    /**
     * A Runnable cannot declare checked exceptions, and the JSONObject constructors in the lambdas
     * throw them, so this interface declares throws Exception.
     */
    private interface ThrowingParse {
        void run() throws Exception;
    }

    @Test
    public void authCodeOrTheServiceMessageInEitherForm() throws Exception {
        assertEquals("c0de", AuthParser.parseAuthCode(new JSONObject("{\"d\":{\"data\":{\"authcode\":\"c0de\"}}}")));
        // A null authcode counts as missing, and the service's msg text becomes the exception
        // message.
        assertEquals("Wrong password", failure(() -> AuthParser.parseAuthCode(
                new JSONObject("{\"d\":{\"data\":{\"authcode\":null,\"msg\":\"Wrong password\"}}}"))));
        // An empty authcode also counts as missing. Here the message is taken from the first entry
        // of the inner data array, so "Locked" wins and "other" is ignored.
        assertEquals("Locked", failure(() -> AuthParser.parseAuthCode(
                new JSONObject("{\"d\":{\"data\":{\"authcode\":\"\",\"data\":[\"Locked\",\"other\"]}}}"))));
        // With no data object, or no JSON at all, the generic "Parsing Error" message is used.
        assertEquals("Parsing Error", failure(() -> AuthParser.parseAuthCode(new JSONObject("{\"d\":{}}"))));
        assertEquals("Parsing Error", failure(() -> AuthParser.parseAuthCode(null)));
    }

    @Test
    public void tokenNeedsAnAccessTokenAndALifetime() throws Exception {
        WBMDToken token = AuthParser.parseToken(new JSONObject(
                "{\"access_token\":\"a1\",\"expires_in\":3600,\"refresh_token\":\"r1\"}"));
        assertEquals("a1", token.getAccessToken());
        assertEquals(3600, token.getExpiration());
        assertEquals("r1", token.getRefreshToken());
        // refresh_token is optional and is read as an empty string when absent.
        assertEquals("", AuthParser.parseToken(new JSONObject("{\"access_token\":\"a1\",\"expires_in\":60}"))
                .getRefreshToken());

        // An error field is reported by its own value rather than the generic message.
        assertEquals("invalid_grant", failure(() -> AuthParser.parseToken(new JSONObject("{\"error\":\"invalid_grant\"}"))));
        // An empty access_token, a zero expires_in and a non-numeric expires_in are all rejected
        // with the generic message.
        assertEquals("Parsing Error", failure(() -> AuthParser.parseToken(new JSONObject("{\"access_token\":\"\"}"))));
        assertEquals("Parsing Error", failure(() -> AuthParser.parseToken(
                new JSONObject("{\"access_token\":\"a1\",\"expires_in\":0}"))));
        assertEquals("Parsing Error", failure(() -> AuthParser.parseToken(
                new JSONObject("{\"access_token\":\"a1\",\"expires_in\":\"soon\"}"))));
    }
}
