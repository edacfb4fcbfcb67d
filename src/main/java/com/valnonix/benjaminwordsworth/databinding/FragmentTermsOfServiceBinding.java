/*
 * Holds typed references to the agree button and the web view of the terms-of-service layout, so
 * callers need not look them up by id. A caller either inflates the layout, which then binds it,
 * or binds a view it has already inflated. bind looks up each required child in turn and throws on
 * the first one that is absent, naming it in the message.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class FragmentTermsOfServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button agreeButton;

    @NonNull
    public final WebView webView;

    private FragmentTermsOfServiceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button agreeButton,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTermsOfServiceBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout params are not resolved against any container, and
        // the returned view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTermsOfServiceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach. Attaching is done by hand below, so bind always
        // gets the layout root, not the parent that LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.fragment_terms_of_service, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTermsOfServiceBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Any failed lookup breaks out of this labelled block with id still holding the id being
        // searched. Reaching the return means both views were found.
        missingId: {
            id = R.id.agree_button;
            Button agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Any other root type
            // throws a ClassCastException here.
            return new FragmentTermsOfServiceBinding((ConstraintLayout) rootView, agreeButton,
                    webView);
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
