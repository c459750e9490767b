/*
 * Shows a list of tag strings as checkable tag views, with at most one tag checked at a time. The
 * adapter tracks the checked row in selectedTagPosition. Clicking a tag toggles it, rebinds the
 * previously checked row so that row clears, and reports the new state to the listener.
 */
package za.co.immedia.alchemy.mix.ui.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.mix.listeners.MixTagCheckChangeListener
import za.co.immedia.alchemy.mix.ui.components.MixTagView

class MixTagAdapter(
    private val tags: List<String>,
    private val showEndIcon: Boolean,
    private val listener: MixTagCheckChangeListener
) : RecyclerView.Adapter<MixTagAdapter.ViewHolder>() {

    /**
     * This is -1 when no tag is checked; a row binds as checked only when its position equals this
     * value.
     */
    var selectedTagPosition = DEFAULT_SELECTED_TAG_POSITION

    class ViewHolder(internal val tagView: MixTagView) : RecyclerView.ViewHolder(tagView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = MixTagView(parent.context)
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = tags[position]

        with(holder) {
            tagView.showEndIcon(showEndIcon)
            tagView.text = tag
            tagView.isChecked = position == selectedTagPosition

            tagView.setOnClickListener {
                // Rebinding the old row unchecks it, because its position no longer matches once
                // selectedTagPosition changes below.
                if(selectedTagPosition != DEFAULT_SELECTED_TAG_POSITION) {
                    notifyItemChanged(selectedTagPosition)
                }

                val isChecked = !holder.tagView.isChecked
                // Clicking a checked tag unchecks it and resets the selection to -1, so tapping
                // row 2 twice leaves nothing selected.
                selectedTagPosition = if (isChecked) position else DEFAULT_SELECTED_TAG_POSITION
                holder.tagView.isChecked = isChecked

                listener.onTagCheckChanged(tag, isChecked)
            }
        }
    }

    override fun getItemCount() = tags.size

    companion object {
        const val DEFAULT_SELECTED_TAG_POSITION = -1
    }
}
