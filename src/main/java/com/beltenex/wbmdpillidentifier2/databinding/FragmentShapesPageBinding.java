/*
 * Binds the fragment_shapes_page layout, whose root is a ScrollView, to typed fields for twelve
 * required child views: eleven AppCompatTextViews and one TextView. inflate builds the tree from
 * the layout resource and passes it to bind, and bind can also be called on an existing tree. bind
 * looks each id up once, in a fixed order, and either returns a fully populated instance or
 * throws, naming the first id it could not find. fragmentShapeRoot is the one field not found by
 * searching, because it is the root itself.
 */
package com.beltenex.wbmdpillidentifier2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmdpillidentifier2.R;

public final class FragmentShapesPageBinding implements ViewBinding {
  /**
   * Backs getRoot; it holds the same object as fragmentShapeRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Always the root passed to bind, never a descendant, so this field and getRoot return the same
   * ScrollView.
   */
  @NonNull
  public final ScrollView fragmentShapeRoot;

  @NonNull
  public final AppCompatTextView pillShapeDiamondLayout;

  @NonNull
  public final AppCompatTextView pillShapeEightSidedLayout;

  @NonNull
  public final AppCompatTextView pillShapeFiveSidedLayout;

  @NonNull
  public final AppCompatTextView pillShapeOblongLayout;

  @NonNull
  public final AppCompatTextView pillShapeOtherLayout;

  @NonNull
  public final AppCompatTextView pillShapeRectangleLayout;

  @NonNull
  public final AppCompatTextView pillShapeRoundLayout;

  @NonNull
  public final AppCompatTextView pillShapeSevenSidedLayout;

  @NonNull
  public final AppCompatTextView pillShapeSixSidedLayout;

  @NonNull
  public final AppCompatTextView pillShapeSquareLayout;

  @NonNull
  public final AppCompatTextView pillShapeThreeSidedLayout;

  @NonNull
  public final TextView subTitleShape;

  /**
   * Private so instances only come from bind, after every lookup has succeeded.
   */
  private FragmentShapesPageBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView fragmentShapeRoot, @NonNull AppCompatTextView pillShapeDiamondLayout,
      @NonNull AppCompatTextView pillShapeEightSidedLayout,
      @NonNull AppCompatTextView pillShapeFiveSidedLayout,
      @NonNull AppCompatTextView pillShapeOblongLayout,
      @NonNull AppCompatTextView pillShapeOtherLayout,
      @NonNull AppCompatTextView pillShapeRectangleLayout,
      @NonNull AppCompatTextView pillShapeRoundLayout,
      @NonNull AppCompatTextView pillShapeSevenSidedLayout,
      @NonNull AppCompatTextView pillShapeSixSidedLayout,
      @NonNull AppCompatTextView pillShapeSquareLayout,
      @NonNull AppCompatTextView pillShapeThreeSidedLayout, @NonNull TextView subTitleShape) {
    this.rootView = rootView;
    this.fragmentShapeRoot = fragmentShapeRoot;
    this.pillShapeDiamondLayout = pillShapeDiamondLayout;
    this.pillShapeEightSidedLayout = pillShapeEightSidedLayout;
    this.pillShapeFiveSidedLayout = pillShapeFiveSidedLayout;
    this.pillShapeOblongLayout = pillShapeOblongLayout;
    this.pillShapeOtherLayout = pillShapeOtherLayout;
    this.pillShapeRectangleLayout = pillShapeRectangleLayout;
    this.pillShapeRoundLayout = pillShapeRoundLayout;
    this.pillShapeSevenSidedLayout = pillShapeSevenSidedLayout;
    this.pillShapeSixSidedLayout = pillShapeSixSidedLayout;
    this.pillShapeSquareLayout = pillShapeSquareLayout;
    this.pillShapeThreeSidedLayout = pillShapeThreeSidedLayout;
    this.subTitleShape = subTitleShape;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentShapesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShapesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root. parent, when given, only
    // supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_shapes_page, parent, false);
    // attachToParent with a null parent would fail at addView, so a caller that asks to attach
    // must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required id missing from the inflated layout makes bind throw before an instance is
    // returned.
    return bind(root);
  }

  @NonNull
  public static FragmentShapesPageBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still names the view that was absent.
    int id;
    // Every null lookup breaks out of this labelled block to the throw below, so the return is
    // reached only if all twelve lookups succeed.
    missingId: {
      // This cast runs before any child lookup, so a root that is not a ScrollView throws
      // ClassCastException before any id is checked. No null check is needed because this is the
      // argument itself, not a search result.
      ScrollView fragmentShapeRoot = (ScrollView) rootView;

      // Example: with every view present except pill_shape_oblong_layout, the diamond, eight-sided
      // and five-sided checks pass, id is set to R.id.pill_shape_oblong_layout, and the exception
      // names that id.
      id = R.id.pill_shape_diamond_layout;
      AppCompatTextView pillShapeDiamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillShapeDiamondLayout == null) {
        break missingId;
      }

      id = R.id.pill_shape_eight_sided_layout;
      AppCompatTextView pillShapeEightSidedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillShapeEightSidedLayout == null) {
        break missingId;
      }

      id = R.id.pill_shape_five_sided_layout;
      AppCompatTextView pillShapeFiveSidedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillShapeFiveSidedLayout == null) {
        break missingId;
      }

      id = R.id.pill_shape_oblong_layout;
      AppCompatTextView pillShapeOblongLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillShapeOblongLayout == null) {
        break missingId;
      }

      id = R.id.pill_shape_other_layout;
      AppCompatTextView pillShapeOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillShapeOtherLayout == null) {
        break missingId;
      }

      id = R.id.pill_shape_rectangle_layout;
      AppCompatTextView pillShapeRectangleLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillShapeRectangleLayout == null) {
        break missingId;
      }

      id = R.id.pill_shape_round_layout;
      AppCompatTextView pillShapeRoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillShapeRoundLayout == null) {
        break missingId;
      }

      id = R.id.pill_shape_seven_sided_layout;
      AppCompatTextView pillShapeSevenSidedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillShapeSevenSidedLayout == null) {
        break missingId;
      }

      id = R.id.pill_shape_six_sided_layout;
      AppCompatTextView pillShapeSixSidedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillShapeSixSidedLayout == null) {
        break missingId;
      }

      id = R.id.pill_shape_square_layout;
      AppCompatTextView pillShapeSquareLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillShapeSquareLayout == null) {
        break missingId;
      }

      id = R.id.pill_shape_three_sided_layout;
      AppCompatTextView pillShapeThreeSidedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillShapeThreeSidedLayout == null) {
        break missingId;
      }

      id = R.id.sub_title_shape;
      TextView subTitleShape = ViewBindings.findChildViewById(rootView, id);
      if (subTitleShape == null) {
        break missingId;
      }

      // The first two arguments are the same root view, cast to ScrollView again.
      return new FragmentShapesPageBinding((ScrollView) rootView, fragmentShapeRoot,
          pillShapeDiamondLayout, pillShapeEightSidedLayout, pillShapeFiveSidedLayout,
          pillShapeOblongLayout, pillShapeOtherLayout, pillShapeRectangleLayout,
          pillShapeRoundLayout, pillShapeSevenSidedLayout, pillShapeSixSidedLayout,
          pillShapeSquareLayout, pillShapeThreeSidedLayout, subTitleShape);
    }
    // Converts the id left over from the failed lookup into its package-qualified resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
