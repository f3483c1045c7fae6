/*
 * Callbacks for a physician entry: a click with its position and view, plus appointment and call
 * actions that take the same email, two flags and phone.
 */
package com.welrafen.wbmddirectory.intf;

import android.view.View;

public interface IPhysicianClickListener {
   public void onPhysicianClicked(int position, View v);
   public void onPhysicianRequestAppointment(String virtualEmail, boolean doctorTrial, boolean takeQuote,String doctorPhone);
   public void onPhysicianCallPhone(String virtualEmail, boolean doctorTrial, boolean takeQuote,String doctorPhone);
}
