/*
 * Wraps the track-symptom landing layout, whose root is a ScrollView, in one object that holds
 * typed references to its header, description, image, symptom list and two nested sub-layout
 * bindings. Both inflate methods build the view tree and end in bind, and a caller holding an
 * already inflated tree can call bind directly. bind looks up each required child once, in a fixed
 * order, and throws a NullPointerException naming the first view it cannot find. The constructor
 * is private and is called only after every lookup has succeeded, so a returned binding has no
 * null fields.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.databinding.EmptyStateDottedBorderWithTextBinding;
import com.welrafen.wbmdcommons.databinding.EmptyStateYellowBarBinding;
import com.welrafen.wbmdtracksymptom.R;

public final class FragmentTrackSymptomLandingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot so the host can place
   * it on screen.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding for an included sub-layout, built in bind from the child view with id
   * add_track_symptom; yellowBar below is built the same way from yellow_bar.
   */
  @NonNull
  public final EmptyStateDottedBorderWithTextBinding addTrackSymptom;

  @NonNull
  public final TextView headerTrackSymptom;

  @NonNull
  public final ImageView imageTrackSymptoms;

  /**
   * Refers to the same object as rootView, because the layout's root itself carries this id and
   * bind reuses the cast root instead of searching for it.
   */
  @NonNull
  public final ScrollView scrollviewLayout;

  @NonNull
  public final TextView trackSymptomDescription;

  @NonNull
  public final RecyclerView trackSymptomsList;

  @NonNull
  public final EmptyStateYellowBarBinding yellowBar;

  private FragmentTrackSymptomLandingBinding(@NonNull ScrollView rootView,
      @NonNull EmptyStateDottedBorderWithTextBinding addTrackSymptom,
      @NonNull TextView headerTrackSymptom, @NonNull ImageView imageTrackSymptoms,
      @NonNull ScrollView scrollviewLayout, @NonNull TextView trackSymptomDescription,
      @NonNull RecyclerView trackSymptomsList, @NonNull EmptyStateYellowBarBinding yellowBar) {
    this.rootView = rootView;
    this.addTrackSymptom = addTrackSymptom;
    this.headerTrackSymptom = headerTrackSymptom;
    this.imageTrackSymptoms = imageTrackSymptoms;
    this.scrollviewLayout = scrollviewLayout;
    this.trackSymptomDescription = trackSymptomDescription;
    this.trackSymptomsList = trackSymptomsList;
    this.yellowBar = yellowBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackSymptomLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackSymptomLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout parameters, but attach is
    // false and attaching is done by hand below; with attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_track_symptom_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackSymptomLandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // missing; for example, if header_track_symptom is absent, id holds R.id.header_track_symptom
    // and the exception message ends with that resource's name.
    missingId: {
      id = R.id.add_track_symptom;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root view itself.
      View addTrackSymptom = ViewBindings.findChildViewById(rootView, id);
      if (addTrackSymptom == null) {
        break missingId;
      }
      EmptyStateDottedBorderWithTextBinding binding_addTrackSymptom = EmptyStateDottedBorderWithTextBinding.bind(addTrackSymptom);

      id = R.id.header_track_symptom;
      TextView headerTrackSymptom = ViewBindings.findChildViewById(rootView, id);
      if (headerTrackSymptom == null) {
        break missingId;
      }

      id = R.id.image_track_symptoms;
      ImageView imageTrackSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (imageTrackSymptoms == null) {
        break missingId;
      }

      // The root is the scroll view with this id, so it is cast rather than looked up; a root of
      // any other type throws ClassCastException here.
      ScrollView scrollviewLayout = (ScrollView) rootView;

      id = R.id.track_symptom_description;
      TextView trackSymptomDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackSymptomDescription == null) {
        break missingId;
      }

      id = R.id.track_symptoms_list;
      RecyclerView trackSymptomsList = ViewBindings.findChildViewById(rootView, id);
      if (trackSymptomsList == null) {
        break missingId;
      }

      id = R.id.yellow_bar;
      View yellowBar = ViewBindings.findChildViewById(rootView, id);
      if (yellowBar == null) {
        break missingId;
      }
      EmptyStateYellowBarBinding binding_yellowBar = EmptyStateYellowBarBinding.bind(yellowBar);

      return new FragmentTrackSymptomLandingBinding((ScrollView) rootView,
          binding_addTrackSymptom, headerTrackSymptom, imageTrackSymptoms, scrollviewLayout,
          trackSymptomDescription, trackSymptomsList, binding_yellowBar);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/entry for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
