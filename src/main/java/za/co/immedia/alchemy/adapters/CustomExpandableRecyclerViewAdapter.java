/*
 * Maps RecyclerView's flat positions to groups and children through an ExpandableList, which
 * counts a group's children only while that group is expanded. Each bind and each view-type query
 * unflattens the flat position into an ExpandableListPosition, uses it, then recycles it. A group
 * click goes from the group holder to onGroupClick and into the ExpandCollapseController. The
 * controller updates the expanded state and calls back onGroupExpanded or onGroupCollapsed, which
 * tell RecyclerView which child rows were inserted or removed.
 */
package za.co.immedia.alchemy.adapters;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.ExpandCollapseController;
import com.thoughtbot.expandablerecyclerview.listeners.ExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * thoughtbot's multi-type expandable adapter on AndroidX's RecyclerView: a flat list of group rows, each
 * followed by its children while it is expanded, with view types of the subclass's choosing. Its groups can
 * be replaced in place ({@link #getGroups()}, then {@link #notifyGroupDataChanged()}).
 */
public abstract class CustomExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseListener, OnGroupClickListener {

    /**
     * Shared with the controller, which reads and changes its expanded indexes; subclasses read
     * the groups through it.
     */
    protected final ExpandableList expandableList;
    private final ExpandCollapseController expandCollapseController;

    public CustomExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        expandableList = new ExpandableList(groups);
        expandCollapseController = new ExpandCollapseController(expandableList, this);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    /**
     * A subclass that returns its own view types here or in getChildViewType must also override
     * isGroup and isChild so that each type is recognised; otherwise onCreateViewHolder throws.
     */
    public int getGroupViewType(int flatPosition, ExpandableGroup group) {
        return ExpandableListPosition.GROUP;
    }

    public int getChildViewType(int flatPosition, ExpandableGroup group, int childIndex) {
        return ExpandableListPosition.CHILD;
    }

    public boolean isGroup(int viewType) {
        return viewType == ExpandableListPosition.GROUP;
    }

    public boolean isChild(int viewType) {
        return viewType == ExpandableListPosition.CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isGroup(viewType)) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            // Without this listener, a tap on a group row would not reach toggleGroup.
            holder.setOnGroupClickListener(this);
            return holder;
        }
        if (isChild(viewType)) {
            return onCreateChildViewHolder(parent, viewType);
        }
        // Reached when isGroup and isChild both reject the view type.
        throw new IllegalArgumentException("viewType is not valid");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExpandableListPosition listPosition = expandableList.getUnflattenedPosition(position);
        ExpandableGroup group = expandableList.getExpandableGroup(listPosition);
        // The view type is asked for again so that a subclass's own types are routed here the same
        // way they were when the holder was created.
        int viewType = getItemViewType(position);
        if (isGroup(viewType)) {
            onBindGroupViewHolder((GVH) holder, position, group);
            // Expand or collapse is applied on every bind so that a recycled group holder shows
            // the state of the group it now holds.
            if (isGroupExpanded(group)) {
                ((GVH) holder).expand();
            } else {
                ((GVH) holder).collapse();
            }
        } else if (isChild(viewType)) {
            onBindChildViewHolder((CVH) holder, position, group, listPosition.childPos);
        }
        // The position object goes back to its pool and must not be used after this call.
        listPosition.recycle();
    }

    @Override
    public int getItemCount() {
        return expandableList.getVisibleItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        ExpandableListPosition listPosition = expandableList.getUnflattenedPosition(position);
        ExpandableGroup group = expandableList.getExpandableGroup(listPosition);
        int viewType = listPosition.type == ExpandableListPosition.GROUP
                ? getGroupViewType(position, group)
                : getChildViewType(position, group, listPosition.childPos);
        listPosition.recycle();
        return viewType;
    }

    /** The group's children were shown: they take the flat positions from positionStart on. */
    @Override
    public void onGroupExpanded(int positionStart, int itemCount) {
        // positionStart - 1 is the group row itself, just above its first child, so its indicator
        // is rebound. Example: a group at flat position 3 with two children expands with
        // positionStart 4 and itemCount 2; row 3 changes and rows 4 and 5 are inserted.
        notifyItemChanged(positionStart - 1);
        // A group with no children changes only its own row.
        if (itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public void onGroupCollapsed(int positionStart, int itemCount) {
        notifyItemChanged(positionStart - 1);
        if (itemCount > 0) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    /** A group row was clicked: toggles the group; answers whether it was expanded before. */
    @Override
    public boolean onGroupClick(int flatPosition) {
        return toggleGroup(flatPosition);
    }

    /**
     * Returns the controller's toggle result for the group at that flat position.
     */
    public boolean toggleGroup(int flatPosition) {
        return expandCollapseController.toggleGroup(flatPosition);
    }

    public boolean isGroupExpanded(int flatPosition) {
        return expandCollapseController.isGroupExpanded(flatPosition);
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        return expandCollapseController.isGroupExpanded(group);
    }

    /** The adapter's own list of groups, to be changed in place. */
    @SuppressWarnings("unchecked")
    public List<ExpandableGroup> getGroups() {
        // Returns expandableList.groups itself, not a copy, so writes change what the adapter
        // displays.
        return (List<ExpandableGroup>) expandableList.groups;
    }

    /** The groups were replaced: each starts collapsed again. */
    public void notifyGroupDataChanged() {
        // Replaces the expanded set, so every group then reports as collapsed. This method sends
        // no RecyclerView notification of its own.
        expandableList.expandedGroupIndexes = new SparseBooleanArray();
    }
}
