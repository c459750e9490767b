/*
 * Shows a list of actions in a bottom sheet built with the Builder. The Builder collects title,
 * icon and lambda triples, hands the list to a new sheet and shows it under TAG. The adapter then
 * binds one row per action. The list lives only in the instance, so a sheet the system recreates
 * closes itself.
 */
package za.co.immedia.alchemy.ui.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import za.co.immedia.alchemy.databinding.BottomSheetActionsBinding
import za.co.immedia.alchemy.databinding.ListItemActionBinding

/** A bottom sheet of actions (icon and title); tapping one closes the sheet and runs it. */
class ActionsBottomSheetDialog : BottomSheetDialogFragment() {

    private class Action(@StringRes val title: Int, @DrawableRes val icon: Int, val run: () -> Unit)

    /**
     * Builder.show sets this before the fragment is shown; in a recreated instance it stays empty,
     * and onCreate dismisses that instance.
     */
    private var actions: List<Action> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Actions are lambdas and cannot be kept across recreation; close the sheet rather than show it empty.
        if (savedInstanceState != null && actions.isEmpty()) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetActionsBinding.inflate(inflater, container, false)
        binding.recyclerView.adapter = ActionAdapter()
        return binding.root
    }

    private inner class ActionAdapter : RecyclerView.Adapter<ActionAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ListItemActionBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ListItemActionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val action = actions[position]
            holder.binding.root.setText(action.title)
            holder.binding.root.setCompoundDrawablesRelativeWithIntrinsicBounds(action.icon, 0, 0, 0)
            holder.binding.root.setOnClickListener {
                dismiss()
                action.run()
            }
        }

        override fun getItemCount() = actions.size
    }

    class Builder(private val activity: FragmentActivity) {
        private val actions = ArrayList<Action>()

        /** Adds an action; one whose [show] is false is left out. */
        @JvmOverloads
        fun add(@StringRes title: Int, @DrawableRes icon: Int, show: Boolean = true, action: () -> Unit): Builder {
            // The rows appear in the order of the add calls.
            if (show) actions.add(Action(title, icon, action))
            return this
        }

        fun show() {
            val dialog = ActionsBottomSheetDialog()
            // The sheet gets the Builder's own list, not a copy.
            dialog.actions = actions
            // The sheet is shown on the activity's fragment manager under TAG, and can be looked
            // up there by that tag.
            dialog.show(activity.supportFragmentManager, TAG)
        }
    }

    companion object {
        const val TAG = "ActionsBottomSheetDialog"

        /**
         * JvmStatic lets Java call ActionsBottomSheetDialog.newBuilder(activity) directly.
         * Together with JvmOverloads on add, it also lets Java callers leave out show.
         */
        @JvmStatic
        fun newBuilder(activity: FragmentActivity): Builder = Builder(activity)
    }
}
