package beltenex.com.consumerauthentication.parsers;

/**
 * A sign-in response that could not be read; the message is the text shown to the user.
 */
public class ParserException extends Exception {

    public ParserException(String message) {
        super(message);
    }
}
