/*
 * Binds the views of the R.layout.pill_id_fragment layout into one object of final, typed fields,
 * so callers reach each view without doing their own lookups. Either inflate method builds the
 * view tree and hands its root to bind. bind looks up fifty-five child views by id in a fixed
 * order and, once all are found, passes them with the root to the private constructor. If any
 * lookup returns null, bind throws a NullPointerException naming the first missing id instead of
 * returning a partial binding. The root must be a RelativeLayout, because bind casts it to that
 * type and getRoot returns it as one.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

/**
 * Holds only references to views owned by the inflated tree and keeps no other state; calling bind
 * twice on the same root yields two distinct bindings that point at the same view objects.
 */
public final class PillIdFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the root
   * it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only field typed FrameLayout; bind finds it by R.id.ad_content_frame, the same id the
   * search results binding uses for its own frame.
   */
  @NonNull
  public final FrameLayout adContentFrame;

  /**
   * Like every public field here, it is final and set once by the constructor from a lookup that
   * bind has already checked for null, so callers need no null checks after bind returns.
   */
  @NonNull
  public final ImageView blackColor;

  @NonNull
  public final ImageView blueColor;

  @NonNull
  public final ImageView brownColor;

  @NonNull
  public final RelativeLayout buttonsView;

  @NonNull
  public final ImageView clearColor;

  @NonNull
  public final ImageView colorExpand;

  @NonNull
  public final TextView colorHint;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final TextView colorTitle;

  @NonNull
  public final RelativeLayout colorView;

  @NonNull
  public final ImageView diamondImage;

  /**
   * One of the two fields typed Button, the other being searchButton; the color and shape views
   * are all ImageView fields.
   */
  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageView eightSidedImage;

  @NonNull
  public final ImageView fiveSidedImage;

  @NonNull
  public final ImageView grayColor;

  @NonNull
  public final ImageView greenColor;

  /**
   * The only field typed EditText; every other text view in this binding is a plain TextView.
   */
  @NonNull
  public final EditText imprintEditText;

  @NonNull
  public final ImageView imprintExpand;

  @NonNull
  public final TextView imprintHint;

  @NonNull
  public final RelativeLayout imprintLayout;

  @NonNull
  public final TextView imprintText;

  @NonNull
  public final LinearLayout imprintTextLabels;

  @NonNull
  public final TextView imprintTitle;

  @NonNull
  public final RelativeLayout imprintView;

  @NonNull
  public final ImageView multiColor;

  @NonNull
  public final ImageView oblongImage;

  @NonNull
  public final ImageView offwhiteColor;

  @NonNull
  public final ImageView orangeColor;

  @NonNull
  public final ImageView otherImage;

  @NonNull
  public final ImageView ovalImage;

  @NonNull
  public final ImageView peachColor;

  @NonNull
  public final ImageView pillButtons;

  @NonNull
  public final TextView pillIdHint;

  @NonNull
  public final TextView pillIdTitle;

  @NonNull
  public final ImageView pinkColor;

  @NonNull
  public final ImageView purpleColor;

  @NonNull
  public final ImageView rectangleImage;

  @NonNull
  public final ImageView redColor;

  @NonNull
  public final ImageView roundImage;

  /**
   * Looked up by id like any other child rather than serving as the root, which stays the
   * RelativeLayout held in rootView.
   */
  @NonNull
  public final ScrollView scrollPillId;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final ImageView selectedColor;

  @NonNull
  public final ImageView selectedShape;

  @NonNull
  public final ImageView shapeExpand;

  @NonNull
  public final TextView shapeHint;

  @NonNull
  public final LinearLayout shapeLayout;

  @NonNull
  public final TextView shapeTitle;

  @NonNull
  public final RelativeLayout shapeView;

  @NonNull
  public final ImageView sixSidedImage;

  @NonNull
  public final ImageView squareImage;

  @NonNull
  public final ImageView tanColor;

  @NonNull
  public final ImageView threeSidedImage;

  @NonNull
  public final ImageView whiteColor;

  @NonNull
  public final ImageView yellowColor;

  /**
   * Private, so instances come only from bind; it stores each argument unchecked and relies on
   * bind to pass non-null lookup results. Because most parameters share the ImageView type, the
   * compiler cannot catch two swapped arguments, so the call in bind must follow this parameter
   * order exactly.
   */
  private PillIdFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContentFrame, @NonNull ImageView blackColor,
      @NonNull ImageView blueColor, @NonNull ImageView brownColor,
      @NonNull RelativeLayout buttonsView, @NonNull ImageView clearColor,
      @NonNull ImageView colorExpand, @NonNull TextView colorHint, @NonNull LinearLayout colorLayout,
      @NonNull TextView colorTitle, @NonNull RelativeLayout colorView,
      @NonNull ImageView diamondImage, @NonNull Button doneButton,
      @NonNull ImageView eightSidedImage, @NonNull ImageView fiveSidedImage,
      @NonNull ImageView grayColor, @NonNull ImageView greenColor,
      @NonNull EditText imprintEditText, @NonNull ImageView imprintExpand,
      @NonNull TextView imprintHint, @NonNull RelativeLayout imprintLayout,
      @NonNull TextView imprintText, @NonNull LinearLayout imprintTextLabels,
      @NonNull TextView imprintTitle, @NonNull RelativeLayout imprintView,
      @NonNull ImageView multiColor, @NonNull ImageView oblongImage,
      @NonNull ImageView offwhiteColor, @NonNull ImageView orangeColor,
      @NonNull ImageView otherImage, @NonNull ImageView ovalImage, @NonNull ImageView peachColor,
      @NonNull ImageView pillButtons, @NonNull TextView pillIdHint, @NonNull TextView pillIdTitle,
      @NonNull ImageView pinkColor, @NonNull ImageView purpleColor,
      @NonNull ImageView rectangleImage, @NonNull ImageView redColor, @NonNull ImageView roundImage,
      @NonNull ScrollView scrollPillId, @NonNull Button searchButton,
      @NonNull ImageView selectedColor, @NonNull ImageView selectedShape,
      @NonNull ImageView shapeExpand, @NonNull TextView shapeHint,
      @NonNull LinearLayout shapeLayout, @NonNull TextView shapeTitle,
      @NonNull RelativeLayout shapeView, @NonNull ImageView sixSidedImage,
      @NonNull ImageView squareImage, @NonNull ImageView tanColor,
      @NonNull ImageView threeSidedImage, @NonNull ImageView whiteColor,
      @NonNull ImageView yellowColor) {
    // Assignments follow the parameter list one to one; since every field is final, leaving one
    // out would stop the class from compiling.
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.blackColor = blackColor;
    this.blueColor = blueColor;
    this.brownColor = brownColor;
    this.buttonsView = buttonsView;
    this.clearColor = clearColor;
    this.colorExpand = colorExpand;
    this.colorHint = colorHint;
    this.colorLayout = colorLayout;
    this.colorTitle = colorTitle;
    this.colorView = colorView;
    this.diamondImage = diamondImage;
    this.doneButton = doneButton;
    this.eightSidedImage = eightSidedImage;
    this.fiveSidedImage = fiveSidedImage;
    this.grayColor = grayColor;
    this.greenColor = greenColor;
    this.imprintEditText = imprintEditText;
    this.imprintExpand = imprintExpand;
    this.imprintHint = imprintHint;
    this.imprintLayout = imprintLayout;
    this.imprintText = imprintText;
    this.imprintTextLabels = imprintTextLabels;
    this.imprintTitle = imprintTitle;
    this.imprintView = imprintView;
    this.multiColor = multiColor;
    this.oblongImage = oblongImage;
    this.offwhiteColor = offwhiteColor;
    this.orangeColor = orangeColor;
    this.otherImage = otherImage;
    this.ovalImage = ovalImage;
    this.peachColor = peachColor;
    this.pillButtons = pillButtons;
    this.pillIdHint = pillIdHint;
    this.pillIdTitle = pillIdTitle;
    this.pinkColor = pinkColor;
    this.purpleColor = purpleColor;
    this.rectangleImage = rectangleImage;
    this.redColor = redColor;
    this.roundImage = roundImage;
    this.scrollPillId = scrollPillId;
    this.searchButton = searchButton;
    this.selectedColor = selectedColor;
    this.selectedShape = selectedShape;
    this.shapeExpand = shapeExpand;
    this.shapeHint = shapeHint;
    this.shapeLayout = shapeLayout;
    this.shapeTitle = shapeTitle;
    this.shapeView = shapeView;
    this.sixSidedImage = sixSidedImage;
    this.squareImage = squareImage;
    this.tanColor = tanColor;
    this.threeSidedImage = threeSidedImage;
    this.whiteColor = whiteColor;
    this.yellowColor = yellowColor;
  }

  /**
   * Satisfies ViewBinding and returns the same root view that bind received, narrowed to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached to anything and gets no layout params from a
   * container; the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static PillIdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always tells LayoutInflater not to attach and attaches by hand afterwards, so the returned
   * binding wraps the layout's own root whether or not attaching was requested; the parent still
   * supplies layout params for that root during inflation.
   */
  @NonNull
  public static PillIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root rather than the parent,
    // which bind needs because it casts its argument to RelativeLayout.
    View root = inflater.inflate(R.layout.pill_id_fragment, parent, false);
    // Adding after inflation gives the same tree as attaching inside inflate, while root keeps
    // pointing at the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Does not inflate anything, so it can bind a tree inflated elsewhere, as long as that tree has
   * a RelativeLayout root and contains all fifty-five ids; each call creates a new binding object.
   */
  @NonNull
  public static PillIdFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The labeled block acts as a forward jump: a break skips the return and falls through to the
    // throw, with id still holding the value set just before the failed lookup.
    missingId: {
      // Lookups run in alphabetical order of their ids, and the first null ends the scan. If both
      // blue_color and yellow_color were missing, the message would name only blue_color, because
      // the scan stops there before reaching yellow_color.
      id = R.id.ad_content_frame;
      // findChildViewById returns null when nothing with that id is found. Its generic return type
      // is inferred from the variable, so a view of another class under this id fails with a
      // ClassCastException here rather than with the NullPointerException below.
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      id = R.id.black_color;
      ImageView blackColor = ViewBindings.findChildViewById(rootView, id);
      if (blackColor == null) {
        break missingId;
      }

      id = R.id.blue_color;
      ImageView blueColor = ViewBindings.findChildViewById(rootView, id);
      if (blueColor == null) {
        break missingId;
      }

      id = R.id.brown_color;
      ImageView brownColor = ViewBindings.findChildViewById(rootView, id);
      if (brownColor == null) {
        break missingId;
      }

      // Container views such as this RelativeLayout are checked the same way as leaf views, so a
      // layout that drops this container fails here even if the views inside it are found.
      id = R.id.buttons_view;
      RelativeLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = R.id.clear_color;
      ImageView clearColor = ViewBindings.findChildViewById(rootView, id);
      if (clearColor == null) {
        break missingId;
      }

      id = R.id.color_expand;
      ImageView colorExpand = ViewBindings.findChildViewById(rootView, id);
      if (colorExpand == null) {
        break missingId;
      }

      id = R.id.color_hint;
      TextView colorHint = ViewBindings.findChildViewById(rootView, id);
      if (colorHint == null) {
        break missingId;
      }

      id = R.id.color_layout;
      LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.color_title;
      TextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
        break missingId;
      }

      id = R.id.color_view;
      RelativeLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.diamond_image;
      ImageView diamondImage = ViewBindings.findChildViewById(rootView, id);
      if (diamondImage == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.eight_sided_image;
      ImageView eightSidedImage = ViewBindings.findChildViewById(rootView, id);
      if (eightSidedImage == null) {
        break missingId;
      }

      id = R.id.five_sided_image;
      ImageView fiveSidedImage = ViewBindings.findChildViewById(rootView, id);
      if (fiveSidedImage == null) {
        break missingId;
      }

      id = R.id.gray_color;
      ImageView grayColor = ViewBindings.findChildViewById(rootView, id);
      if (grayColor == null) {
        break missingId;
      }

      id = R.id.green_color;
      ImageView greenColor = ViewBindings.findChildViewById(rootView, id);
      if (greenColor == null) {
        break missingId;
      }

      id = R.id.imprint_edit_text;
      EditText imprintEditText = ViewBindings.findChildViewById(rootView, id);
      if (imprintEditText == null) {
        break missingId;
      }

      id = R.id.imprint_expand;
      ImageView imprintExpand = ViewBindings.findChildViewById(rootView, id);
      if (imprintExpand == null) {
        break missingId;
      }

      id = R.id.imprint_hint;
      TextView imprintHint = ViewBindings.findChildViewById(rootView, id);
      if (imprintHint == null) {
        break missingId;
      }

      id = R.id.imprint_layout;
      RelativeLayout imprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (imprintLayout == null) {
        break missingId;
      }

      id = R.id.imprint_text;
      TextView imprintText = ViewBindings.findChildViewById(rootView, id);
      if (imprintText == null) {
        break missingId;
      }

      id = R.id.imprint_text_labels;
      LinearLayout imprintTextLabels = ViewBindings.findChildViewById(rootView, id);
      if (imprintTextLabels == null) {
        break missingId;
      }

      id = R.id.imprint_title;
      TextView imprintTitle = ViewBindings.findChildViewById(rootView, id);
      if (imprintTitle == null) {
        break missingId;
      }

      id = R.id.imprint_view;
      RelativeLayout imprintView = ViewBindings.findChildViewById(rootView, id);
      if (imprintView == null) {
        break missingId;
      }

      id = R.id.multi_color;
      ImageView multiColor = ViewBindings.findChildViewById(rootView, id);
      if (multiColor == null) {
        break missingId;
      }

      id = R.id.oblong_image;
      ImageView oblongImage = ViewBindings.findChildViewById(rootView, id);
      if (oblongImage == null) {
        break missingId;
      }

      id = R.id.offwhite_color;
      ImageView offwhiteColor = ViewBindings.findChildViewById(rootView, id);
      if (offwhiteColor == null) {
        break missingId;
      }

      id = R.id.orange_color;
      ImageView orangeColor = ViewBindings.findChildViewById(rootView, id);
      if (orangeColor == null) {
        break missingId;
      }

      id = R.id.other_image;
      ImageView otherImage = ViewBindings.findChildViewById(rootView, id);
      if (otherImage == null) {
        break missingId;
      }

      id = R.id.oval_image;
      ImageView ovalImage = ViewBindings.findChildViewById(rootView, id);
      if (ovalImage == null) {
        break missingId;
      }

      id = R.id.peach_color;
      ImageView peachColor = ViewBindings.findChildViewById(rootView, id);
      if (peachColor == null) {
        break missingId;
      }

      id = R.id.pill_buttons;
      ImageView pillButtons = ViewBindings.findChildViewById(rootView, id);
      if (pillButtons == null) {
        break missingId;
      }

      id = R.id.pill_id_hint;
      TextView pillIdHint = ViewBindings.findChildViewById(rootView, id);
      if (pillIdHint == null) {
        break missingId;
      }

      id = R.id.pill_id_title;
      TextView pillIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (pillIdTitle == null) {
        break missingId;
      }

      id = R.id.pink_color;
      ImageView pinkColor = ViewBindings.findChildViewById(rootView, id);
      if (pinkColor == null) {
        break missingId;
      }

      id = R.id.purple_color;
      ImageView purpleColor = ViewBindings.findChildViewById(rootView, id);
      if (purpleColor == null) {
        break missingId;
      }

      id = R.id.rectangle_image;
      ImageView rectangleImage = ViewBindings.findChildViewById(rootView, id);
      if (rectangleImage == null) {
        break missingId;
      }

      id = R.id.red_color;
      ImageView redColor = ViewBindings.findChildViewById(rootView, id);
      if (redColor == null) {
        break missingId;
      }

      id = R.id.round_image;
      ImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      // Each lookup starts at rootView, not at the view found before it, so how views are nested
      // in the layout, including inside this ScrollView, does not change the order or outcome of
      // the checks.
      id = R.id.scroll_pill_id;
      ScrollView scrollPillId = ViewBindings.findChildViewById(rootView, id);
      if (scrollPillId == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.selected_color;
      ImageView selectedColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedColor == null) {
        break missingId;
      }

      id = R.id.selected_shape;
      ImageView selectedShape = ViewBindings.findChildViewById(rootView, id);
      if (selectedShape == null) {
        break missingId;
      }

      id = R.id.shape_expand;
      ImageView shapeExpand = ViewBindings.findChildViewById(rootView, id);
      if (shapeExpand == null) {
        break missingId;
      }

      id = R.id.shape_hint;
      TextView shapeHint = ViewBindings.findChildViewById(rootView, id);
      if (shapeHint == null) {
        break missingId;
      }

      id = R.id.shape_layout;
      LinearLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.shape_title;
      TextView shapeTitle = ViewBindings.findChildViewById(rootView, id);
      if (shapeTitle == null) {
        break missingId;
      }

      id = R.id.shape_view;
      RelativeLayout shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.six_sided_image;
      ImageView sixSidedImage = ViewBindings.findChildViewById(rootView, id);
      if (sixSidedImage == null) {
        break missingId;
      }

      id = R.id.square_image;
      ImageView squareImage = ViewBindings.findChildViewById(rootView, id);
      if (squareImage == null) {
        break missingId;
      }

      id = R.id.tan_color;
      ImageView tanColor = ViewBindings.findChildViewById(rootView, id);
      if (tanColor == null) {
        break missingId;
      }

      id = R.id.three_sided_image;
      ImageView threeSidedImage = ViewBindings.findChildViewById(rootView, id);
      if (threeSidedImage == null) {
        break missingId;
      }

      id = R.id.white_color;
      ImageView whiteColor = ViewBindings.findChildViewById(rootView, id);
      if (whiteColor == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all fifty-five lookups returned
      // non-null.
      id = R.id.yellow_color;
      ImageView yellowColor = ViewBindings.findChildViewById(rootView, id);
      if (yellowColor == null) {
        break missingId;
      }

      // The cast is not checked at compile time, so a root of another class throws
      // ClassCastException here, after every lookup has already succeeded. Arguments must stay in
      // the constructor's parameter order.
      return new PillIdFragmentBinding((RelativeLayout) rootView, adContentFrame, blackColor,
          blueColor, brownColor, buttonsView, clearColor, colorExpand, colorHint, colorLayout,
          colorTitle, colorView, diamondImage, doneButton, eightSidedImage, fiveSidedImage,
          grayColor, greenColor, imprintEditText, imprintExpand, imprintHint, imprintLayout,
          imprintText, imprintTextLabels, imprintTitle, imprintView, multiColor, oblongImage,
          offwhiteColor, orangeColor, otherImage, ovalImage, peachColor, pillButtons, pillIdHint,
          pillIdTitle, pinkColor, purpleColor, rectangleImage, redColor, roundImage, scrollPillId,
          searchButton, selectedColor, selectedShape, shapeExpand, shapeHint, shapeLayout,
          shapeTitle, shapeView, sixSidedImage, squareImage, tanColor, threeSidedImage, whiteColor,
          yellowColor);
    }
    // Reached only through a break, so id is the first id whose lookup returned null;
    // getResourceName turns it into its package:type/entry form, such as a name ending in
    // id/black_color, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means that callers of bind, and of both inflate
    // methods, never receive a binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
