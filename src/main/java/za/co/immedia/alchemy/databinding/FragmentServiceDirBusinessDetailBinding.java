/*
 * Wraps the fragment_service_dir_business_detail layout so callers reach its thirteen child views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind finds every required child by ID and passes them all to the
 * private constructor, and it can also be called directly on a tree inflated elsewhere. No field
 * changes after construction, so one instance stays tied to the tree it was built from. A missing
 * child stops binding with a NullPointerException that names that child's resource.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class FragmentServiceDirBusinessDetailBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; bind casts it to FrameLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout detailMapFrame;

  @NonNull
  public final AppCompatImageView ivBusinessImage;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivServiceDirBusinessActionCall;

  @NonNull
  public final ImageView ivServiceDirBusinessActionEmail;

  @NonNull
  public final ImageView ivServiceDirBusinessActionLocation;

  @NonNull
  public final ImageView ivServiceDirBusinessActionShare;

  @NonNull
  public final ImageView ivServiceDirBusinessActionWebsite;

  @NonNull
  public final AppCompatImageView ivServiceDirBusinessLikes;

  @NonNull
  public final TextView tvServiceDirBusinessDescription;

  @NonNull
  public final TextView tvServiceDirBusinessLikes;

  @NonNull
  public final TextView tvServiceDirBusinessStreetAddress;

  @NonNull
  public final TextView tvServiceDirBusinessTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null here.
   */
  private FragmentServiceDirBusinessDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailMapFrame, @NonNull AppCompatImageView ivBusinessImage,
      @NonNull ImageView ivLocationIcon, @NonNull ImageView ivServiceDirBusinessActionCall,
      @NonNull ImageView ivServiceDirBusinessActionEmail,
      @NonNull ImageView ivServiceDirBusinessActionLocation,
      @NonNull ImageView ivServiceDirBusinessActionShare,
      @NonNull ImageView ivServiceDirBusinessActionWebsite,
      @NonNull AppCompatImageView ivServiceDirBusinessLikes,
      @NonNull TextView tvServiceDirBusinessDescription,
      @NonNull TextView tvServiceDirBusinessLikes,
      @NonNull TextView tvServiceDirBusinessStreetAddress,
      @NonNull TextView tvServiceDirBusinessTitle) {
    this.rootView = rootView;
    this.detailMapFrame = detailMapFrame;
    this.ivBusinessImage = ivBusinessImage;
    this.ivLocationIcon = ivLocationIcon;
    this.ivServiceDirBusinessActionCall = ivServiceDirBusinessActionCall;
    this.ivServiceDirBusinessActionEmail = ivServiceDirBusinessActionEmail;
    this.ivServiceDirBusinessActionLocation = ivServiceDirBusinessActionLocation;
    this.ivServiceDirBusinessActionShare = ivServiceDirBusinessActionShare;
    this.ivServiceDirBusinessActionWebsite = ivServiceDirBusinessActionWebsite;
    this.ivServiceDirBusinessLikes = ivServiceDirBusinessLikes;
    this.tvServiceDirBusinessDescription = tvServiceDirBusinessDescription;
    this.tvServiceDirBusinessLikes = tvServiceDirBusinessLikes;
    this.tvServiceDirBusinessStreetAddress = tvServiceDirBusinessStreetAddress;
    this.tvServiceDirBusinessTitle = tvServiceDirBusinessTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentServiceDirBusinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceDirBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps one path for both cases: the parent still
    // supplies layout params for the root, and attaching happens only on request.
    View root = inflater.inflate(R.layout.fragment_service_dir_business_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only when all are found; a
   * tree from a different layout fails on the first ID it lacks.
   */
  @NonNull
  public static FragmentServiceDirBusinessDetailBinding bind(@NonNull View rootView) {
    // Always holds the ID being looked up, so after a break it names exactly the child that was
    // missing.
    int id;
    // Any break leaves this block and falls through to the throw below; only a full pass reaches
    // the return.
    missingId: {
      id = R.id.detail_map_frame;
      FrameLayout detailMapFrame = rootView.findViewById(id);
      if (detailMapFrame == null) {
        break missingId;
      }

      id = R.id.iv_business_image;
      AppCompatImageView ivBusinessImage = rootView.findViewById(id);
      if (ivBusinessImage == null) {
        break missingId;
      }

      // Example: if the tree has detail_map_frame and iv_business_image but no iv_location_icon,
      // id becomes R.id.iv_location_icon, the lookup returns null, and the later children are
      // never searched.
      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = rootView.findViewById(id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_call;
      ImageView ivServiceDirBusinessActionCall = rootView.findViewById(id);
      if (ivServiceDirBusinessActionCall == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_email;
      ImageView ivServiceDirBusinessActionEmail = rootView.findViewById(id);
      if (ivServiceDirBusinessActionEmail == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_location;
      ImageView ivServiceDirBusinessActionLocation = rootView.findViewById(id);
      if (ivServiceDirBusinessActionLocation == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_share;
      ImageView ivServiceDirBusinessActionShare = rootView.findViewById(id);
      if (ivServiceDirBusinessActionShare == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_website;
      ImageView ivServiceDirBusinessActionWebsite = rootView.findViewById(id);
      if (ivServiceDirBusinessActionWebsite == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_likes;
      AppCompatImageView ivServiceDirBusinessLikes = rootView.findViewById(id);
      if (ivServiceDirBusinessLikes == null) {
        break missingId;
      }

      id = R.id.tv_service_dir_business_description;
      TextView tvServiceDirBusinessDescription = rootView.findViewById(id);
      if (tvServiceDirBusinessDescription == null) {
        break missingId;
      }

      id = R.id.tv_service_dir_business_likes;
      TextView tvServiceDirBusinessLikes = rootView.findViewById(id);
      if (tvServiceDirBusinessLikes == null) {
        break missingId;
      }

      id = R.id.tv_service_dir_business_street_address;
      TextView tvServiceDirBusinessStreetAddress = rootView.findViewById(id);
      if (tvServiceDirBusinessStreetAddress == null) {
        break missingId;
      }

      id = R.id.tv_service_dir_business_title;
      TextView tvServiceDirBusinessTitle = rootView.findViewById(id);
      if (tvServiceDirBusinessTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a FrameLayout, even after every
      // child was found.
      return new FragmentServiceDirBusinessDetailBinding((FrameLayout) rootView, detailMapFrame,
          ivBusinessImage, ivLocationIcon, ivServiceDirBusinessActionCall,
          ivServiceDirBusinessActionEmail, ivServiceDirBusinessActionLocation,
          ivServiceDirBusinessActionShare, ivServiceDirBusinessActionWebsite,
          ivServiceDirBusinessLikes, tvServiceDirBusinessDescription, tvServiceDirBusinessLikes,
          tvServiceDirBusinessStreetAddress, tvServiceDirBusinessTitle);
    }
    // getResourceName turns the numeric ID back into its full name in package:id/entry form, so
    // the message shows an entry such as iv_location_icon rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
