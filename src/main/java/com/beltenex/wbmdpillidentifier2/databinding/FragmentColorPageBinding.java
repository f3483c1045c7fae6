/*
 * Holds typed references to the views of the fragment_color_page layout so callers can reach them
 * without their own lookups. The inflate overloads build the view tree from that layout,
 * optionally add it to a parent, and pass the root to bind. bind looks up each required child by
 * id in a fixed order and builds the binding only when every lookup succeeds; otherwise it throws,
 * naming the first id it could not find. All fields are final and set once in the private
 * constructor, so an instance can only come from bind, directly or through inflate.
 */
package com.beltenex.wbmdpillidentifier2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmdpillidentifier2.R;

/**
 * Implements ViewBinding so generic code can fetch the layout's root through getRoot without
 * knowing the concrete binding type; the root is always a FrameLayout here because bind casts the
 * view it is given.
 */
public final class FragmentColorPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind passes the same object here and as
   * fragmentColorRoot, so both refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under the id dummy_pill; like every public view field it is non-null once
   * construction finishes, because bind refuses to construct while any lookup returns null.
   */
  @NonNull
  public final LinearLayout dummyPill;

  @NonNull
  public final ImageView dummyPillImg;

  @NonNull
  public final FrameLayout fragmentColorRoot;

  /**
   * Each colour appears twice: an ImageView under an id such as pill_color_black and a
   * LinearLayout under the same id with a _layout suffix, and both are stored as separate fields.
   */
  @NonNull
  public final ImageView pillColorBlack;

  @NonNull
  public final LinearLayout pillColorBlackLayout;

  @NonNull
  public final ImageView pillColorBlue;

  @NonNull
  public final LinearLayout pillColorBlueLayout;

  @NonNull
  public final ImageView pillColorBrown;

  @NonNull
  public final LinearLayout pillColorBrownLayout;

  @NonNull
  public final ImageView pillColorClear;

  @NonNull
  public final LinearLayout pillColorClearLayout;

  @NonNull
  public final ImageView pillColorGold;

  @NonNull
  public final LinearLayout pillColorGoldLayout;

  @NonNull
  public final ImageView pillColorGray;

  @NonNull
  public final LinearLayout pillColorGrayLayout;

  @NonNull
  public final ImageView pillColorGreen;

  @NonNull
  public final LinearLayout pillColorGreenLayout;

  @NonNull
  public final ImageView pillColorLavender;

  @NonNull
  public final LinearLayout pillColorLavenderLayout;

  @NonNull
  public final ImageView pillColorMultiColor;

  @NonNull
  public final LinearLayout pillColorMultiColorLayout;

  @NonNull
  public final ImageView pillColorOffwhite;

  @NonNull
  public final LinearLayout pillColorOffwhiteLayout;

  @NonNull
  public final ImageView pillColorOrange;

  @NonNull
  public final LinearLayout pillColorOrangeLayout;

  @NonNull
  public final ImageView pillColorPeach;

  @NonNull
  public final LinearLayout pillColorPeachLayout;

  @NonNull
  public final ImageView pillColorPink;

  @NonNull
  public final LinearLayout pillColorPinkLayout;

  @NonNull
  public final ImageView pillColorPurple;

  @NonNull
  public final LinearLayout pillColorPurpleLayout;

  @NonNull
  public final ImageView pillColorRed;

  @NonNull
  public final LinearLayout pillColorRedLayout;

  /**
   * The only ScrollView the binding holds, found under pill_color_scrollview; bind looks it up
   * between the red and tan pairs, so that is where its failure would be reported.
   */
  @NonNull
  public final ScrollView pillColorScrollview;

  @NonNull
  public final ImageView pillColorTan;

  @NonNull
  public final LinearLayout pillColorTanLayout;

  @NonNull
  public final ImageView pillColorTurquoise;

  @NonNull
  public final LinearLayout pillColorTurquoiseLayout;

  @NonNull
  public final ImageView pillColorWhite;

  @NonNull
  public final LinearLayout pillColorWhiteLayout;

  @NonNull
  public final ImageView pillColorYellow;

  @NonNull
  public final LinearLayout pillColorYellowLayout;

  /**
   * Last field bound and last id checked in bind, so its absence is reported only when every
   * earlier view was found.
   */
  @NonNull
  public final TextView subTitleShape;

  /**
   * Private, so the only caller is bind; the parameter order must match the argument list at the
   * end of bind exactly, since swapping two arguments of the same type, such as two ImageViews,
   * would still compile but store each view in the other's field.
   */
  private FragmentColorPageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dummyPill,
      @NonNull ImageView dummyPillImg, @NonNull FrameLayout fragmentColorRoot,
      @NonNull ImageView pillColorBlack, @NonNull LinearLayout pillColorBlackLayout,
      @NonNull ImageView pillColorBlue, @NonNull LinearLayout pillColorBlueLayout,
      @NonNull ImageView pillColorBrown, @NonNull LinearLayout pillColorBrownLayout,
      @NonNull ImageView pillColorClear, @NonNull LinearLayout pillColorClearLayout,
      @NonNull ImageView pillColorGold, @NonNull LinearLayout pillColorGoldLayout,
      @NonNull ImageView pillColorGray, @NonNull LinearLayout pillColorGrayLayout,
      @NonNull ImageView pillColorGreen, @NonNull LinearLayout pillColorGreenLayout,
      @NonNull ImageView pillColorLavender, @NonNull LinearLayout pillColorLavenderLayout,
      @NonNull ImageView pillColorMultiColor, @NonNull LinearLayout pillColorMultiColorLayout,
      @NonNull ImageView pillColorOffwhite, @NonNull LinearLayout pillColorOffwhiteLayout,
      @NonNull ImageView pillColorOrange, @NonNull LinearLayout pillColorOrangeLayout,
      @NonNull ImageView pillColorPeach, @NonNull LinearLayout pillColorPeachLayout,
      @NonNull ImageView pillColorPink, @NonNull LinearLayout pillColorPinkLayout,
      @NonNull ImageView pillColorPurple, @NonNull LinearLayout pillColorPurpleLayout,
      @NonNull ImageView pillColorRed, @NonNull LinearLayout pillColorRedLayout,
      @NonNull ScrollView pillColorScrollview, @NonNull ImageView pillColorTan,
      @NonNull LinearLayout pillColorTanLayout, @NonNull ImageView pillColorTurquoise,
      @NonNull LinearLayout pillColorTurquoiseLayout, @NonNull ImageView pillColorWhite,
      @NonNull LinearLayout pillColorWhiteLayout, @NonNull ImageView pillColorYellow,
      @NonNull LinearLayout pillColorYellowLayout, @NonNull TextView subTitleShape) {
    // Plain one-to-one assignments; no view is looked up, checked or changed here, so all
    // validation must already have happened in bind.
    this.rootView = rootView;
    this.dummyPill = dummyPill;
    this.dummyPillImg = dummyPillImg;
    this.fragmentColorRoot = fragmentColorRoot;
    this.pillColorBlack = pillColorBlack;
    this.pillColorBlackLayout = pillColorBlackLayout;
    this.pillColorBlue = pillColorBlue;
    this.pillColorBlueLayout = pillColorBlueLayout;
    this.pillColorBrown = pillColorBrown;
    this.pillColorBrownLayout = pillColorBrownLayout;
    this.pillColorClear = pillColorClear;
    this.pillColorClearLayout = pillColorClearLayout;
    this.pillColorGold = pillColorGold;
    this.pillColorGoldLayout = pillColorGoldLayout;
    this.pillColorGray = pillColorGray;
    this.pillColorGrayLayout = pillColorGrayLayout;
    this.pillColorGreen = pillColorGreen;
    this.pillColorGreenLayout = pillColorGreenLayout;
    this.pillColorLavender = pillColorLavender;
    this.pillColorLavenderLayout = pillColorLavenderLayout;
    this.pillColorMultiColor = pillColorMultiColor;
    this.pillColorMultiColorLayout = pillColorMultiColorLayout;
    this.pillColorOffwhite = pillColorOffwhite;
    this.pillColorOffwhiteLayout = pillColorOffwhiteLayout;
    this.pillColorOrange = pillColorOrange;
    this.pillColorOrangeLayout = pillColorOrangeLayout;
    this.pillColorPeach = pillColorPeach;
    this.pillColorPeachLayout = pillColorPeachLayout;
    this.pillColorPink = pillColorPink;
    this.pillColorPinkLayout = pillColorPinkLayout;
    this.pillColorPurple = pillColorPurple;
    this.pillColorPurpleLayout = pillColorPurpleLayout;
    this.pillColorRed = pillColorRed;
    this.pillColorRedLayout = pillColorRedLayout;
    this.pillColorScrollview = pillColorScrollview;
    this.pillColorTan = pillColorTan;
    this.pillColorTanLayout = pillColorTanLayout;
    this.pillColorTurquoise = pillColorTurquoise;
    this.pillColorTurquoiseLayout = pillColorTurquoiseLayout;
    this.pillColorWhite = pillColorWhite;
    this.pillColorWhiteLayout = pillColorWhiteLayout;
    this.pillColorYellow = pillColorYellow;
    this.pillColorYellowLayout = pillColorYellowLayout;
    this.subTitleShape = subTitleShape;
  }

  /**
   * Returns the same view object that was handed to bind, typed as FrameLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; with a null parent the inflater has no
   * container from which to build layout params for the root.
   */
  @NonNull
  public static FragmentColorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the parent is dereferenced only in that
   * branch; with false, a parent may be given solely so the inflater can build matching layout
   * params.
   */
  @NonNull
  public static FragmentColorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, because
    // inflating with attach true would return the parent rather than the layout's own root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.fragment_color_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path that creates a binding, inflated or not, goes through bind, so the missing-view
    // check applies in both cases.
    return bind(root);
  }

  /**
   * Binds to a view tree that already exists, such as one inflated elsewhere; the view passed in
   * must be a FrameLayout, and each required id must be found by a lookup on it.
   */
  @NonNull
  public static FragmentColorPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup fails the code after the labelled
    // block knows which id to report.
    int id;
    // A labelled block used as a jump target: each failed check breaks out, skipping the
    // constructor call at the end of the block and falling through to the exception below.
    missingId: {
      id = R.id.dummy_pill;
      // The lookup returns null when no view carries the id, which is the case each following
      // check tests for.
      LinearLayout dummyPill = ViewBindings.findChildViewById(rootView, id);
      if (dummyPill == null) {
        break missingId;
      }

      id = R.id.dummy_pill_img;
      ImageView dummyPillImg = ViewBindings.findChildViewById(rootView, id);
      if (dummyPillImg == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly; a root of another type fails here with
      // ClassCastException rather than the missing-id exception at the end.
      FrameLayout fragmentColorRoot = (FrameLayout) rootView;

      // Lookups run strictly in this order and stop at the first miss, so if both pill_color_blue
      // and sub_title_shape were absent, the message would name only pill_color_blue.
      id = R.id.pill_color_black;
      ImageView pillColorBlack = ViewBindings.findChildViewById(rootView, id);
      if (pillColorBlack == null) {
        break missingId;
      }

      id = R.id.pill_color_black_layout;
      LinearLayout pillColorBlackLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorBlackLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_blue;
      ImageView pillColorBlue = ViewBindings.findChildViewById(rootView, id);
      if (pillColorBlue == null) {
        break missingId;
      }

      id = R.id.pill_color_blue_layout;
      LinearLayout pillColorBlueLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorBlueLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_brown;
      ImageView pillColorBrown = ViewBindings.findChildViewById(rootView, id);
      if (pillColorBrown == null) {
        break missingId;
      }

      id = R.id.pill_color_brown_layout;
      LinearLayout pillColorBrownLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorBrownLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_clear;
      ImageView pillColorClear = ViewBindings.findChildViewById(rootView, id);
      if (pillColorClear == null) {
        break missingId;
      }

      id = R.id.pill_color_clear_layout;
      LinearLayout pillColorClearLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorClearLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_gold;
      ImageView pillColorGold = ViewBindings.findChildViewById(rootView, id);
      if (pillColorGold == null) {
        break missingId;
      }

      id = R.id.pill_color_gold_layout;
      LinearLayout pillColorGoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorGoldLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_gray;
      ImageView pillColorGray = ViewBindings.findChildViewById(rootView, id);
      if (pillColorGray == null) {
        break missingId;
      }

      id = R.id.pill_color_gray_layout;
      LinearLayout pillColorGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorGrayLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_green;
      ImageView pillColorGreen = ViewBindings.findChildViewById(rootView, id);
      if (pillColorGreen == null) {
        break missingId;
      }

      id = R.id.pill_color_green_layout;
      LinearLayout pillColorGreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorGreenLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_lavender;
      ImageView pillColorLavender = ViewBindings.findChildViewById(rootView, id);
      if (pillColorLavender == null) {
        break missingId;
      }

      id = R.id.pill_color_lavender_layout;
      LinearLayout pillColorLavenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorLavenderLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_multi_color;
      ImageView pillColorMultiColor = ViewBindings.findChildViewById(rootView, id);
      if (pillColorMultiColor == null) {
        break missingId;
      }

      id = R.id.pill_color_multi_color_layout;
      LinearLayout pillColorMultiColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorMultiColorLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_offwhite;
      ImageView pillColorOffwhite = ViewBindings.findChildViewById(rootView, id);
      if (pillColorOffwhite == null) {
        break missingId;
      }

      id = R.id.pill_color_offwhite_layout;
      LinearLayout pillColorOffwhiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorOffwhiteLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_orange;
      ImageView pillColorOrange = ViewBindings.findChildViewById(rootView, id);
      if (pillColorOrange == null) {
        break missingId;
      }

      id = R.id.pill_color_orange_layout;
      LinearLayout pillColorOrangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorOrangeLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_peach;
      ImageView pillColorPeach = ViewBindings.findChildViewById(rootView, id);
      if (pillColorPeach == null) {
        break missingId;
      }

      id = R.id.pill_color_peach_layout;
      LinearLayout pillColorPeachLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorPeachLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_pink;
      ImageView pillColorPink = ViewBindings.findChildViewById(rootView, id);
      if (pillColorPink == null) {
        break missingId;
      }

      id = R.id.pill_color_pink_layout;
      LinearLayout pillColorPinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorPinkLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_purple;
      ImageView pillColorPurple = ViewBindings.findChildViewById(rootView, id);
      if (pillColorPurple == null) {
        break missingId;
      }

      id = R.id.pill_color_purple_layout;
      LinearLayout pillColorPurpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorPurpleLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_red;
      ImageView pillColorRed = ViewBindings.findChildViewById(rootView, id);
      if (pillColorRed == null) {
        break missingId;
      }

      id = R.id.pill_color_red_layout;
      LinearLayout pillColorRedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorRedLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_scrollview;
      // The generic lookup result is cast to the declared type when assigned, so a view of another
      // class under this id fails with ClassCastException instead of taking the missing-id path.
      ScrollView pillColorScrollview = ViewBindings.findChildViewById(rootView, id);
      if (pillColorScrollview == null) {
        break missingId;
      }

      id = R.id.pill_color_tan;
      ImageView pillColorTan = ViewBindings.findChildViewById(rootView, id);
      if (pillColorTan == null) {
        break missingId;
      }

      id = R.id.pill_color_tan_layout;
      LinearLayout pillColorTanLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorTanLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_turquoise;
      ImageView pillColorTurquoise = ViewBindings.findChildViewById(rootView, id);
      if (pillColorTurquoise == null) {
        break missingId;
      }

      id = R.id.pill_color_turquoise_layout;
      LinearLayout pillColorTurquoiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorTurquoiseLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_white;
      ImageView pillColorWhite = ViewBindings.findChildViewById(rootView, id);
      if (pillColorWhite == null) {
        break missingId;
      }

      id = R.id.pill_color_white_layout;
      LinearLayout pillColorWhiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorWhiteLayout == null) {
        break missingId;
      }

      id = R.id.pill_color_yellow;
      ImageView pillColorYellow = ViewBindings.findChildViewById(rootView, id);
      if (pillColorYellow == null) {
        break missingId;
      }

      id = R.id.pill_color_yellow_layout;
      LinearLayout pillColorYellowLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillColorYellowLayout == null) {
        break missingId;
      }

      id = R.id.sub_title_shape;
      // After this last check every local is non-null, which is what the @NonNull fields of the
      // constructed binding rely on.
      TextView subTitleShape = ViewBindings.findChildViewById(rootView, id);
      if (subTitleShape == null) {
        break missingId;
      }

      // The root is passed twice, once cast as the private root and once as the fragmentColorRoot
      // local that holds the same object.
      return new FragmentColorPageBinding((FrameLayout) rootView, dummyPill, dummyPillImg,
          fragmentColorRoot, pillColorBlack, pillColorBlackLayout, pillColorBlue,
          pillColorBlueLayout, pillColorBrown, pillColorBrownLayout, pillColorClear,
          pillColorClearLayout, pillColorGold, pillColorGoldLayout, pillColorGray,
          pillColorGrayLayout, pillColorGreen, pillColorGreenLayout, pillColorLavender,
          pillColorLavenderLayout, pillColorMultiColor, pillColorMultiColorLayout, pillColorOffwhite,
          pillColorOffwhiteLayout, pillColorOrange, pillColorOrangeLayout, pillColorPeach,
          pillColorPeachLayout, pillColorPink, pillColorPinkLayout, pillColorPurple,
          pillColorPurpleLayout, pillColorRed, pillColorRedLayout, pillColorScrollview,
          pillColorTan, pillColorTanLayout, pillColorTurquoise, pillColorTurquoiseLayout,
          pillColorWhite, pillColorWhiteLayout, pillColorYellow, pillColorYellowLayout, subTitleShape);
    }
    // Reached only through a break, when id still holds the failed lookup; the resource name has
    // the form package:type/entry, so a missing red image would be reported as something like
    // package:id/pill_color_red.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with some fields unset;
    // the exception carries the resource name so the absent view can be traced to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
