/*
 * Binds news_article_html_component_view, a ConstraintLayout holding one HtmlTextView from the
 * htmltextview library, to typed fields. Either inflate overload builds the tree and calls bind.
 * bind finds text_view under the root and throws a NullPointerException naming it if it is absent.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class NewsArticleHtmlComponentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HtmlTextView textView;

  private NewsArticleHtmlComponentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HtmlTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout cast in bind rather than a plain View.
    return rootView;
  }

  @NonNull
  public static NewsArticleHtmlComponentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsArticleHtmlComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is kept unattached so the returned view is the layout root. A true attachToParent
    // adds it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.news_article_html_component_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsArticleHtmlComponentViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.text_view;
      // If the view under text_view is not an HtmlTextView, this assignment throws a
      // ClassCastException rather than taking the null path.
      HtmlTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new NewsArticleHtmlComponentViewBinding((ConstraintLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
