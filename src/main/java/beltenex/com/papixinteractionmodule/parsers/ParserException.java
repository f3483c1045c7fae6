/*
 * Checked exception whose message describes the stored data that could not be read.
 */
package beltenex.com.papixinteractionmodule.parsers;

/**
 * Saved data from the cloud store that could not be read.
 */
public class ParserException extends Exception {

    public ParserException(String message) {
        super(message);
    }
}
