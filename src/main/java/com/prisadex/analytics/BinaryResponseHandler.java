/*
 * Turns an Apache HttpClient response into a byte array for callers that pass this handler to
 * execute. Any status of 300 or above, redirects as well as errors, raises HttpResponseException
 * with the status and reason. A response without a body gives null rather than an empty array.
 */
package com.prisadex.analytics;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * Reads an HTTP answer's body as bytes; an error status is thrown as HttpResponseException.
 */
public class BinaryResponseHandler implements ResponseHandler<byte[]> {

    @Override
    public byte[] handleResponse(HttpResponse response) throws IOException {
        int status = response.getStatusLine().getStatusCode();
        if (status >= 300) {
            throw new HttpResponseException(status, response.getStatusLine().getReasonPhrase());
        }
        HttpEntity entity = response.getEntity();
        return entity == null ? null : EntityUtils.toByteArray(entity);
    }
}
