/*
 * Receives the outcome of parsing an auth code: either the code string, or the ParserException
 * that stopped parsing.
 */
package beltenex.com.consumerauthentication.interfaces;

import beltenex.com.consumerauthentication.parsers.ParserException;

public interface IAuthCodeParserListener {

    void onAuthCodeParseSuccess(String code);

    void onAuthCodeParseFailed(ParserException e);
}
