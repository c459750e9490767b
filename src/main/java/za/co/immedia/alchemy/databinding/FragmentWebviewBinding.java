/*
 * Holds typed references to the PdfRendererView, progress bar and WebView of the fragment_webview
 * layout. Each inflate overload goes through bind, which looks up the three child views by id and
 * throws a NullPointerException naming the first absent one. Only after those checks does bind
 * build the binding. The same FrameLayout root is stored twice, as rootView and as webviewLayout.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rajat.pdfviewer.PdfRendererView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import za.co.immedia.alchemy.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PdfRendererView pdfViewer;

  @NonNull
  public final SmoothProgressBar smoothProgressBar;

  @NonNull
  public final WebView webview;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final FrameLayout webviewLayout;

  private FragmentWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull PdfRendererView pdfViewer, @NonNull SmoothProgressBar smoothProgressBar,
      @NonNull WebView webview, @NonNull FrameLayout webviewLayout) {
    this.rootView = rootView;
    this.pdfViewer = pdfViewer;
    this.smoothProgressBar = smoothProgressBar;
    this.webview = webview;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView below attaches, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.pdfViewer;
      PdfRendererView pdfViewer = rootView.findViewById(id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.smooth_progress_bar;
      SmoothProgressBar smoothProgressBar = rootView.findViewById(id);
      if (smoothProgressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // No lookup is made for this field; the root is cast and reused, so a root that is not a
      // FrameLayout throws ClassCastException here rather than a missing-view error.
      FrameLayout webviewLayout = (FrameLayout) rootView;

      return new FragmentWebviewBinding((FrameLayout) rootView, pdfViewer, smoothProgressBar,
          webview, webviewLayout);
    }
    // id holds the last constant assigned before the break; for example, a layout with pdfViewer
    // and the progress bar but no webview reports webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
