/*
 * Exposes each view of the R.layout.fragment_physician_profile layout as a final field, plus a
 * bindable PhysicianProfileViewModel slot, so fragment code can reach views without lookups. The
 * class is abstract: a subclass passes the already located views to the protected constructor and
 * implements setViewModel, while getViewModel only reads the stored field. Callers get an instance
 * from the static inflate overloads, which build the view tree from that layout, or from bind,
 * which wraps a tree that already exists. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated sibling, so only two calls reach the
 * base class.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdcommons.customviews.OffSetScrollView;
import com.welrafen.wbmdcommons.customviews.TextOverlayLayout;
import com.welrafen.wbmddirectory.CircularImageView;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.view_model.PhysicianProfileViewModel;

public abstract class FragmentPhysicianProfileBinding extends ViewDataBinding {
  @NonNull
  public final OffSetScrollView aPharmacyDetailScrollViewContent;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final ImageView affiliatedWithImage;

  @NonNull
  public final CustomFontTextView affiliatedWithText;

  /**
   * The basic-prefixed views repeat the profile-prefixed set (phone button, buttons layout, photo
   * layout, experience years, image, initials, name, rating bar and layout, ratings number,
   * specialty); nothing in this class chooses between the two sets.
   */
  @NonNull
  public final MaterialButton basicButtonPhone;

  @NonNull
  public final LinearLayout basicButtonsLinearLayout;

  @NonNull
  public final FrameLayout basicPhotoLayout;

  @NonNull
  public final CustomFontTextView basicProfileExperienceYears;

  @NonNull
  public final CircularImageView basicProfileImage;

  @NonNull
  public final TextView basicProfileImageInitials;

  @NonNull
  public final RelativeLayout basicProfileLayout;

  @NonNull
  public final CustomFontTextView basicProfileName;

  @NonNull
  public final RatingBar basicProfileRatingBar;

  @NonNull
  public final LinearLayout basicProfileRatingLayout;

  @NonNull
  public final CustomFontTextView basicProfileRatingsNumber;

  @NonNull
  public final CustomFontTextView basicProfileSpecialty;

  @NonNull
  public final MaterialButton bookAppointmentBtn;

  @NonNull
  public final MaterialButton buttonPhone;

  @NonNull
  public final LinearLayout buttonsLinearLayout;

  @NonNull
  public final LinearLayout claimYourProfileLayout;

  @NonNull
  public final RelativeLayout enhanchedSponsoredProfileLayout;

  @NonNull
  public final View horizontalDividerOverview;

  @NonNull
  public final LinearLayout layoutAcceptingMedicaid;

  @NonNull
  public final LinearLayout layoutAcceptingMedicare;

  @NonNull
  public final LinearLayout layoutAcceptingNewPatients;

  @NonNull
  public final CardView layoutPhysicianMap;

  @NonNull
  public final LinearLayout layoutPracticeName;

  /**
   * noResults, noResultsUnderline and noResultsView share their names with the two search list
   * bindings, but here the class only holds the references and sets no visibility on them.
   */
  @NonNull
  public final TextView noResults;

  @NonNull
  public final View noResultsUnderline;

  @NonNull
  public final LinearLayout noResultsView;

  @NonNull
  public final TextOverlayLayout olSaveOverlay;

  @NonNull
  public final CustomFontTextView otherLocations;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout photoLayout;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView physicianDetailRecycleView;

  @NonNull
  public final LinearLayout physicianLayout;

  @NonNull
  public final ImageView profileBackground;

  @NonNull
  public final CustomFontTextView profileExperienceYears;

  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final TextView profileImageInitials;

  @NonNull
  public final LinearLayout profileMainLayout;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final CustomFontTextView profileOverview;

  @NonNull
  public final CustomFontTextView profilePracticeAddress;

  @NonNull
  public final CustomFontTextView profilePracticeName;

  @NonNull
  public final RatingBar profileRatingBar;

  @NonNull
  public final LinearLayout profileRatingLayout;

  @NonNull
  public final CustomFontTextView profileRatingsNumber;

  @NonNull
  public final CustomFontTextView profileSpecialty;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected PhysicianProfileViewModel mViewModel;

  /**
   * After the binding component, the root and the observed-field count, the views come in the same
   * order as the field declarations; the assignments are positional and many parameters share a
   * type, so a subclass that swaps two of them still compiles but binds the wrong view.
   */
  protected FragmentPhysicianProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OffSetScrollView aPharmacyDetailScrollViewContent,
      FrameLayout adContentFrame, ImageView affiliatedWithImage,
      CustomFontTextView affiliatedWithText, MaterialButton basicButtonPhone,
      LinearLayout basicButtonsLinearLayout, FrameLayout basicPhotoLayout,
      CustomFontTextView basicProfileExperienceYears, CircularImageView basicProfileImage,
      TextView basicProfileImageInitials, RelativeLayout basicProfileLayout,
      CustomFontTextView basicProfileName, RatingBar basicProfileRatingBar,
      LinearLayout basicProfileRatingLayout, CustomFontTextView basicProfileRatingsNumber,
      CustomFontTextView basicProfileSpecialty, MaterialButton bookAppointmentBtn,
      MaterialButton buttonPhone, LinearLayout buttonsLinearLayout,
      LinearLayout claimYourProfileLayout, RelativeLayout enhanchedSponsoredProfileLayout,
      View horizontalDividerOverview, LinearLayout layoutAcceptingMedicaid,
      LinearLayout layoutAcceptingMedicare, LinearLayout layoutAcceptingNewPatients,
      CardView layoutPhysicianMap, LinearLayout layoutPracticeName, TextView noResults,
      View noResultsUnderline, LinearLayout noResultsView, TextOverlayLayout olSaveOverlay,
      CustomFontTextView otherLocations, RelativeLayout parentLayout, FrameLayout photoLayout,
      RecyclerView physicianDetailRecycleView, LinearLayout physicianLayout,
      ImageView profileBackground, CustomFontTextView profileExperienceYears,
      CircularImageView profileImage, TextView profileImageInitials,
      LinearLayout profileMainLayout, CustomFontTextView profileName,
      CustomFontTextView profileOverview, CustomFontTextView profilePracticeAddress,
      CustomFontTextView profilePracticeName, RatingBar profileRatingBar,
      LinearLayout profileRatingLayout, CustomFontTextView profileRatingsNumber,
      CustomFontTextView profileSpecialty, ProgressBar progressBar) {
    // The base constructor must run first; _localFieldCount sizes the slots the base class uses to
    // observe bound fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.aPharmacyDetailScrollViewContent = aPharmacyDetailScrollViewContent;
    this.adContentFrame = adContentFrame;
    this.affiliatedWithImage = affiliatedWithImage;
    this.affiliatedWithText = affiliatedWithText;
    this.basicButtonPhone = basicButtonPhone;
    this.basicButtonsLinearLayout = basicButtonsLinearLayout;
    this.basicPhotoLayout = basicPhotoLayout;
    this.basicProfileExperienceYears = basicProfileExperienceYears;
    this.basicProfileImage = basicProfileImage;
    this.basicProfileImageInitials = basicProfileImageInitials;
    this.basicProfileLayout = basicProfileLayout;
    this.basicProfileName = basicProfileName;
    this.basicProfileRatingBar = basicProfileRatingBar;
    this.basicProfileRatingLayout = basicProfileRatingLayout;
    this.basicProfileRatingsNumber = basicProfileRatingsNumber;
    this.basicProfileSpecialty = basicProfileSpecialty;
    this.bookAppointmentBtn = bookAppointmentBtn;
    this.buttonPhone = buttonPhone;
    this.buttonsLinearLayout = buttonsLinearLayout;
    this.claimYourProfileLayout = claimYourProfileLayout;
    this.enhanchedSponsoredProfileLayout = enhanchedSponsoredProfileLayout;
    this.horizontalDividerOverview = horizontalDividerOverview;
    this.layoutAcceptingMedicaid = layoutAcceptingMedicaid;
    this.layoutAcceptingMedicare = layoutAcceptingMedicare;
    this.layoutAcceptingNewPatients = layoutAcceptingNewPatients;
    this.layoutPhysicianMap = layoutPhysicianMap;
    this.layoutPracticeName = layoutPracticeName;
    this.noResults = noResults;
    this.noResultsUnderline = noResultsUnderline;
    this.noResultsView = noResultsView;
    this.olSaveOverlay = olSaveOverlay;
    this.otherLocations = otherLocations;
    this.parentLayout = parentLayout;
    this.photoLayout = photoLayout;
    this.physicianDetailRecycleView = physicianDetailRecycleView;
    this.physicianLayout = physicianLayout;
    this.profileBackground = profileBackground;
    this.profileExperienceYears = profileExperienceYears;
    this.profileImage = profileImage;
    this.profileImageInitials = profileImageInitials;
    this.profileMainLayout = profileMainLayout;
    this.profileName = profileName;
    this.profileOverview = profileOverview;
    this.profilePracticeAddress = profilePracticeAddress;
    this.profilePracticeName = profilePracticeName;
    this.profileRatingBar = profileRatingBar;
    this.profileRatingLayout = profileRatingLayout;
    this.profileRatingsNumber = profileRatingsNumber;
    this.profileSpecialty = profileSpecialty;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable PhysicianProfileViewModel viewModel);

  @Nullable
  public PhysicianProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only lends layout
   * parameters and may be null.
   */
  @NonNull
  public static FragmentPhysicianProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhysicianProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged with the fixed layout id, so this class never
    // inflates any other layout.
    return ViewDataBinding.<FragmentPhysicianProfileBinding>inflateInternal(inflater, R.layout.fragment_physician_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPhysicianProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhysicianProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhysicianProfileBinding>inflateInternal(inflater, R.layout.fragment_physician_profile, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from the same layout instead of creating new views.
   */
  @NonNull
  public static FragmentPhysicianProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhysicianProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base class's bind with this layout id and narrows the result to this type.
    return (FragmentPhysicianProfileBinding)bind(component, view, R.layout.fragment_physician_profile);
  }
}
