/*
 * Holds typed references to the views of the activity_main2 layout so callers need not look each
 * one up by ID. A caller either inflates the layout through one of the inflate overloads or passes
 * an already-built root to bind. bind fetches each view by ID and stops at the first required one
 * it cannot find. It then throws with that view's resource name. The optional views content,
 * guideline2 and mainLayout are never checked, so they may be null. All fields are final and set
 * once in the private constructor, so an instance never changes after it is built.
 */
package com.zalsania.amiibocollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.zalsania.amiibocollection.R;

/**
 * Instances are created only through bind, since the constructor is private and both inflate
 * overloads end in bind.
 */
public final class ActivityMain2Binding implements ViewBinding {
  /**
   * The root passed to bind. It is the same object as layoutRoot and is what getRoot returns.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView amiiboSeriesLabel;

  @NonNull
  public final Button amiiboSeriesValue;

  @NonNull
  public final TextView amiiboTypeLabel;

  @NonNull
  public final Button amiiboTypeValue;

  @NonNull
  public final TextView characterLabel;

  @NonNull
  public final Button characterValue;

  @NonNull
  public final TextView compatibleGamesLabel;

  /**
   * May be null, because bind looks it up without checking the result. Callers must test it before
   * use.
   */
  @Nullable
  public final ConstraintLayout content;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView gameSeriesLabel;

  @NonNull
  public final Button gameSeriesValue;

  /**
   * May be null, like content and mainLayout, since bind stores whatever the lookup returns.
   */
  @Nullable
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as rootView, reached here through a public field. No child lookup is made for
   * it.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  /**
   * May be null, because bind does not check the lookup for this view.
   */
  @Nullable
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialCardView n3dsCard;

  @NonNull
  public final ImageView n3dsDropdown;

  @NonNull
  public final RecyclerView n3dsGameRecyclerView;

  @NonNull
  public final TextView n3dsTitle;

  @NonNull
  public final TextView nameSubtitle;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final MaterialCardView nintendoSwitchCard;

  @NonNull
  public final MaterialCardView notesCard;

  @NonNull
  public final TextView notesContent;

  @NonNull
  public final ImageView notesDropdown;

  @NonNull
  public final TextView notesLabel;

  @NonNull
  public final TextView releaseDates;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView scanPrompt;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView switchDropdown;

  @NonNull
  public final RecyclerView switchGameRecyclerView;

  @NonNull
  public final TextView switchTitle;

  @NonNull
  public final MaterialCardView wiiUCard;

  @NonNull
  public final ImageView wiiUDropdown;

  @NonNull
  public final RecyclerView wiiUGameRecyclerView;

  @NonNull
  public final TextView wiiUTitle;

  @NonNull
  public final Button wishlistButton;

  /**
   * Each argument is copied into the field of the same name. The parameter order must match the
   * argument order in bind's constructor call, since many neighbouring parameters share a type and
   * a swap would still compile.
   */
  private ActivityMain2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView amiiboSeriesLabel, @NonNull Button amiiboSeriesValue,
      @NonNull TextView amiiboTypeLabel, @NonNull Button amiiboTypeValue,
      @NonNull TextView characterLabel, @NonNull Button characterValue,
      @NonNull TextView compatibleGamesLabel, @Nullable ConstraintLayout content,
      @NonNull MaterialDivider divider, @NonNull TextView gameSeriesLabel,
      @NonNull Button gameSeriesValue, @Nullable Guideline guideline2, @NonNull ImageView imageView,
      @NonNull CoordinatorLayout layoutRoot, @Nullable LinearLayout mainLayout,
      @NonNull MaterialCardView n3dsCard, @NonNull ImageView n3dsDropdown,
      @NonNull RecyclerView n3dsGameRecyclerView, @NonNull TextView n3dsTitle,
      @NonNull TextView nameSubtitle, @NonNull TextView nameValue,
      @NonNull MaterialCardView nintendoSwitchCard, @NonNull MaterialCardView notesCard,
      @NonNull TextView notesContent, @NonNull ImageView notesDropdown,
      @NonNull TextView notesLabel, @NonNull TextView releaseDates, @NonNull Button saveButton,
      @NonNull TextView scanPrompt, @NonNull ScrollView scrollView,
      @NonNull ImageView switchDropdown, @NonNull RecyclerView switchGameRecyclerView,
      @NonNull TextView switchTitle, @NonNull MaterialCardView wiiUCard,
      @NonNull ImageView wiiUDropdown, @NonNull RecyclerView wiiUGameRecyclerView,
      @NonNull TextView wiiUTitle, @NonNull Button wishlistButton) {
    this.rootView = rootView;
    this.amiiboSeriesLabel = amiiboSeriesLabel;
    this.amiiboSeriesValue = amiiboSeriesValue;
    this.amiiboTypeLabel = amiiboTypeLabel;
    this.amiiboTypeValue = amiiboTypeValue;
    this.characterLabel = characterLabel;
    this.characterValue = characterValue;
    this.compatibleGamesLabel = compatibleGamesLabel;
    this.content = content;
    this.divider = divider;
    this.gameSeriesLabel = gameSeriesLabel;
    this.gameSeriesValue = gameSeriesValue;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.layoutRoot = layoutRoot;
    this.mainLayout = mainLayout;
    this.n3dsCard = n3dsCard;
    this.n3dsDropdown = n3dsDropdown;
    this.n3dsGameRecyclerView = n3dsGameRecyclerView;
    this.n3dsTitle = n3dsTitle;
    this.nameSubtitle = nameSubtitle;
    this.nameValue = nameValue;
    this.nintendoSwitchCard = nintendoSwitchCard;
    this.notesCard = notesCard;
    this.notesContent = notesContent;
    this.notesDropdown = notesDropdown;
    this.notesLabel = notesLabel;
    this.releaseDates = releaseDates;
    this.saveButton = saveButton;
    this.scanPrompt = scanPrompt;
    this.scrollView = scrollView;
    this.switchDropdown = switchDropdown;
    this.switchGameRecyclerView = switchGameRecyclerView;
    this.switchTitle = switchTitle;
    this.wiiUCard = wiiUCard;
    this.wiiUDropdown = wiiUDropdown;
    this.wiiUGameRecyclerView = wiiUGameRecyclerView;
    this.wiiUTitle = wiiUTitle;
    this.wishlistButton = wishlistButton;
  }

  /**
   * Returns the CoordinatorLayout that bind received, which is the top of the inflated layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root to a view
   * tree itself.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call fails with a
   * NullPointerException.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the root view itself is returned. With true,
    // inflate would return the parent instead, and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    // Attaches by hand after inflating, which keeps the root available for bind while still
    // honouring attachToParent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view the layout lacks makes this call throw, so inflate gives no partial
    // binding.
    return bind(root);
  }

  /**
   * Finds each view as a descendant of rootView and returns a binding only when every required
   * view is found. rootView must be a CoordinatorLayout, or the casts throw a ClassCastException.
   */
  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up at that moment. After a break, it still names the
    // view that was missing, which the error message uses.
    int id;
    // Any break missingId skips the return at the end of the block and goes straight to building
    // the exception. Reaching the end of the block means every required view was found.
    missingId: {
      id = R.id.amiiboSeriesLabel;
      TextView amiiboSeriesLabel = ViewBindings.findChildViewById(rootView, id);
      // Each required lookup follows this pattern: set id first, look up, then break on null.
      // Setting id before the lookup is what lets the message name the right view.
      if (amiiboSeriesLabel == null) {
        break missingId;
      }

      id = R.id.amiiboSeriesValue;
      Button amiiboSeriesValue = ViewBindings.findChildViewById(rootView, id);
      if (amiiboSeriesValue == null) {
        break missingId;
      }

      id = R.id.amiiboTypeLabel;
      TextView amiiboTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (amiiboTypeLabel == null) {
        break missingId;
      }

      id = R.id.amiiboTypeValue;
      Button amiiboTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (amiiboTypeValue == null) {
        break missingId;
      }

      id = R.id.characterLabel;
      TextView characterLabel = ViewBindings.findChildViewById(rootView, id);
      if (characterLabel == null) {
        break missingId;
      }

      id = R.id.characterValue;
      Button characterValue = ViewBindings.findChildViewById(rootView, id);
      if (characterValue == null) {
        break missingId;
      }

      // This resource name uses underscores while the field is in camel case. The field name comes
      // from the ID, so the lookup must use the ID as written in the layout.
      id = R.id.compatible_games_label;
      TextView compatibleGamesLabel = ViewBindings.findChildViewById(rootView, id);
      if (compatibleGamesLabel == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gameSeriesLabel;
      TextView gameSeriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameSeriesLabel == null) {
        break missingId;
      }

      id = R.id.gameSeriesValue;
      Button gameSeriesValue = ViewBindings.findChildViewById(rootView, id);
      if (gameSeriesValue == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast and used. This happens before the later checks, so
      // a root of the wrong type fails with a ClassCastException rather than the missing-view
      // exception.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      // Optional view: not present in every layout variant
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, R.id.mainLayout);

      // Lookups go on in field order. The first missing view found stops the rest, so the message
      // names only one missing ID even when several are absent.
      id = R.id.n3dsCard;
      MaterialCardView n3dsCard = ViewBindings.findChildViewById(rootView, id);
      if (n3dsCard == null) {
        break missingId;
      }

      id = R.id.n3dsDropdown;
      ImageView n3dsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (n3dsDropdown == null) {
        break missingId;
      }

      id = R.id.n3dsGameRecyclerView;
      RecyclerView n3dsGameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (n3dsGameRecyclerView == null) {
        break missingId;
      }

      id = R.id.n3dsTitle;
      TextView n3dsTitle = ViewBindings.findChildViewById(rootView, id);
      if (n3dsTitle == null) {
        break missingId;
      }

      id = R.id.nameSubtitle;
      TextView nameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (nameSubtitle == null) {
        break missingId;
      }

      id = R.id.nameValue;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.nintendoSwitchCard;
      MaterialCardView nintendoSwitchCard = ViewBindings.findChildViewById(rootView, id);
      if (nintendoSwitchCard == null) {
        break missingId;
      }

      id = R.id.notesCard;
      MaterialCardView notesCard = ViewBindings.findChildViewById(rootView, id);
      if (notesCard == null) {
        break missingId;
      }

      // Again the ID uses underscores, like notes_label below, while the field is in camel case.
      id = R.id.notes_content;
      TextView notesContent = ViewBindings.findChildViewById(rootView, id);
      if (notesContent == null) {
        break missingId;
      }

      id = R.id.notesDropdown;
      ImageView notesDropdown = ViewBindings.findChildViewById(rootView, id);
      if (notesDropdown == null) {
        break missingId;
      }

      id = R.id.notes_label;
      TextView notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.releaseDates;
      TextView releaseDates = ViewBindings.findChildViewById(rootView, id);
      if (releaseDates == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scanPrompt;
      TextView scanPrompt = ViewBindings.findChildViewById(rootView, id);
      if (scanPrompt == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchDropdown;
      ImageView switchDropdown = ViewBindings.findChildViewById(rootView, id);
      if (switchDropdown == null) {
        break missingId;
      }

      id = R.id.switchGameRecyclerView;
      RecyclerView switchGameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (switchGameRecyclerView == null) {
        break missingId;
      }

      id = R.id.switchTitle;
      TextView switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      id = R.id.wiiUCard;
      MaterialCardView wiiUCard = ViewBindings.findChildViewById(rootView, id);
      if (wiiUCard == null) {
        break missingId;
      }

      id = R.id.wiiUDropdown;
      ImageView wiiUDropdown = ViewBindings.findChildViewById(rootView, id);
      if (wiiUDropdown == null) {
        break missingId;
      }

      id = R.id.wiiUGameRecyclerView;
      RecyclerView wiiUGameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wiiUGameRecyclerView == null) {
        break missingId;
      }

      id = R.id.wiiUTitle;
      TextView wiiUTitle = ViewBindings.findChildViewById(rootView, id);
      if (wiiUTitle == null) {
        break missingId;
      }

      // The last required check. Past it, every non-null field is known to be present.
      id = R.id.wishlistButton;
      Button wishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (wishlistButton == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, once as the root and once as layoutRoot. The
      // arguments must stay in the constructor's parameter order.
      return new ActivityMain2Binding((CoordinatorLayout) rootView, amiiboSeriesLabel,
          amiiboSeriesValue, amiiboTypeLabel, amiiboTypeValue, characterLabel, characterValue,
          compatibleGamesLabel, content, divider, gameSeriesLabel, gameSeriesValue, guideline2,
          imageView, layoutRoot, mainLayout, n3dsCard, n3dsDropdown, n3dsGameRecyclerView,
          n3dsTitle, nameSubtitle, nameValue, nintendoSwitchCard, notesCard, notesContent,
          notesDropdown, notesLabel, releaseDates, saveButton, scanPrompt, scrollView, switchDropdown,
          switchGameRecyclerView, switchTitle, wiiUCard, wiiUDropdown, wiiUGameRecyclerView,
          wiiUTitle, wishlistButton);
    }
    // Reached only through a break. For example, if notesCard is missing, id still holds
    // R.id.notesCard, and getResourceName turns it into the full resource name in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a binding with required fields left
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
