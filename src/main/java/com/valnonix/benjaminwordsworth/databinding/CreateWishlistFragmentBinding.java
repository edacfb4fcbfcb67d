/*
 * Gives typed access to the views of the create_wishlist_fragment layout: a divider, a fading-edge
 * container, horizontal and vertical RecyclerViews, a progress spinner, a save button, the search
 * bar views and a title. Every inflate overload ends in bind, which looks up all ten children
 * under the root in declaration order. bind returns the holder only when all ten are present;
 * otherwise it reports the first missing id. The root must be a ConstraintLayout.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public final class CreateWishlistFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText searchBarEditText;

  @NonNull
  public final ImageView searchBarImageView;

  @NonNull
  public final RelativeLayout searchBarLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RecyclerView verticalRecyclerView;

  private CreateWishlistFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull FadingEdgeLayout fadingEdgeLayout,
      @NonNull RecyclerView horizontalRecyclerView, @NonNull ProgressBar progressSpinner,
      @NonNull Button saveButton, @NonNull EditText searchBarEditText,
      @NonNull ImageView searchBarImageView, @NonNull RelativeLayout searchBarLayout,
      @NonNull TextView titleTextView, @NonNull RecyclerView verticalRecyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.progressSpinner = progressSpinner;
    this.saveButton = saveButton;
    this.searchBarEditText = searchBarEditText;
    this.searchBarImageView = searchBarImageView;
    this.searchBarLayout = searchBarLayout;
    this.titleTextView = titleTextView;
    this.verticalRecyclerView = verticalRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateWishlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateWishlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment is done by the addView call below, and only
    // when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.create_wishlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateWishlistFragmentBinding bind(@NonNull View rootView) {
    // On any missing child, break out with its id to report it.
    int id;
    // Each failed lookup records its id in the shared variable and breaks out of the block. The
    // code after the block therefore knows which view was missing, without a separate flag.
    missingId: {
      id = R.id.divider;
      // The declared type is plain View, so any view class with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fading_edge_layout;
      // The generic lookup casts to the declared type at assignment. A view that has this id but a
      // different class therefore throws ClassCastException instead of reaching the missing-id
      // report.
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_recycler_view;
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.search_bar_edit_text;
      EditText searchBarEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarEditText == null) {
        break missingId;
      }

      id = R.id.search_bar_image_view;
      ImageView searchBarImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImageView == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      RelativeLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.vertical_recycler_view;
      RecyclerView verticalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (verticalRecyclerView == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The root itself is not looked up; it
      // is cast, and the cast fails if it is not a ConstraintLayout.
      return new CreateWishlistFragmentBinding((ConstraintLayout) rootView, divider,
          fadingEdgeLayout, horizontalRecyclerView, progressSpinner, saveButton, searchBarEditText,
          searchBarImageView, searchBarLayout, titleTextView, verticalRecyclerView);
    }
    // For example, if search_bar_layout is absent, the id variable holds that id here, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
