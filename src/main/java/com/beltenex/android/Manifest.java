package com.beltenex.android;

/* This class holds the com.beltenex.android.data.read & write permission names */

public final class Manifest {
    public static final class permission {
        /**
         * Permission checks match these names exactly, so they must equal the declared permission
         * names.
         */
        public static final String read="com.beltenex.android.data.read";
        public static final String write="com.beltenex.android.data.write";
    }
}
