/*
 * Returns a JSON response's data string when code is 0 and status is ok, else null.
 */
package com.beltenex.webmdrx.parsers;

import org.json.JSONObject;

public class MemberIdResultsParser
{
    public static String parse(JSONObject pMemberIdResponse)
    {
        if (pMemberIdResponse == null)
        {
            return null;
        }

        String code = pMemberIdResponse.optString("code");
        String data = pMemberIdResponse.optString("data");
        String status = pMemberIdResponse.optString("status");

        // Missing keys read as empty through optString, so they fail these checks.
        if (!code.equalsIgnoreCase("0") || data.isEmpty() || !status.equalsIgnoreCase("ok"))
        {
            return null;
        }

        return data;
    }
}
