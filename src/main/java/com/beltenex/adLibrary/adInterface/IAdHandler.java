/*
 * Contract for one ad's handler; AdLibrary forwards activity pause, resume and destroy to each
 * stored handler.
 */
package com.beltenex.adLibrary.adInterface;

import android.view.View;

import java.util.List;

public interface IAdHandler {

    public void showAd(List<View> viewList, IAdModel model);

    public void onPause();

    public void onResume();

    public void onDestroy();

    public void onItemClick(View parent, int position);

}
