/*
 * Shows a swipeable full-screen gallery of image URLs passed in intent extras, with a title,
 * subtitle and an optional collapsible description. The toolbar offers save and share; either one
 * asks for write-storage permission, then downloads the current page's image through
 * ChatAttachmentSaver behind a progress bottom sheet. After the download, share opens a chooser on
 * the saved file and save shows a toast. photoUrls is read in onCreate and later indexed by the
 * pager's current position, so the pager and the menu handler depend on the same array.
 */
package za.co.immedia.alchemy.ui;

import android.Manifest;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.FrescoImageViewFactory;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityImagePagerBinding;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.bottomsheets.ProgressBottomSheetDialog;
import za.co.immedia.alchemy.utils.ChatAttachmentSaver;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.alchemy.utils.ShareUtil;
import za.co.immedia.alchemy.utils.StatusBarUtil;
import za.co.immedia.alchemy.utils.ui.EdgeEffectUtil;
import za.co.immedia.helperkit.utils.TextViewUtils;

public class ImagePagerActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
  private ActivityImagePagerBinding binding;
  private String[] photoUrls;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Black status bar behind the image viewer
    StatusBarUtil.setStatusBarColor(getWindow(), Color.BLACK);

    binding = ActivityImagePagerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    binding.toolbar.inflateMenu(R.menu.menu_image_viewer);
    binding.toolbar.setOnMenuItemClickListener(this);

    final Bundle extras = getIntent().getExtras();

    // Every extra below is read from this bundle, so an intent without extras is rejected
    // outright.
    if (extras == null) {
      throw new RuntimeException("Received empty intent extras");
    }

    final Menu menu = binding.toolbar.getMenu();

    final MenuItem saveItem = menu.findItem(R.id.action_save);
    if (saveItem != null) {
      // Each menu item stays visible unless the caller passes false for it, since a missing flag
      // defaults to true.
      saveItem.setVisible(extras.getBoolean("za.co.immedia.alchemy.extra.ENABLE_SAVE", true));
    }

    final MenuItem shareItem = menu.findItem(R.id.action_share);
    if (shareItem != null) {
      shareItem.setVisible(extras.getBoolean("za.co.immedia.alchemy.extra.ENABLE_SHARE", true));
    }

    photoUrls = extras.getStringArray("za.co.immedia.alchemy.extra.PHOTO_URLS");
    final String description = extras.getString("za.co.immedia.alchemy.extra.DESCRIPTION");

    binding.toolbar.setTitle(extras.getString("za.co.immedia.alchemy.extra.TITLE"));
    binding.toolbar.setSubtitle(extras.getString("za.co.immedia.alchemy.extra.SUBTITLE"));
    // A null or empty description hides the whole message area.
    binding.messageContainer.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
    binding.messageTextView.setText(description);
    // Whether the text is ellipsized is only known after layout, so the check waits for the first
    // global layout.
    binding.messageTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        boolean ellipsized = TextViewUtils.isEllipsized(binding.messageTextView);
        binding.seeMore.setVisibility(ellipsized ? View.VISIBLE : View.GONE);

        if (ellipsized) {
          // A one-element array gives the click lambda a flag it can change; it starts collapsed.
          final boolean[] isExpanded = {false};

          binding.seeMore.setOnClickListener(v -> {
            isExpanded[0] = !isExpanded[0];
            binding.seeMore.setText(isExpanded[0] ? R.string.see_less : R.string.see_more);

            // Expanded lifts the line limit entirely; collapsed goes back to the line count from
            // the integer resource.
            binding.messageTextView.setMaxLines(
                isExpanded[0]
                    ? Integer.MAX_VALUE
                    : getResources().getInteger(R.integer.chat_image_pager_collapsed_message_length)
            );
          });
        }

        // Remove the listener after it has been used once to avoid multiple triggers
        binding.messageTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });

    final ImageAdapter adapter = new ImageAdapter(photoUrls);

    binding.viewPager.setAdapter(adapter);
    // For example, with one URL the tab strip is hidden, and with three it shows three tabs.
    binding.tabLayout.setVisibility(photoUrls.length > 1 ? View.VISIBLE : View.GONE);
    // The tab configurator is empty, so each tab has no text or icon and only marks a page.
    new TabLayoutMediator(
        binding.tabLayout,
        binding.viewPager,
        (tab, position) -> {
        }
    ).attach();

    EdgeEffectUtil.setViewPagerEdgeEffectColor(binding.viewPager);
  }

  @Override
  public boolean onMenuItemClick(final MenuItem item) {
    // The menu click is consumed at once; the download starts only inside the permission callback.
    // Item ids other than share and save do nothing there.
    requestPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        isGranted -> {
          // The current page index picks the URL, e.g. the second page downloads photoUrls[1].
          final String fileUrl = photoUrls[binding.viewPager.getCurrentItem()];

          final int itemId = item.getItemId();
          if (itemId == R.id.action_share) {
            saveImageToGallery(fileUrl, true);
          } else if (itemId == R.id.action_save) {
            saveImageToGallery(fileUrl, false);
          }
        }
    );

    return true;
  }

  /**
   * Builds the progress sheet first so the saver's callbacks and the cancel button all act on the
   * same dialog.
   */
  private void saveImageToGallery(final String url, final boolean shareAfterSaving) {
    final ProgressBottomSheetDialog dialog
        = ProgressBottomSheetDialog.newBuilder(this)
        .setTitle(R.string.downloading)
        .setMessage(shareAfterSaving ? R.string.share_file_available_after_download : R.string.please_wait)
        .setOnClickCancelButtonClickListener(dialog1 -> ChatAttachmentSaver.cancel(url))
        .build();

    ChatAttachmentSaver.saveImage(
        getApplicationContext(),
        url,
        new ChatAttachmentSaver.Listener() {

          @Override
          public void onPreExecuteSave() {
            // The sheet appears only when the saver reports that saving is starting.
            dialog.show(getSupportFragmentManager(), "ProgressBottomSheetDialog");
          }

          @Override
          public void onSaveProgressUpdate(final int progress) {
            dialog.setProgress(progress);
          }

          @Override
          public void onSaved(final File file) {
            // Dismissing only when the sheet is attached avoids acting on a dialog that was never
            // shown.
            if (dialog.isAdded()) dialog.dismiss();

            if (shareAfterSaving) {
              ShareUtil.getInstance()
                  .setChooserTitle(getString(R.string.share_via))
                  .share(ImagePagerActivity.this, file, "image/*");
            } else {
              showShortToast(R.string.toast_saved);
            }
          }

          @Override
          public void onSaveFailed(final Throwable throwable) {
            FileLog.e(throwable);
            dialog.dismiss();
            // The failure message matches the action the user picked.
            showShortToast(shareAfterSaving ? R.string.toast_share_failed : R.string.toast_save_failed);
          }
        }
    );
  }

  /**
   * This screen takes nothing from the dependency component.
   */
  @Override
  protected void setupComponent(final AlchemyComponent appComponent) {

  }

  /**
   * One page per URL, and each page is a full-size zoomable image view.
   */
  private static class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private final String[] photoUrls;

    public ImageAdapter(final String[] photoUrls) {
      this.photoUrls = photoUrls;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
      // Built in code rather than inflated, and sized to fill the page.
      final BigImageView previewView = new BigImageView(parent.getContext());

      previewView.setLayoutParams(
          new RecyclerView.LayoutParams(
              RecyclerView.LayoutParams.MATCH_PARENT,
              RecyclerView.LayoutParams.MATCH_PARENT
          )
      );
      previewView.setInitScaleType(3);
      previewView.setThumbnailScaleType(ImageView.ScaleType.FIT_CENTER);
      previewView.setOptimizeDisplay(true);
      // Images in these views are drawn through Fresco-backed views.
      previewView.setImageViewFactory(new FrescoImageViewFactory());

      return new ViewHolder(previewView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
      // Each bind loads the URL for its position, so a recycled view gets the new page's image.
      holder.preview.showImage(Uri.parse(photoUrls[position]));
    }

    @Override
    public int getItemCount() {
      return photoUrls.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
      private final BigImageView preview;

      ViewHolder(@NonNull final BigImageView itemView) {
        super(itemView);
        preview = itemView;
      }
    }
  }
}
