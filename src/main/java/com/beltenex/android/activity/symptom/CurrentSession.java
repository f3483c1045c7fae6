/*
 * Lazily created, process-wide key/value store for values shared between steps. Lookups fall back
 * to a default the caller supplies.
 */
package com.beltenex.android.activity.symptom;

import java.util.HashMap;
import java.util.Map;

public class CurrentSession 
{
    private Map<String, Object> dictonary;
    
    private static CurrentSession data = null;
   
    
    private CurrentSession()
    {      
       dictonary = new HashMap<String, Object>();
    }
    
    public static CurrentSession singleton()
    {
        if(data == null)
        {
            data = new CurrentSession();
        }
        return data;
    }

    public Object getSetting( String settingKey, Object defaultValue )
    {
        Object obj = dictonary.get(settingKey);
        // A stored null is indistinguishable from a missing key; both return the default.
        if( obj != null ){
            return obj;
        }else{
            return defaultValue;
        }
    }

    public void saveSetting(String settingKey, Object value )
    {
        dictonary.put(settingKey, value);
    }
}
