package za.co.immedia.alchemy.ui.chat.bottomsheet

import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.databinding.GridItemReactionOptionBinding

/** A reaction of the message options' reaction row. */
class ViewHolder(val binding: GridItemReactionOptionBinding) : RecyclerView.ViewHolder(binding.root)
