/*
 * Integer ids for data-binding variable names, with zero reserved for _all and used as binding
 * keys.
 */
package beltenex.com.consumerauthentication;

public class BR {
    public static final int _all = 0;

    public static final int hideViews = 1;

    public static final int selectViewModel = 2;

    public static final int viewModel = 3;

    public static final int viewmodel = 4;

    public static final int vm = 5;
}
