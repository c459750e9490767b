/*
 * Binds the list_item_mix_news layout, whose root is a MaterialCardView, to four AppCompat
 * children. The root is also exposed as the public field rootMixNews. Inflate creates the tree and
 * passes it to bind, which looks up each child id and throws on the first absence. Otherwise bind
 * builds the binding, with rootView and rootMixNews referring to one object.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import za.co.immedia.alchemy.R;

public final class ListItemMixNewsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView headerTitleTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatImageView optionsButton;

  /**
   * The same object as rootView, published as a public field; it is never looked up as a child.
   */
  @NonNull
  public final MaterialCardView rootMixNews;

  @NonNull
  public final AppCompatTextView timestampTextView;

  private ListItemMixNewsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView descriptionTextView,
      @NonNull AppCompatTextView headerTitleTextView, @NonNull AppCompatImageView iconImageView,
      @NonNull AppCompatImageView optionsButton, @NonNull MaterialCardView rootMixNews,
      @NonNull AppCompatTextView timestampTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.headerTitleTextView = headerTitleTextView;
    this.iconImageView = iconImageView;
    this.optionsButton = optionsButton;
    this.rootMixNews = rootMixNews;
    this.timestampTextView = timestampTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMixNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMixNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is done below so the returned view is
    // the card itself.
    View root = inflater.inflate(R.layout.list_item_mix_news, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the four AppCompat children and reuses the root as rootMixNews. Any absent child
   * stops the binding with an exception.
   */
  @NonNull
  public static ListItemMixNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.description_text_view;
      AppCompatTextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.header_title_text_view;
      AppCompatTextView headerTitleTextView = rootView.findViewById(id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.options_button;
      AppCompatImageView optionsButton = rootView.findViewById(id);
      if (optionsButton == null) {
        break missingId;
      }

      // There is no lookup and no null check here, so id keeps the options_button value. A root
      // that is not a MaterialCardView throws ClassCastException at this cast, before
      // timestamp_text_view is searched.
      MaterialCardView rootMixNews = (MaterialCardView) rootView;

      id = R.id.timestamp_text_view;
      AppCompatTextView timestampTextView = rootView.findViewById(id);
      if (timestampTextView == null) {
        break missingId;
      }

      // Both the rootView argument and rootMixNews refer to the same card.
      return new ListItemMixNewsBinding((MaterialCardView) rootView, descriptionTextView,
          headerTitleTextView, iconImageView, optionsButton, rootMixNews, timestampTextView);
    }
    // Builds the package:type/entry name of the first absent id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
