/*
 * Gives typed access to the child views of the layout_html_menu layout. `bind` looks up each
 * required id under a given root with `ViewBindings.findChildViewById`. If every view is found, it
 * passes them all to the constructor. The first missing one aborts with a `NullPointerException`
 * naming that resource. `inflate` first inflates the layout into a parent and then binds against
 * that same parent, so the layout must be attached before any lookup runs. Every field is final
 * and set once, so the object only holds references and keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;

/**
 * Instances come from `bind` or `inflate`, which check that each view exists before construction.
 * Code calling the constructor directly gets no such check.
 */
public final class HtmlMenuBinding implements ViewBinding {
  /**
   * This is the view `bind` searched, not necessarily the top view of the layout. When the binding
   * comes from `inflate`, it is the caller's parent `ViewGroup`, because the layout is attached
   * into that parent and the parent is what gets bound.
   */
  @NonNull
  public final View rootView;

  /**
   * Typed as plain `View`, like several fields below. Only the `View` API is available without a
   * cast, and `bind` accepts whatever view class carries this id.
   */
  @NonNull
  public final View bottomSpace;

  /**
   * `html24` through `html48` are `TextView`s. `bind` would throw `ClassCastException` if the
   * views with these ids were of another class, rather than reporting them as missing.
   */
  @NonNull
  public final TextView html24;

  @NonNull
  public final TextView html30;

  @NonNull
  public final TextView html36;

  @NonNull
  public final TextView html42;

  @NonNull
  public final TextView html48;

  /**
   * `ImageView` fields are filled the same way. Their concrete class is checked by the cast in
   * `bind`, not by the missing-view path.
   */
  @NonNull
  public final ImageView htmlA;

  @NonNull
  public final TextView htmlAudio;

  @NonNull
  public final ImageView htmlAudioIcon;

  @NonNull
  public final ImageView htmlAvg;

  @NonNull
  public final ImageView htmlB;

  @NonNull
  public final ImageView htmlBackground;

  /**
   * The `htmlBackground*` and `htmlColor*` fields are declared as plain `View`s. Their lookups
   * only check presence, so any `View` subclass in the layout satisfies them.
   */
  @NonNull
  public final View htmlBackgroundBlue;

  @NonNull
  public final View htmlBackgroundLGreen;

  @NonNull
  public final View htmlBackgroundPink;

  @NonNull
  public final View htmlBackgroundPur;

  @NonNull
  public final ImageView htmlCenter;

  @NonNull
  public final View htmlColorBlack;

  @NonNull
  public final View htmlColorGreen;

  @NonNull
  public final View htmlColorLGreen;

  @NonNull
  public final View htmlColorRed;

  @NonNull
  public final View htmlColorYellow;

  @NonNull
  public final ImageView htmlComplete;

  @NonNull
  public final TextView htmlContent;

  @NonNull
  public final ImageView htmlDrawer;

  @NonNull
  public final TextView htmlEnclosure;

  @NonNull
  public final ImageView htmlEnclosureIcon;

  @NonNull
  public final TextView htmlForm;

  @NonNull
  public final ImageView htmlFormIcon;

  @NonNull
  public final TextView htmlH1;

  @NonNull
  public final TextView htmlH2;

  @NonNull
  public final TextView htmlH3;

  @NonNull
  public final TextView htmlH4;

  @NonNull
  public final ImageView htmlI;

  @NonNull
  public final ImageView htmlIndentLeft;

  @NonNull
  public final ImageView htmlIndentRight;

  @NonNull
  public final ImageView htmlInsert;

  @NonNull
  public final ImageView htmlKeyb;

  @NonNull
  public final ImageView htmlLeft;

  @NonNull
  public final TextView htmlLine;

  @NonNull
  public final ImageView htmlLineIcon;

  @NonNull
  public final TextView htmlLink;

  @NonNull
  public final ImageView htmlLinkIcon;

  @NonNull
  public final ImageView htmlNumber;

  @NonNull
  public final TextView htmlOcr;

  @NonNull
  public final ImageView htmlOcrIcon;

  @NonNull
  public final ImageView htmlPic;

  @NonNull
  public final ImageView htmlPoint;

  @NonNull
  public final TextView htmlQuote;

  @NonNull
  public final ImageView htmlQuoteIcon;

  @NonNull
  public final ImageView htmlRight;

  @NonNull
  public final ImageView htmlS;

  @NonNull
  public final ImageView htmlU;

  @NonNull
  public final ImageView htmlVideo;

  @NonNull
  public final View insertBg;

  @NonNull
  public final View leftLine;

  /**
   * The four `ConstraintLayout` fields are found among the children of `rootView` and their
   * descendants. They are therefore nested containers, distinct from `rootView` itself.
   */
  @NonNull
  public final ConstraintLayout menuARoot;

  @NonNull
  public final ConstraintLayout menuDrawerRoot;

  @NonNull
  public final ConstraintLayout menuInsertRoot;

  @NonNull
  public final ConstraintLayout menuRoot;

  @NonNull
  public final View rightLine;

  /**
   * The seven `text*Bg` fields are plain `View`s. Like the others, they are required: a layout
   * without any of these ids makes `bind` throw.
   */
  @NonNull
  public final View textBackgroundBg;

  @NonNull
  public final View textColorBg;

  @NonNull
  public final View textNumberBg;

  @NonNull
  public final View textOrientationBg;

  @NonNull
  public final View textSizeBg;

  @NonNull
  public final View textStyleBg;

  @NonNull
  public final View textTypeBg;

  public HtmlMenuBinding(@NonNull View rootView, @NonNull View bottomSpace,
      @NonNull TextView html24, @NonNull TextView html30, @NonNull TextView html36,
      @NonNull TextView html42, @NonNull TextView html48, @NonNull ImageView htmlA,
      @NonNull TextView htmlAudio, @NonNull ImageView htmlAudioIcon, @NonNull ImageView htmlAvg,
      @NonNull ImageView htmlB, @NonNull ImageView htmlBackground, @NonNull View htmlBackgroundBlue,
      @NonNull View htmlBackgroundLGreen, @NonNull View htmlBackgroundPink,
      @NonNull View htmlBackgroundPur, @NonNull ImageView htmlCenter, @NonNull View htmlColorBlack,
      @NonNull View htmlColorGreen, @NonNull View htmlColorLGreen, @NonNull View htmlColorRed,
      @NonNull View htmlColorYellow, @NonNull ImageView htmlComplete, @NonNull TextView htmlContent,
      @NonNull ImageView htmlDrawer, @NonNull TextView htmlEnclosure,
      @NonNull ImageView htmlEnclosureIcon, @NonNull TextView htmlForm,
      @NonNull ImageView htmlFormIcon, @NonNull TextView htmlH1, @NonNull TextView htmlH2,
      @NonNull TextView htmlH3, @NonNull TextView htmlH4, @NonNull ImageView htmlI,
      @NonNull ImageView htmlIndentLeft, @NonNull ImageView htmlIndentRight,
      @NonNull ImageView htmlInsert, @NonNull ImageView htmlKeyb, @NonNull ImageView htmlLeft,
      @NonNull TextView htmlLine, @NonNull ImageView htmlLineIcon, @NonNull TextView htmlLink,
      @NonNull ImageView htmlLinkIcon, @NonNull ImageView htmlNumber, @NonNull TextView htmlOcr,
      @NonNull ImageView htmlOcrIcon, @NonNull ImageView htmlPic, @NonNull ImageView htmlPoint,
      @NonNull TextView htmlQuote, @NonNull ImageView htmlQuoteIcon, @NonNull ImageView htmlRight,
      @NonNull ImageView htmlS, @NonNull ImageView htmlU, @NonNull ImageView htmlVideo,
      @NonNull View insertBg, @NonNull View leftLine, @NonNull ConstraintLayout menuARoot,
      @NonNull ConstraintLayout menuDrawerRoot, @NonNull ConstraintLayout menuInsertRoot,
      @NonNull ConstraintLayout menuRoot, @NonNull View rightLine, @NonNull View textBackgroundBg,
      @NonNull View textColorBg, @NonNull View textNumberBg, @NonNull View textOrientationBg,
      @NonNull View textSizeBg, @NonNull View textStyleBg, @NonNull View textTypeBg) {
    // Each assignment stores the reference as given; no view is copied or inspected. Together with
    // the `final` fields, this means a binding always points at the views it was built with.
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.html24 = html24;
    this.html30 = html30;
    this.html36 = html36;
    this.html42 = html42;
    this.html48 = html48;
    this.htmlA = htmlA;
    this.htmlAudio = htmlAudio;
    this.htmlAudioIcon = htmlAudioIcon;
    this.htmlAvg = htmlAvg;
    this.htmlB = htmlB;
    this.htmlBackground = htmlBackground;
    this.htmlBackgroundBlue = htmlBackgroundBlue;
    this.htmlBackgroundLGreen = htmlBackgroundLGreen;
    this.htmlBackgroundPink = htmlBackgroundPink;
    this.htmlBackgroundPur = htmlBackgroundPur;
    this.htmlCenter = htmlCenter;
    this.htmlColorBlack = htmlColorBlack;
    this.htmlColorGreen = htmlColorGreen;
    this.htmlColorLGreen = htmlColorLGreen;
    this.htmlColorRed = htmlColorRed;
    this.htmlColorYellow = htmlColorYellow;
    this.htmlComplete = htmlComplete;
    this.htmlContent = htmlContent;
    this.htmlDrawer = htmlDrawer;
    this.htmlEnclosure = htmlEnclosure;
    this.htmlEnclosureIcon = htmlEnclosureIcon;
    this.htmlForm = htmlForm;
    this.htmlFormIcon = htmlFormIcon;
    this.htmlH1 = htmlH1;
    this.htmlH2 = htmlH2;
    this.htmlH3 = htmlH3;
    this.htmlH4 = htmlH4;
    this.htmlI = htmlI;
    this.htmlIndentLeft = htmlIndentLeft;
    this.htmlIndentRight = htmlIndentRight;
    this.htmlInsert = htmlInsert;
    this.htmlKeyb = htmlKeyb;
    this.htmlLeft = htmlLeft;
    this.htmlLine = htmlLine;
    this.htmlLineIcon = htmlLineIcon;
    this.htmlLink = htmlLink;
    this.htmlLinkIcon = htmlLinkIcon;
    this.htmlNumber = htmlNumber;
    this.htmlOcr = htmlOcr;
    this.htmlOcrIcon = htmlOcrIcon;
    this.htmlPic = htmlPic;
    this.htmlPoint = htmlPoint;
    this.htmlQuote = htmlQuote;
    this.htmlQuoteIcon = htmlQuoteIcon;
    this.htmlRight = htmlRight;
    this.htmlS = htmlS;
    this.htmlU = htmlU;
    this.htmlVideo = htmlVideo;
    this.insertBg = insertBg;
    this.leftLine = leftLine;
    this.menuARoot = menuARoot;
    this.menuDrawerRoot = menuDrawerRoot;
    this.menuInsertRoot = menuInsertRoot;
    this.menuRoot = menuRoot;
    this.rightLine = rightLine;
    this.textBackgroundBg = textBackgroundBg;
    this.textColorBg = textColorBg;
    this.textNumberBg = textNumberBg;
    this.textOrientationBg = textOrientationBg;
    this.textSizeBg = textSizeBg;
    this.textStyleBg = textStyleBg;
    this.textTypeBg = textTypeBg;
  }

  /**
   * Satisfies the `ViewBinding` contract by handing back the root that was searched.
   */
  @Override
  @NonNull
  public View getRoot() {
    // For a binding made by `inflate`, this returns the parent passed in, not a view created by
    // the inflation.
    return rootView;
  }

  /**
   * Inflates the layout directly into `parent` and binds against it. The caller must supply a real
   * container, and the returned binding's root is that container.
   */
  @NonNull
  public static HtmlMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // `@NonNull` is only an annotation, so this explicit check is what actually stops a null
    // parent. It fails before anything is inflated, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument `inflate` attaches the new views to `parent` and
    // returns `parent`. The return value is dropped because `bind` searches `parent` anyway.
    inflater.inflate(R.layout.layout_html_menu, parent);
    // Lookups run over all of `parent`'s descendants. If `parent` already held a view with one of
    // these ids, the first match in child order is the one bound.
    return bind(parent);
  }

  /**
   * Resolves all required ids under `rootView` in a fixed order and returns a complete binding.
   * Otherwise it throws, naming the first id in that order that could not be found. It never
   * returns a partially filled binding.
   */
  @NonNull
  public static HtmlMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the `return` and falls
    // through to the error path, where `id` still holds the id that just failed. For example, if
    // both `htmlB` and `textTypeBg` were absent, only `htmlB` would be reported, because it is
    // checked first.
    missingId: {
      id = R.id.bottomSpace;
      // The generic return type is inferred from the local variable. For a plain `View` local, any
      // view class with this id is accepted.
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.html24;
      // Here the inferred type is `TextView`. A view with this id of another class causes a
      // `ClassCastException` on assignment, not the missing-view error.
      TextView html24 = ViewBindings.findChildViewById(rootView, id);
      if (html24 == null) {
        break missingId;
      }

      id = R.id.html30;
      TextView html30 = ViewBindings.findChildViewById(rootView, id);
      if (html30 == null) {
        break missingId;
      }

      id = R.id.html36;
      TextView html36 = ViewBindings.findChildViewById(rootView, id);
      if (html36 == null) {
        break missingId;
      }

      id = R.id.html42;
      TextView html42 = ViewBindings.findChildViewById(rootView, id);
      if (html42 == null) {
        break missingId;
      }

      id = R.id.html48;
      TextView html48 = ViewBindings.findChildViewById(rootView, id);
      if (html48 == null) {
        break missingId;
      }

      id = R.id.htmlA;
      // The first `ImageView` lookup. The same implicit cast applies, so a non-image view with
      // this id fails with `ClassCastException`.
      ImageView htmlA = ViewBindings.findChildViewById(rootView, id);
      if (htmlA == null) {
        break missingId;
      }

      id = R.id.htmlAudio;
      TextView htmlAudio = ViewBindings.findChildViewById(rootView, id);
      if (htmlAudio == null) {
        break missingId;
      }

      id = R.id.htmlAudioIcon;
      ImageView htmlAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (htmlAudioIcon == null) {
        break missingId;
      }

      id = R.id.htmlAvg;
      ImageView htmlAvg = ViewBindings.findChildViewById(rootView, id);
      if (htmlAvg == null) {
        break missingId;
      }

      id = R.id.htmlB;
      ImageView htmlB = ViewBindings.findChildViewById(rootView, id);
      if (htmlB == null) {
        break missingId;
      }

      id = R.id.htmlBackground;
      ImageView htmlBackground = ViewBindings.findChildViewById(rootView, id);
      if (htmlBackground == null) {
        break missingId;
      }

      // The colour-swatch-style ids from here on are looked up as plain `View`s. For them only
      // absence can fail.
      id = R.id.htmlBackgroundBlue;
      View htmlBackgroundBlue = ViewBindings.findChildViewById(rootView, id);
      if (htmlBackgroundBlue == null) {
        break missingId;
      }

      id = R.id.htmlBackgroundLGreen;
      View htmlBackgroundLGreen = ViewBindings.findChildViewById(rootView, id);
      if (htmlBackgroundLGreen == null) {
        break missingId;
      }

      id = R.id.htmlBackgroundPink;
      View htmlBackgroundPink = ViewBindings.findChildViewById(rootView, id);
      if (htmlBackgroundPink == null) {
        break missingId;
      }

      id = R.id.htmlBackgroundPur;
      View htmlBackgroundPur = ViewBindings.findChildViewById(rootView, id);
      if (htmlBackgroundPur == null) {
        break missingId;
      }

      id = R.id.htmlCenter;
      ImageView htmlCenter = ViewBindings.findChildViewById(rootView, id);
      if (htmlCenter == null) {
        break missingId;
      }

      id = R.id.htmlColorBlack;
      View htmlColorBlack = ViewBindings.findChildViewById(rootView, id);
      if (htmlColorBlack == null) {
        break missingId;
      }

      id = R.id.htmlColorGreen;
      View htmlColorGreen = ViewBindings.findChildViewById(rootView, id);
      if (htmlColorGreen == null) {
        break missingId;
      }

      id = R.id.htmlColorLGreen;
      View htmlColorLGreen = ViewBindings.findChildViewById(rootView, id);
      if (htmlColorLGreen == null) {
        break missingId;
      }

      id = R.id.htmlColorRed;
      View htmlColorRed = ViewBindings.findChildViewById(rootView, id);
      if (htmlColorRed == null) {
        break missingId;
      }

      id = R.id.htmlColorYellow;
      View htmlColorYellow = ViewBindings.findChildViewById(rootView, id);
      if (htmlColorYellow == null) {
        break missingId;
      }

      id = R.id.htmlComplete;
      ImageView htmlComplete = ViewBindings.findChildViewById(rootView, id);
      if (htmlComplete == null) {
        break missingId;
      }

      id = R.id.htmlContent;
      TextView htmlContent = ViewBindings.findChildViewById(rootView, id);
      if (htmlContent == null) {
        break missingId;
      }

      id = R.id.htmlDrawer;
      ImageView htmlDrawer = ViewBindings.findChildViewById(rootView, id);
      if (htmlDrawer == null) {
        break missingId;
      }

      id = R.id.htmlEnclosure;
      TextView htmlEnclosure = ViewBindings.findChildViewById(rootView, id);
      if (htmlEnclosure == null) {
        break missingId;
      }

      id = R.id.htmlEnclosureIcon;
      ImageView htmlEnclosureIcon = ViewBindings.findChildViewById(rootView, id);
      if (htmlEnclosureIcon == null) {
        break missingId;
      }

      id = R.id.htmlForm;
      TextView htmlForm = ViewBindings.findChildViewById(rootView, id);
      if (htmlForm == null) {
        break missingId;
      }

      id = R.id.htmlFormIcon;
      ImageView htmlFormIcon = ViewBindings.findChildViewById(rootView, id);
      if (htmlFormIcon == null) {
        break missingId;
      }

      id = R.id.htmlH1;
      TextView htmlH1 = ViewBindings.findChildViewById(rootView, id);
      if (htmlH1 == null) {
        break missingId;
      }

      id = R.id.htmlH2;
      TextView htmlH2 = ViewBindings.findChildViewById(rootView, id);
      if (htmlH2 == null) {
        break missingId;
      }

      id = R.id.htmlH3;
      TextView htmlH3 = ViewBindings.findChildViewById(rootView, id);
      if (htmlH3 == null) {
        break missingId;
      }

      id = R.id.htmlH4;
      TextView htmlH4 = ViewBindings.findChildViewById(rootView, id);
      if (htmlH4 == null) {
        break missingId;
      }

      id = R.id.htmlI;
      ImageView htmlI = ViewBindings.findChildViewById(rootView, id);
      if (htmlI == null) {
        break missingId;
      }

      id = R.id.htmlIndentLeft;
      ImageView htmlIndentLeft = ViewBindings.findChildViewById(rootView, id);
      if (htmlIndentLeft == null) {
        break missingId;
      }

      id = R.id.htmlIndentRight;
      ImageView htmlIndentRight = ViewBindings.findChildViewById(rootView, id);
      if (htmlIndentRight == null) {
        break missingId;
      }

      id = R.id.htmlInsert;
      ImageView htmlInsert = ViewBindings.findChildViewById(rootView, id);
      if (htmlInsert == null) {
        break missingId;
      }

      id = R.id.htmlKeyb;
      ImageView htmlKeyb = ViewBindings.findChildViewById(rootView, id);
      if (htmlKeyb == null) {
        break missingId;
      }

      id = R.id.htmlLeft;
      ImageView htmlLeft = ViewBindings.findChildViewById(rootView, id);
      if (htmlLeft == null) {
        break missingId;
      }

      id = R.id.htmlLine;
      TextView htmlLine = ViewBindings.findChildViewById(rootView, id);
      if (htmlLine == null) {
        break missingId;
      }

      id = R.id.htmlLineIcon;
      ImageView htmlLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (htmlLineIcon == null) {
        break missingId;
      }

      id = R.id.htmlLink;
      TextView htmlLink = ViewBindings.findChildViewById(rootView, id);
      if (htmlLink == null) {
        break missingId;
      }

      id = R.id.htmlLinkIcon;
      ImageView htmlLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (htmlLinkIcon == null) {
        break missingId;
      }

      id = R.id.htmlNumber;
      ImageView htmlNumber = ViewBindings.findChildViewById(rootView, id);
      if (htmlNumber == null) {
        break missingId;
      }

      id = R.id.htmlOcr;
      TextView htmlOcr = ViewBindings.findChildViewById(rootView, id);
      if (htmlOcr == null) {
        break missingId;
      }

      id = R.id.htmlOcrIcon;
      ImageView htmlOcrIcon = ViewBindings.findChildViewById(rootView, id);
      if (htmlOcrIcon == null) {
        break missingId;
      }

      id = R.id.htmlPic;
      ImageView htmlPic = ViewBindings.findChildViewById(rootView, id);
      if (htmlPic == null) {
        break missingId;
      }

      id = R.id.htmlPoint;
      ImageView htmlPoint = ViewBindings.findChildViewById(rootView, id);
      if (htmlPoint == null) {
        break missingId;
      }

      id = R.id.htmlQuote;
      TextView htmlQuote = ViewBindings.findChildViewById(rootView, id);
      if (htmlQuote == null) {
        break missingId;
      }

      id = R.id.htmlQuoteIcon;
      ImageView htmlQuoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (htmlQuoteIcon == null) {
        break missingId;
      }

      id = R.id.htmlRight;
      ImageView htmlRight = ViewBindings.findChildViewById(rootView, id);
      if (htmlRight == null) {
        break missingId;
      }

      id = R.id.htmlS;
      ImageView htmlS = ViewBindings.findChildViewById(rootView, id);
      if (htmlS == null) {
        break missingId;
      }

      id = R.id.htmlU;
      ImageView htmlU = ViewBindings.findChildViewById(rootView, id);
      if (htmlU == null) {
        break missingId;
      }

      id = R.id.htmlVideo;
      ImageView htmlVideo = ViewBindings.findChildViewById(rootView, id);
      if (htmlVideo == null) {
        break missingId;
      }

      id = R.id.insertBg;
      View insertBg = ViewBindings.findChildViewById(rootView, id);
      if (insertBg == null) {
        break missingId;
      }

      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.menuARoot;
      // The `ConstraintLayout` lookups cast to that class. A layout that changes one of these
      // containers to another `ViewGroup` makes `bind` throw here.
      ConstraintLayout menuARoot = ViewBindings.findChildViewById(rootView, id);
      if (menuARoot == null) {
        break missingId;
      }

      id = R.id.menuDrawerRoot;
      ConstraintLayout menuDrawerRoot = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawerRoot == null) {
        break missingId;
      }

      id = R.id.menuInsertRoot;
      ConstraintLayout menuInsertRoot = ViewBindings.findChildViewById(rootView, id);
      if (menuInsertRoot == null) {
        break missingId;
      }

      // `menuRoot` is searched among descendants like every other id. Even if it is the top view
      // of the inflated layout, it is found only because that layout sits under `rootView`.
      id = R.id.menuRoot;
      ConstraintLayout menuRoot = ViewBindings.findChildViewById(rootView, id);
      if (menuRoot == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.textBackgroundBg;
      View textBackgroundBg = ViewBindings.findChildViewById(rootView, id);
      if (textBackgroundBg == null) {
        break missingId;
      }

      id = R.id.textColorBg;
      View textColorBg = ViewBindings.findChildViewById(rootView, id);
      if (textColorBg == null) {
        break missingId;
      }

      id = R.id.textNumberBg;
      View textNumberBg = ViewBindings.findChildViewById(rootView, id);
      if (textNumberBg == null) {
        break missingId;
      }

      id = R.id.textOrientationBg;
      View textOrientationBg = ViewBindings.findChildViewById(rootView, id);
      if (textOrientationBg == null) {
        break missingId;
      }

      id = R.id.textSizeBg;
      View textSizeBg = ViewBindings.findChildViewById(rootView, id);
      if (textSizeBg == null) {
        break missingId;
      }

      id = R.id.textStyleBg;
      View textStyleBg = ViewBindings.findChildViewById(rootView, id);
      if (textStyleBg == null) {
        break missingId;
      }

      // The last required lookup. Passing this check means every id above resolved to a non-null
      // view.
      id = R.id.textTypeBg;
      View textTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (textTypeBg == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's parameter order exactly, since several
      // neighbours share a type. Adding a view means adding a lookup above, a field, a constructor
      // parameter and an entry here, all in the same position.
      return new HtmlMenuBinding(rootView, bottomSpace, html24, html30, html36, html42, html48,
          htmlA, htmlAudio, htmlAudioIcon, htmlAvg, htmlB, htmlBackground, htmlBackgroundBlue,
          htmlBackgroundLGreen, htmlBackgroundPink, htmlBackgroundPur, htmlCenter, htmlColorBlack,
          htmlColorGreen, htmlColorLGreen, htmlColorRed, htmlColorYellow, htmlComplete, htmlContent,
          htmlDrawer, htmlEnclosure, htmlEnclosureIcon, htmlForm, htmlFormIcon, htmlH1, htmlH2,
          htmlH3, htmlH4, htmlI, htmlIndentLeft, htmlIndentRight, htmlInsert, htmlKeyb, htmlLeft,
          htmlLine, htmlLineIcon, htmlLink, htmlLinkIcon, htmlNumber, htmlOcr, htmlOcrIcon, htmlPic,
          htmlPoint, htmlQuote, htmlQuoteIcon, htmlRight, htmlS, htmlU, htmlVideo, insertBg,
          leftLine, menuARoot, menuDrawerRoot, menuInsertRoot, menuRoot, rightLine, textBackgroundBg,
          textColorBg, textNumberBg, textOrientationBg, textSizeBg, textStyleBg, textTypeBg);
    }
    // Reached only through a `break`. `id` is the failed lookup's id, and `getResourceName` turns
    // it into the full "package:id/name" string so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown deliberately rather than from dereferencing null. Callers see a
    // `NullPointerException` whose message carries the resource name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
