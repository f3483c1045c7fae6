/*
 * Wraps the symptom-details layout, whose root is a NestedScrollView, and exposes its child views
 * as final fields so callers reach them without repeated lookups. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up each required child by ID in a fixed order,
 * wraps included sub-layouts in their own binding classes and hands everything to the private
 * constructor. If a required child is absent, bind stops at the first missing one and throws,
 * naming that ID's resource, so a returned instance has every field set.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

public final class ContentLayoutSymptomDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind sets it to the same object as
   * nestedScrollViewSymptomDetails.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Binding for an included sub-layout: bind finds the include's root by ID and leaves its inner
   * lookups to LayoutTracksymptomsEditSymptomValueBinding.bind.
   */
  @NonNull
  public final LayoutTracksymptomsEditSymptomValueBinding enterSymptomNotes;

  /**
   * Same included layout type as enterSymptomNotes; only the ID that bind looks up tells the two
   * apart.
   */
  @NonNull
  public final LayoutTracksymptomsEditSymptomValueBinding enterSymptomValues;

  /**
   * Both the date field and the time-picker field reuse LayoutTracksymptomsEditDateFieldBinding
   * and differ only by the ID that bind resolves.
   */
  @NonNull
  public final LayoutTracksymptomsEditDateFieldBinding inputDateFieldTrackSymptom;

  @NonNull
  public final LayoutTracksymptomsEditDateFieldBinding inputTimePickerFieldTrackSymptom;

  @NonNull
  public final TextView labelSeverityLevel;

  /**
   * Not found by a child lookup: bind casts the root itself, so this is the same view that getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewSymptomDetails;

  @NonNull
  public final TextView newSymptomName;

  @NonNull
  public final View notAllergySeparator;

  @NonNull
  public final RadioButton radioButtonMild;

  @NonNull
  public final RadioButton radioButtonModerate;

  @NonNull
  public final RadioButton radioButtonNone;

  @NonNull
  public final RadioButton radioButtonSevere;

  @NonNull
  public final RadioGroup radioGroupSymtopmTrackingDetails;

  @NonNull
  public final Button symptomEditDetailsDone;

  /**
   * Wraps the included severe-symptom bar; bind fills it through
   * LayoutSevereSymptomYellowBarBinding.bind.
   */
  @NonNull
  public final LayoutSevereSymptomYellowBarBinding warningSymtomSevereLayout;

  /**
   * Reachable only through bind, which has already null-checked every view it passes in.
   */
  private ContentLayoutSymptomDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutTracksymptomsEditSymptomValueBinding enterSymptomNotes,
      @NonNull LayoutTracksymptomsEditSymptomValueBinding enterSymptomValues,
      @NonNull LayoutTracksymptomsEditDateFieldBinding inputDateFieldTrackSymptom,
      @NonNull LayoutTracksymptomsEditDateFieldBinding inputTimePickerFieldTrackSymptom,
      @NonNull TextView labelSeverityLevel, @NonNull NestedScrollView nestedScrollViewSymptomDetails,
      @NonNull TextView newSymptomName, @NonNull View notAllergySeparator,
      @NonNull RadioButton radioButtonMild, @NonNull RadioButton radioButtonModerate,
      @NonNull RadioButton radioButtonNone, @NonNull RadioButton radioButtonSevere,
      @NonNull RadioGroup radioGroupSymtopmTrackingDetails, @NonNull Button symptomEditDetailsDone,
      @NonNull LayoutSevereSymptomYellowBarBinding warningSymtomSevereLayout) {
    this.rootView = rootView;
    this.enterSymptomNotes = enterSymptomNotes;
    this.enterSymptomValues = enterSymptomValues;
    this.inputDateFieldTrackSymptom = inputDateFieldTrackSymptom;
    this.inputTimePickerFieldTrackSymptom = inputTimePickerFieldTrackSymptom;
    this.labelSeverityLevel = labelSeverityLevel;
    this.nestedScrollViewSymptomDetails = nestedScrollViewSymptomDetails;
    this.newSymptomName = newSymptomName;
    this.notAllergySeparator = notAllergySeparator;
    this.radioButtonMild = radioButtonMild;
    this.radioButtonModerate = radioButtonModerate;
    this.radioButtonNone = radioButtonNone;
    this.radioButtonSevere = radioButtonSevere;
    this.radioGroupSymtopmTrackingDetails = radioGroupSymtopmTrackingDetails;
    this.symptomEditDetailsDone = symptomEditDetailsDone;
    this.warningSymtomSevereLayout = warningSymtomSevereLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLayoutSymptomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLayoutSymptomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here
    // and the addView below does the attaching; the binding is then built the same way in both
    // cases.
    View root = inflater.inflate(R.layout.content_layout_symptom_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call to succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLayoutSymptomDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved; after a break it still names the missing view, which
    // the error after the block reports.
    int id;
    // Labeled block: a missing view breaks out to the throw after the block, and a full match
    // returns from inside it.
    missingId: {
      id = R.id.enterSymptomNotes;
      View enterSymptomNotes = ViewBindings.findChildViewById(rootView, id);
      if (enterSymptomNotes == null) {
        break missingId;
      }
      // The include is bound at once, so a view missing inside it fails within that nested bind
      // before the later IDs here are checked.
      LayoutTracksymptomsEditSymptomValueBinding binding_enterSymptomNotes = LayoutTracksymptomsEditSymptomValueBinding.bind(enterSymptomNotes);

      id = R.id.enterSymptomValues;
      View enterSymptomValues = ViewBindings.findChildViewById(rootView, id);
      if (enterSymptomValues == null) {
        break missingId;
      }
      LayoutTracksymptomsEditSymptomValueBinding binding_enterSymptomValues = LayoutTracksymptomsEditSymptomValueBinding.bind(enterSymptomValues);

      id = R.id.inputDateFieldTrackSymptom;
      View inputDateFieldTrackSymptom = ViewBindings.findChildViewById(rootView, id);
      if (inputDateFieldTrackSymptom == null) {
        break missingId;
      }
      LayoutTracksymptomsEditDateFieldBinding binding_inputDateFieldTrackSymptom = LayoutTracksymptomsEditDateFieldBinding.bind(inputDateFieldTrackSymptom);

      id = R.id.inputTimePickerFieldTrackSymptom;
      View inputTimePickerFieldTrackSymptom = ViewBindings.findChildViewById(rootView, id);
      if (inputTimePickerFieldTrackSymptom == null) {
        break missingId;
      }
      LayoutTracksymptomsEditDateFieldBinding binding_inputTimePickerFieldTrackSymptom = LayoutTracksymptomsEditDateFieldBinding.bind(inputTimePickerFieldTrackSymptom);

      id = R.id.labelSeverityLevel;
      TextView labelSeverityLevel = ViewBindings.findChildViewById(rootView, id);
      if (labelSeverityLevel == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it needs no lookup or null check; the cast throws
      // ClassCastException if the root is not a NestedScrollView.
      NestedScrollView nestedScrollViewSymptomDetails = (NestedScrollView) rootView;

      id = R.id.newSymptomName;
      TextView newSymptomName = ViewBindings.findChildViewById(rootView, id);
      if (newSymptomName == null) {
        break missingId;
      }

      id = R.id.notAllergySeparator;
      View notAllergySeparator = ViewBindings.findChildViewById(rootView, id);
      if (notAllergySeparator == null) {
        break missingId;
      }

      id = R.id.radioButtonMild;
      RadioButton radioButtonMild = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMild == null) {
        break missingId;
      }

      id = R.id.radioButtonModerate;
      RadioButton radioButtonModerate = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonModerate == null) {
        break missingId;
      }

      id = R.id.radioButtonNone;
      RadioButton radioButtonNone = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNone == null) {
        break missingId;
      }

      id = R.id.radioButtonSevere;
      RadioButton radioButtonSevere = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSevere == null) {
        break missingId;
      }

      id = R.id.radioGroupSymtopmTrackingDetails;
      RadioGroup radioGroupSymtopmTrackingDetails = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSymtopmTrackingDetails == null) {
        break missingId;
      }

      id = R.id.symptomEditDetailsDone;
      Button symptomEditDetailsDone = ViewBindings.findChildViewById(rootView, id);
      if (symptomEditDetailsDone == null) {
        break missingId;
      }

      // Last lookup; like the other includes, it must be found before its own binding can be
      // built.
      id = R.id.warningSymtomSevereLayout;
      View warningSymtomSevereLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningSymtomSevereLayout == null) {
        break missingId;
      }
      LayoutSevereSymptomYellowBarBinding binding_warningSymtomSevereLayout = LayoutSevereSymptomYellowBarBinding.bind(warningSymtomSevereLayout);

      // Reached only when all fourteen ID lookups succeeded; rootView is cast again for the
      // private root field.
      return new ContentLayoutSymptomDetailsBinding((NestedScrollView) rootView,
          binding_enterSymptomNotes, binding_enterSymptomValues, binding_inputDateFieldTrackSymptom,
          binding_inputTimePickerFieldTrackSymptom, labelSeverityLevel,
          nestedScrollViewSymptomDetails, newSymptomName, notAllergySeparator, radioButtonMild,
          radioButtonModerate, radioButtonNone, radioButtonSevere, radioGroupSymtopmTrackingDetails,
          symptomEditDetailsDone, binding_warningSymtomSevereLayout);
    }
    // Turns the numeric ID of the first missing view into its resource name, in the form
    // package:id/entry, for example com.welrafen.wbmdtracksymptom:id/newSymptomName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
