/*
 * Binds the symptom chart screen, rooted in a ScrollView that holds an MPAndroidChart LineChart,
 * its container, a swipe hint image, an entry-detail include, a load-more button, a progress bar,
 * a login/register include, a spacer, a date text and a header. Both inflate overloads inflate the
 * layout and pass the root to bind. bind resolves the children in a fixed order, takes the root
 * itself as chartMainLayout, wraps the two includes in their own bindings, and throws with the
 * resource name of the first missing ID. Any instance it returns has every field set.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.welrafen.wbmdtracksymptom.R;

public final class FragmentTrackSymptomChartBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Chart view from the MPAndroidChart library, found under the ID chart.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout chartLayout;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final ScrollView chartMainLayout;

  @NonNull
  public final ImageView imageViewSwipeMessage;

  /**
   * Binding of the included entry-detail layout, filled by LayoutEntryDetailBinding.bind.
   */
  @NonNull
  public final LayoutEntryDetailBinding layoutSymptomEntryDetail;

  @NonNull
  public final MaterialButton loadMoreButton;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Binding of the included login/register layout, filled by
   * LoginRegisterViewTrackSymptomBinding.bind.
   */
  @NonNull
  public final LoginRegisterViewTrackSymptomBinding loginRegLayout;

  /**
   * Typed as a plain View, so it is found without any cast to a widget subclass.
   */
  @NonNull
  public final View spaceChart;

  @NonNull
  public final TextView symptomDate;

  @NonNull
  public final AppCompatTextView symptomHeader;

  private FragmentTrackSymptomChartBinding(@NonNull ScrollView rootView, @NonNull LineChart chart,
      @NonNull ConstraintLayout chartLayout, @NonNull ScrollView chartMainLayout,
      @NonNull ImageView imageViewSwipeMessage,
      @NonNull LayoutEntryDetailBinding layoutSymptomEntryDetail,
      @NonNull MaterialButton loadMoreButton, @NonNull ProgressBar loadingProgress,
      @NonNull LoginRegisterViewTrackSymptomBinding loginRegLayout, @NonNull View spaceChart,
      @NonNull TextView symptomDate, @NonNull AppCompatTextView symptomHeader) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartLayout = chartLayout;
    this.chartMainLayout = chartMainLayout;
    this.imageViewSwipeMessage = imageViewSwipeMessage;
    this.layoutSymptomEntryDetail = layoutSymptomEntryDetail;
    this.loadMoreButton = loadMoreButton;
    this.loadingProgress = loadingProgress;
    this.loginRegLayout = loginRegLayout;
    this.spaceChart = spaceChart;
    this.symptomDate = symptomDate;
    this.symptomHeader = symptomHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackSymptomChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackSymptomChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only supplies layout params, and addView below attaches
    // the root when asked.
    View root = inflater.inflate(R.layout.fragment_track_symptom_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackSymptomChartBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break jumps to the throw with id still holding the ID that failed.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_layout;
      ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      // The root is taken directly between the chart_layout and imageViewSwipeMessage lookups; the
      // cast throws ClassCastException if the root is not a ScrollView.
      ScrollView chartMainLayout = (ScrollView) rootView;

      id = R.id.imageViewSwipeMessage;
      ImageView imageViewSwipeMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSwipeMessage == null) {
        break missingId;
      }

      // The ID layout_Symptom_entry_detail keeps its mixed case as written; the field name is
      // derived from it.
      id = R.id.layout_Symptom_entry_detail;
      View layoutSymptomEntryDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymptomEntryDetail == null) {
        break missingId;
      }
      // A missing view inside the entry-detail include fails here, before load_more_button is
      // checked.
      LayoutEntryDetailBinding binding_layoutSymptomEntryDetail = LayoutEntryDetailBinding.bind(layoutSymptomEntryDetail);

      id = R.id.load_more_button;
      MaterialButton loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.login_reg_layout;
      View loginRegLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginRegLayout == null) {
        break missingId;
      }
      // As with the entry-detail include, inner views are checked at once, before space_chart and
      // the text views.
      LoginRegisterViewTrackSymptomBinding binding_loginRegLayout = LoginRegisterViewTrackSymptomBinding.bind(loginRegLayout);

      id = R.id.space_chart;
      View spaceChart = ViewBindings.findChildViewById(rootView, id);
      if (spaceChart == null) {
        break missingId;
      }

      id = R.id.symptomDate;
      TextView symptomDate = ViewBindings.findChildViewById(rootView, id);
      if (symptomDate == null) {
        break missingId;
      }

      id = R.id.symptomHeader;
      AppCompatTextView symptomHeader = ViewBindings.findChildViewById(rootView, id);
      if (symptomHeader == null) {
        break missingId;
      }

      // Runs only after all ten ID lookups succeeded; the root is passed both as the ScrollView
      // root and as chartMainLayout.
      return new FragmentTrackSymptomChartBinding((ScrollView) rootView, chart, chartLayout,
          chartMainLayout, imageViewSwipeMessage, binding_layoutSymptomEntryDetail, loadMoreButton,
          loadingProgress, binding_loginRegLayout, spaceChart, symptomDate, symptomHeader);
    }
    // Converts the failing ID to a resource name, for example one ending in :id/load_more_button
    // when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
