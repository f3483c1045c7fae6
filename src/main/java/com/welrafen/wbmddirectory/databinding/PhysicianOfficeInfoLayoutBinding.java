/*
 * Holds direct references to the views of the physician_office_info layout so callers can reach
 * them without repeated id lookups. Callers get an instance from inflate, which builds the view
 * tree from the layout and hands it to bind, or they call bind on a tree that is already inflated.
 * bind looks up twenty-three child views by id in a fixed order. It constructs the binding only
 * when every one of them is found; otherwise it throws, naming the first missing id. All fields
 * are final, so one binding describes one view tree for its whole life.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;

public final class PhysicianOfficeInfoLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind casts the passed view to LinearLayout
   * only when it constructs the binding, after all lookups, so a missing child is reported before
   * any ClassCastException for a wrong root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these rows is bound separately from its matching text field below, for example
   * officeDetailFaxRow and officeDetailsFaxText, so the row and its text are distinct views.
   */
  @NonNull
  public final LinearLayout officeDetailFaxRow;

  @NonNull
  public final LinearLayout officeDetailMedicareRow;

  @NonNull
  public final LinearLayout officeDetailNewPatientsRow;

  @NonNull
  public final LinearLayout officeDetailPracticeWebsiteRow;

  @NonNull
  public final TextView officeDetailsAddress;

  @NonNull
  public final TextView officeDetailsFaxText;

  /**
   * There is one TextView per weekday. The fields and the lookups in bind run in alphabetical
   * order by field name (Fri, Mon, Sat, Sun, Thu, Tue, Wed), not in weekday order.
   */
  @NonNull
  public final TextView officeDetailsHoursFri;

  @NonNull
  public final TextView officeDetailsHoursMon;

  @NonNull
  public final TextView officeDetailsHoursSat;

  @NonNull
  public final TextView officeDetailsHoursSun;

  @NonNull
  public final TextView officeDetailsHoursThu;

  @NonNull
  public final TextView officeDetailsHoursTue;

  @NonNull
  public final TextView officeDetailsHoursWed;

  @NonNull
  public final TextView officeDetailsLanguage;

  /**
   * Unlike the other rows, this row's field and id carry the officeDetails prefix, matching
   * R.id.office_details_medicaid_row as looked up in bind.
   */
  @NonNull
  public final LinearLayout officeDetailsMedicaidRow;

  @NonNull
  public final TextView officeDetailsMedicaidText;

  @NonNull
  public final TextView officeDetailsMedicareText;

  @NonNull
  public final TextView officeDetailsNewPatientsText;

  @NonNull
  public final TextView officeDetailsPhoneNumber;

  @NonNull
  public final TextView officeDetailsPracticeName;

  @NonNull
  public final TextView officeDetailsPracticeWebsiteText;

  /**
   * officeHoursWrapper and workingHours are looked up last in bind, so either is reported missing
   * only when every earlier view was found.
   */
  @NonNull
  public final LinearLayout officeHoursWrapper;

  @NonNull
  public final LinearLayout workingHours;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself checks nothing.
   */
  private PhysicianOfficeInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout officeDetailFaxRow, @NonNull LinearLayout officeDetailMedicareRow,
      @NonNull LinearLayout officeDetailNewPatientsRow,
      @NonNull LinearLayout officeDetailPracticeWebsiteRow,
      @NonNull TextView officeDetailsAddress, @NonNull TextView officeDetailsFaxText,
      @NonNull TextView officeDetailsHoursFri, @NonNull TextView officeDetailsHoursMon,
      @NonNull TextView officeDetailsHoursSat, @NonNull TextView officeDetailsHoursSun,
      @NonNull TextView officeDetailsHoursThu, @NonNull TextView officeDetailsHoursTue,
      @NonNull TextView officeDetailsHoursWed, @NonNull TextView officeDetailsLanguage,
      @NonNull LinearLayout officeDetailsMedicaidRow,
      @NonNull TextView officeDetailsMedicaidText, @NonNull TextView officeDetailsMedicareText,
      @NonNull TextView officeDetailsNewPatientsText, @NonNull TextView officeDetailsPhoneNumber,
      @NonNull TextView officeDetailsPracticeName,
      @NonNull TextView officeDetailsPracticeWebsiteText,
      @NonNull LinearLayout officeHoursWrapper, @NonNull LinearLayout workingHours) {
    this.rootView = rootView;
    this.officeDetailFaxRow = officeDetailFaxRow;
    this.officeDetailMedicareRow = officeDetailMedicareRow;
    this.officeDetailNewPatientsRow = officeDetailNewPatientsRow;
    this.officeDetailPracticeWebsiteRow = officeDetailPracticeWebsiteRow;
    this.officeDetailsAddress = officeDetailsAddress;
    this.officeDetailsFaxText = officeDetailsFaxText;
    this.officeDetailsHoursFri = officeDetailsHoursFri;
    this.officeDetailsHoursMon = officeDetailsHoursMon;
    this.officeDetailsHoursSat = officeDetailsHoursSat;
    this.officeDetailsHoursSun = officeDetailsHoursSun;
    this.officeDetailsHoursThu = officeDetailsHoursThu;
    this.officeDetailsHoursTue = officeDetailsHoursTue;
    this.officeDetailsHoursWed = officeDetailsHoursWed;
    this.officeDetailsLanguage = officeDetailsLanguage;
    this.officeDetailsMedicaidRow = officeDetailsMedicaidRow;
    this.officeDetailsMedicaidText = officeDetailsMedicaidText;
    this.officeDetailsMedicareText = officeDetailsMedicareText;
    this.officeDetailsNewPatientsText = officeDetailsNewPatientsText;
    this.officeDetailsPhoneNumber = officeDetailsPhoneNumber;
    this.officeDetailsPracticeName = officeDetailsPracticeName;
    this.officeDetailsPracticeWebsiteText = officeDetailsPracticeWebsiteText;
    this.officeHoursWrapper = officeHoursWrapper;
    this.workingHours = workingHours;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached
   * anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PhysicianOfficeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attaching, so a non-null parent only supplies layout
   * params, and attachment, when requested, happens through addView afterwards. parent must be
   * non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static PhysicianOfficeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.physician_office_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required view is absent, even for a non-null input, so
   * binding a tree that is not this layout ends on that path.
   */
  @NonNull
  public static PhysicianOfficeInfoLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break carries
    // that exact id out of the block. Only the first missing view is reported. For example, if
    // hours_mon and hours_wed are both absent, fri is found, mon fails, and the message names
    // office_details_hours_mon.
    missingId: {
      id = R.id.office_detail_fax_row;
      LinearLayout officeDetailFaxRow = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailFaxRow == null) {
        break missingId;
      }

      id = R.id.office_detail_medicare_row;
      LinearLayout officeDetailMedicareRow = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailMedicareRow == null) {
        break missingId;
      }

      id = R.id.office_detail_new_patients_row;
      LinearLayout officeDetailNewPatientsRow = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailNewPatientsRow == null) {
        break missingId;
      }

      id = R.id.office_detail_practice_website_row;
      LinearLayout officeDetailPracticeWebsiteRow = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailPracticeWebsiteRow == null) {
        break missingId;
      }

      id = R.id.office_details_address;
      TextView officeDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsAddress == null) {
        break missingId;
      }

      id = R.id.office_details_fax_text;
      TextView officeDetailsFaxText = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsFaxText == null) {
        break missingId;
      }

      id = R.id.office_details_hours_fri;
      TextView officeDetailsHoursFri = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsHoursFri == null) {
        break missingId;
      }

      id = R.id.office_details_hours_mon;
      TextView officeDetailsHoursMon = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsHoursMon == null) {
        break missingId;
      }

      id = R.id.office_details_hours_sat;
      TextView officeDetailsHoursSat = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsHoursSat == null) {
        break missingId;
      }

      id = R.id.office_details_hours_sun;
      TextView officeDetailsHoursSun = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsHoursSun == null) {
        break missingId;
      }

      id = R.id.office_details_hours_thu;
      TextView officeDetailsHoursThu = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsHoursThu == null) {
        break missingId;
      }

      id = R.id.office_details_hours_tue;
      TextView officeDetailsHoursTue = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsHoursTue == null) {
        break missingId;
      }

      id = R.id.office_details_hours_wed;
      TextView officeDetailsHoursWed = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsHoursWed == null) {
        break missingId;
      }

      id = R.id.office_details_language;
      TextView officeDetailsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsLanguage == null) {
        break missingId;
      }

      id = R.id.office_details_medicaid_row;
      LinearLayout officeDetailsMedicaidRow = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsMedicaidRow == null) {
        break missingId;
      }

      id = R.id.office_details_medicaid_text;
      TextView officeDetailsMedicaidText = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsMedicaidText == null) {
        break missingId;
      }

      id = R.id.office_details_medicare_text;
      TextView officeDetailsMedicareText = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsMedicareText == null) {
        break missingId;
      }

      id = R.id.office_details_new_patients_text;
      TextView officeDetailsNewPatientsText = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsNewPatientsText == null) {
        break missingId;
      }

      id = R.id.office_details_phone_number;
      TextView officeDetailsPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsPhoneNumber == null) {
        break missingId;
      }

      id = R.id.office_details_practice_name;
      TextView officeDetailsPracticeName = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsPracticeName == null) {
        break missingId;
      }

      id = R.id.office_details_practice_website_text;
      TextView officeDetailsPracticeWebsiteText = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsPracticeWebsiteText == null) {
        break missingId;
      }

      id = R.id.office_hours_wrapper;
      LinearLayout officeHoursWrapper = ViewBindings.findChildViewById(rootView, id);
      if (officeHoursWrapper == null) {
        break missingId;
      }

      id = R.id.working_hours;
      LinearLayout workingHours = ViewBindings.findChildViewById(rootView, id);
      if (workingHours == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The root cast happens here, and a root
      // that is not a LinearLayout fails with ClassCastException at this point.
      return new PhysicianOfficeInfoLayoutBinding((LinearLayout) rootView, officeDetailFaxRow,
          officeDetailMedicareRow, officeDetailNewPatientsRow, officeDetailPracticeWebsiteRow,
          officeDetailsAddress, officeDetailsFaxText, officeDetailsHoursFri, officeDetailsHoursMon,
          officeDetailsHoursSat, officeDetailsHoursSun, officeDetailsHoursThu, officeDetailsHoursTue,
          officeDetailsHoursWed, officeDetailsLanguage, officeDetailsMedicaidRow,
          officeDetailsMedicaidText, officeDetailsMedicareText, officeDetailsNewPatientsText,
          officeDetailsPhoneNumber, officeDetailsPracticeName, officeDetailsPracticeWebsiteText,
          officeHoursWrapper, workingHours);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the view readably instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true on every normal return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
