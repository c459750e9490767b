/*
 * Binds one web or file mix item to a list row. with() fills each view from the model, drawing
 * text from MixContentUtil and using helpers inherited from MixViewHolder for the timestamp,
 * read-more, like, tags and download indicator. The icon is chosen by content type: "Web" items
 * load a thumbnail URL, and other items get a drawable picked from the content's MIME type. The
 * remaining overrides let the owning adapter change the like state and attach click listeners.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemMixWebFileBinding
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.utils.DocumentFileType
import za.co.immedia.alchemy.utils.FileType
import za.co.immedia.alchemy.utils.FileTypeHelper

/**
 * Mix item view holder for Web and File content.
 */
class MixWebFileViewHolder(private val binding: ListItemMixWebFileBinding) : MixViewHolder(
    binding
) {

    /**
     * Taken once from the row's root view and reused for the string lookups and drawable loads in
     * with() and setupIconImageView().
     */
    private val context: Context

    init {
        context = binding.root.context
    }

    override fun with(model: MixContentModel) {
        binding.headerTitleTextView.text = MixContentUtil.getTitle(context, model)
        binding.descriptionTextView.text = MixContentUtil.getDescription(context, model)

        // Both branches set visibility, so a reused row never keeps the previous item's sponsored
        // or premium tag.
        if (model.sponsored) {
            binding.sponsoredTag.visibility = View.VISIBLE
        } else {
            binding.sponsoredTag.visibility = View.GONE
        }

        if (model.premium) {
            binding.premiumTag.visibility = View.VISIBLE
        } else {
            binding.premiumTag.visibility = View.GONE
        }

        //icon
        setupIconImageView(model)

        //timestamp
        setTimestamp(model, binding.timestampTextView)

        //description
        setupDescriptionReadMore(binding.descriptionTextView, binding.readMoreView, model)


        //like
        setLiked(binding.likeButton, model.liked)

        setTags(binding.tagContainer, MixContentUtil.getTags(model))

        setupDownloadIndicator(
            binding.downloadIndicator,
            model
        )
    }

    private fun setupIconImageView(model: MixContentModel) {
        // The match is exact and case-sensitive, so any other contentType, including null, takes
        // the file path.
        if ("Web" == model.contentType) {
            setThumbnail(
                binding.iconImageView,
                MixContentUtil.getThumbnailUrl(model)
            )
        } else {
            val content = MixContentUtil.getContent(model)
            // Missing content, a null MIME type, or a non-document file type all fall through to
            // the unknown-file icon.
            if (content?.mimeType != null && FileType.DOCUMENT == FileTypeHelper.getType(content.mimeType!!)) {
                val type = DocumentFileType.getType(content.mimeType!!)
                if (type != null) {
                    binding.iconImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, type.icon
                        )
                    )
                }
            } else {
                binding.iconImageView.setImageDrawable(
                    ContextCompat.getDrawable(context,
                        R.drawable.ic_file_unkown
                    ))
            }
        }
    }

    override fun showLikeButton(show: Boolean) {
        // INVISIBLE keeps the button's space in the layout, so hiding it does not shift the other
        // views in the row.
        binding.likeButton.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun setLiked(liked: Boolean) {
        setLiked(binding.likeButton, liked)
    }

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
        binding.optionsButton.setOnClickListener(listener)
    }

    override fun setOnClickLikeListener(listener: View.OnClickListener) {
        binding.likeButton.setOnClickListener(listener)
    }

    fun setHeaderClickListener(listener: View.OnClickListener) {
        binding.header.setOnClickListener(listener)
    }
}
