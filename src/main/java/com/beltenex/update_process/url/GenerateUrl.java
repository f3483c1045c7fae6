package com.beltenex.update_process.url;

/**
 * This interface is for generating a url on the fly given a value at runtime.
 * 
 *
 */
public interface GenerateUrl {

    /**
     * Implement this method to generate the url using this value.
     * @param param - Used to generate the url.
     * @return A newly created url.
     */
	public String generateUrl(int param);
}
