/*
 * Shows a full-screen bottom sheet where the user drills down through mix categories, two levels
 * deep, and reports the chosen leaf to a listener. A Builder collects cancelability, an optional
 * preloaded list and the listener into a Params object, which newInstance assigns directly to the
 * fragment. Preloaded non-empty categories are shown at once; otherwise the view model fetches
 * them and the listener also receives the result. Picking a child with children pushes a second
 * list onto the child back stack, which the back button pops before dismissing the sheet.
 */
package za.co.immedia.alchemy.mix.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialog

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.BottomSheetMixCategoriesBinding
import za.co.immedia.alchemy.mix.listeners.MixCategoryActionListener
import za.co.immedia.alchemy.mix.ui.MixCategoryChildListFragment
import za.co.immedia.alchemy.mix.viewmodels.MixContentViewModel
import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel
import za.co.immedia.alchemy.ui.bottomsheets.FullScreenBottomSheetFragmentDialog

class MixCategoriesBottomSheet : FullScreenBottomSheetFragmentDialog() {

    private lateinit var binding: BottomSheetMixCategoriesBinding
    private lateinit var params: Params

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // popBackStackImmediate returns true only when an entry was popped, so back from a
        // second-level list returns to the first list, and only an empty child back stack
        // dismisses the sheet.
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                // Check if we are on the first fragment
                if (childFragmentManager.popBackStackImmediate()) {
                    return
                }

                // Close bottom sheet for the first fragment
                dismiss()
            }
        }

        dialog.setOnShowListener { setupHeight(dialog) }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener cannot be kept across recreation; close the sheet rather than show it without one.
        if (!::params.isInitialized) {
            // A default Params is assigned before dismissing so that the isCancelable read below
            // and the later params reads in onViewCreated do not hit an uninitialized lateinit
            // property.
            params = Params()
            dismiss()
        }
        isCancelable = params.cancelable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetMixCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { dismiss() }

        val viewModel = ViewModelProvider(this)[MixContentViewModel::class.java]
        // Fetched data is passed with remote set to true so the listener receives it; the
        // preloaded list below passes false, so the caller's own data is not reported back.
        viewModel.categoriesData.observe(viewLifecycleOwner) { models: List<CategoriesDataModel> ->
            onGetCategoriesResponse(models, true)
        }

        // A null or empty preloaded list falls through to a fetch; a non-empty one returns early
        // and skips the fetch.
        params.categories?.let { categories ->
            if (categories.isNotEmpty()) {
                onGetCategoriesResponse(categories, false)
                return
            }
        }

        viewModel.getCategories()
    }

    private fun onGetCategoriesResponse(models: List<CategoriesDataModel>?, remote: Boolean) {
        // A null list leaves the skeleton visible. An empty list shows the empty view, and in both
        // the empty and non-empty cases the skeleton is hidden.
        if (models == null) {
            return
        }

        if(remote){
            params.listener?.onCategoriesRetrieved(models)
        }

        if (models.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            // Only the first model is used as the top level. For example, with models [A, B], the
            // sheet lists A's children under A's title, and B is never shown.
            val topLevelCategory = models[0]

            val fragment = MixCategoryChildListFragment
                .newInstance(
                    topLevelCategory.title,
                    topLevelCategory.id,
                    topLevelCategory.children,
                    this@MixCategoriesBottomSheet
                ) { child ->
                    val id = child.id
                    val parentCategoryTitle = child.title
                    // A child with no children is a leaf, so it is reported straight away instead
                    // of opening a deeper list.
                    if (child.children.isNullOrEmpty()) {
                        // End of recursion
                        dismiss()
                        this.params.listener?.onCategorySelected(parentCategoryTitle, id)
                        return@newInstance
                    }

                    val childFragment = MixCategoryChildListFragment.newInstance(
                        parentCategoryTitle,
                        id,
                        child.children,
                        this@MixCategoriesBottomSheet
                    ) { (_, childId, _, _, title) ->
                        // End of recursion
                        dismiss()
                        this.params.listener?.onCategorySelected(title, childId)
                    }

                    loadFragment(childFragment)
                }

            val ft = childFragmentManager.beginTransaction()
            // The first level is added without a back stack entry, which makes it the root that
            // back-press dismisses from.
            ft.replace(R.id.frame_container, fragment).commit()
        }

        binding.skeletonLayout.visibility = View.GONE
    }

    fun loadFragment(fragment: Fragment) {
        // Every deeper list is added to the back stack with fade animations for both entering and
        // popping.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.fade_in,
                R.animator.fade_out,
                R.animator.fade_in,
                R.animator.fade_out
            )
            .replace(R.id.frame_container, fragment).addToBackStack(null).commit()
    }

    /**
     * Params lives only in this instance and is not saved in the fragment's state, which is why
     * onCreate dismisses when it is missing.
     */
    private class Params {
        var cancelable: Boolean = false
        var listener: MixCategoryActionListener? = null
        var categories: List<CategoriesDataModel>? = null
    }

    class Builder(private val activity: AppCompatActivity) {
        private val params = Params()

        fun setCancelable(cancelable: Boolean): Builder {
            params.cancelable = cancelable
            return this
        }

        fun setCategories(categories: List<CategoriesDataModel>): Builder{
            params.categories = categories
            return this
        }

        fun setCategorySelectedListener(listener: MixCategoryActionListener): Builder {
            this.params.listener = listener
            return this
        }

        fun show() {
            // Each call creates a new sheet that shares this builder's single Params object.
            val fragment = newInstance(this.params)
            fragment.show(activity.supportFragmentManager, TAG)
        }
    }

    companion object {
        private const val TAG = "MixCategoriesBottomSheet"

        @JvmStatic
        fun newBuilder(activity: AppCompatActivity): Builder {
            return Builder(activity)
        }

        private fun newInstance(params: Params): MixCategoriesBottomSheet {
            val fragment = MixCategoriesBottomSheet()
            fragment.params = params
            return fragment
        }
    }
}
