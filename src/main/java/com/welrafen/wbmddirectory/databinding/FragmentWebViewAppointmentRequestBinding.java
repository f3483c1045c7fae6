/*
 * Gives typed access to the appointment-request layout: a LinearLayout root holding a WebView and
 * a return Button. inflate builds the view tree and hands it to bind. bind looks up each required
 * child by id and either wraps the views in a new instance or throws, naming the first id it could
 * not find. The fields are final and set once in the private constructor.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;

/**
 * A view binding class for the <strong>fragment_web_view_appointment_request.xml</strong> layout.
 *
 * This class provides references to all views in the layout that are either given an 'id' in the layout xml file, or are required to be bound by the data binding expressions within the
 * layout file.
 */
@SuppressWarnings("ALL")
public final class FragmentWebViewAppointmentRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView lhdWebView;

  @NonNull
  public final Button returnButton;

  private FragmentWebViewAppointmentRequestBinding(@NonNull LinearLayout rootView,
      @NonNull WebView lhdWebView, @NonNull Button returnButton) {
    this.rootView = rootView;
    this.lhdWebView = lhdWebView;
    this.returnButton = returnButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewAppointmentRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewAppointmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so parent only supplies
    // layout params and the returned root is the inflated view itself. With attachToParent true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_web_view_appointment_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentWebViewAppointmentRequestBinding.bind(root);
  }

  @NonNull
  public static FragmentWebViewAppointmentRequestBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id. For example, if lhd_web_view is found but return_button is not, the
    // message names return_button.
    missingId: {
      id = R.id.lhd_web_view;
      WebView lhdWebView = ViewBindings.findChildViewById(rootView, id);
      if (lhdWebView == null) {
        break missingId;
      }

      id = R.id.return_button;
      Button returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentWebViewAppointmentRequestBinding((LinearLayout) rootView, lhdWebView,
          returnButton);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
