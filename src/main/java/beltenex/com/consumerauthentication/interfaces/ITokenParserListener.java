/*
 * Receives the outcome of parsing a token response: the WBMDToken built from it, or the
 * ParserException that stopped parsing.
 */
package beltenex.com.consumerauthentication.interfaces;

import beltenex.com.consumerauthentication.models.WBMDToken;
import beltenex.com.consumerauthentication.parsers.ParserException;

public interface ITokenParserListener {

    void onTokenParseSuccessful(WBMDToken WBMDToken);

    void onTokenParseFailed(ParserException e);
}
