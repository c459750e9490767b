/*
 * Builds one page of a category sheet in code: a header row with the parent title over a list of
 * child categories. A chevron and a back action appear on the header only when the sheet's child
 * fragment manager has a back-stack entry. Tapping a child hands it to the callback given to
 * newInstance, which decides what happens next.
 */
package za.co.immedia.alchemy.mix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.databinding.ListItemMixCategoryBinding
import za.co.immedia.alchemy.databinding.MixCategoryViewBinding
import za.co.immedia.alchemy.mix.ui.bottomsheets.MixCategoriesBottomSheet
import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView

/**
 * One level of the category sheet: the parent category's title (with a back arrow below the top level) over
 * its children; a child with children of its own shows a chevron.
 */
class MixCategoryChildListFragment : Fragment() {

    /**
     * All five fields are set by newInstance, not kept in the arguments bundle; a fragment made
     * any other way shows an empty title and list.
     */
    private var parentCategoryTitle = ""
    private var categoryId = ""
    private var children: List<CategoriesDataModel> = emptyList()
    private var bottomSheet: MixCategoriesBottomSheet? = null
    private var onChildSelected: ((CategoriesDataModel) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.tag = categoryId

        val header = MixCategoryViewBinding.inflate(inflater, root, true)
        header.titleTextView.text = parentCategoryTitle
        val sheet = bottomSheet
        // Read once when the view is made; a back-stack entry added or popped later does not
        // change it.
        val nested = sheet != null && sheet.childFragmentManager.backStackEntryCount > 0
        header.chevron.visibility = if (nested) View.VISIBLE else View.GONE
        if (nested) {
            // nested implies a non-null sheet, so the !! cannot throw; one entry is popped from
            // the sheet's child back stack.
            header.root.setOnClickListener { sheet!!.childFragmentManager.popBackStack() }
        }

        val list = RecyclerListView(context)
        list.adapter = ChildAdapter()
        // MATCH_PARENT height under the header lets the list take the space left below it.
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return root
    }

    private inner class ChildAdapter : RecyclerView.Adapter<ChildAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ListItemMixCategoryBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ListItemMixCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val child = children[position]
            holder.binding.titleTextView.text = child.title
            /**
             * The chevron marks a child with children of its own; null and empty both hide it.
             */
            holder.binding.chevron.visibility = if (child.children.isNullOrEmpty()) View.GONE else View.VISIBLE
            /**
             * With no callback set, taps do nothing.
             */
            holder.binding.root.setOnClickListener { onChildSelected?.invoke(child) }
        }

        override fun getItemCount() = children.size
    }

    companion object {

        @JvmStatic
        fun newInstance(
            parentCategoryTitle: String,
            id: String,
            children: List<CategoriesDataModel>?,
            bottomSheet: MixCategoriesBottomSheet,
            onChildSelected: (CategoriesDataModel) -> Unit
        ): MixCategoryChildListFragment {
            val fragment = MixCategoryChildListFragment()
            fragment.parentCategoryTitle = parentCategoryTitle
            fragment.categoryId = id
            // A null list becomes empty, so the adapter shows zero rows.
            fragment.children = children ?: emptyList()
            fragment.bottomSheet = bottomSheet
            fragment.onChildSelected = onChildSelected
            return fragment
        }
    }
}
