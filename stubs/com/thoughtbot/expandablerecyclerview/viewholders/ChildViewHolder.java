// Stand-in for com.thoughtbot:expandablerecyclerview's ChildViewHolder: the served release (1.0) is built on the
// old support library's RecyclerView; this one is the same class on AndroidX's.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row of one item of a group. */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
