/*
 * Binds trending mix content to list rows that show a thumbnail, a title and, for media items, a
 * play icon. onBindViewHolder passes each model to ViewHolder.with, which fills the views from the
 * content that MixContentUtil.getContent extracts. It also sets a row click that forwards the
 * model to the listener.
 */
package za.co.immedia.alchemy.mix.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemMixTrendingBinding
import za.co.immedia.alchemy.mix.listeners.MixContentTrendItemActionListener
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

class MixTrendAdapter(
    private val models: List<MixContentModel>,
    private val listener: MixContentTrendItemActionListener) :
    RecyclerView.Adapter<MixTrendAdapter.ViewHolder>() {

    class ViewHolder(internal val binding: ListItemMixTrendingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context

        internal fun with(model: MixContentModel) {
            setThumbnail(model)
            setTitle(model)
            setContentType(model.contentType)
        }

        private fun setTitle(model: MixContentModel) {
            MixContentUtil.getContent(model)?.let { content ->
                val title = content.title?.trim { it <= ' ' } ?: context.getString(R.string.untitled)
                binding.titleTextView.text = title
            }
        }

        private fun setThumbnail(model: MixContentModel) {
            // The same drawable is used as Glide's loading placeholder, as its error image, and as
            // the fallback when the model has no image.
            val placeholder = ContextCompat.getDrawable(context, R.drawable.bg_placeholder)
            // image is null only when getContent or its image is null, because the Glide chain
            // otherwise returns its target.
            val image = MixContentUtil.getContent(model)?.image?.let { image ->

                Glide.with(context)
                    .load(image.thumbnail)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .centerCrop()
                    .into(binding.thumbnailImageView)
            }

            // Without this, a recycled row would keep the previous item's thumbnail.
            if (image == null) binding.thumbnailImageView.setImageDrawable(placeholder)
        }

        private fun setContentType(contentType: String?) {
            // Matching is exact and case-sensitive, so only "Video" and "Audio" show the icon; a
            // null type falls to the else branch.
            when (contentType) {
                "Video", "Audio" -> {
                    binding.playIcon.visibility = View.VISIBLE
                }
                else -> {
                    // Recycled views must not keep the play icon of a previous item
                    binding.playIcon.visibility = View.GONE
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ListItemMixTrendingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = models[position]
        holder.with(model)
        // The listener is reset on every bind, so a recycled row reports its current model.
        holder.binding.root.setOnClickListener { listener.onClickTrendingItem(model) }
    }

    override fun getItemCount() = models.size
}
