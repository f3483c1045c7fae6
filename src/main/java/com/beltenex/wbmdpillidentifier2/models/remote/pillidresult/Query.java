package com.beltenex.wbmdpillidentifier2.models.remote.pillidresult;

/**
 * Gson model of the "query" object echoed in a pill_identifier_api response. Nothing reads its
 * values.
 */
public class Query {
}
