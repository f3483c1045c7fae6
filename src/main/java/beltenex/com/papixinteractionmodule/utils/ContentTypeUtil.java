/*
 * Maps a type string onto the SavedPapixContentType constant whose toString() matches it ignoring
 * case, and throws IllegalArgumentException when none does, including for null input.
 */
package beltenex.com.papixinteractionmodule.utils;

import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;

public class ContentTypeUtil {
    public static SavedPapixContentType parseSavedContentType(final String type){
        SavedPapixContentType[] enumConstants = SavedPapixContentType.values();

        for (SavedPapixContentType contentType : enumConstants) {
            if(contentType.toString().equalsIgnoreCase(type)){
                return  contentType;
            }
        }

        throw new IllegalArgumentException("No matching saved content type");
    }}
