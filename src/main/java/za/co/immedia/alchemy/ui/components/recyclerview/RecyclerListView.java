/*
 * Keeps an empty view, and optionally the list's own visibility, in step with the adapter's item
 * count. setAdapter moves a data observer from the old adapter to the new one; that observer
 * rechecks after full changes, inserts and removals, and each setter rechecks without animation.
 * checkIfEmpty decides what to show, and showEmptyView changes the empty view only when its state
 * really changes, fading it and possibly scaling it. hiddenByEmptyView records that this class
 * changed the list's visibility, so the list is made visible again when the empty view or adapter
 * is removed or hiding is turned off.
 */
package za.co.immedia.alchemy.ui.components.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list: a {@link RecyclerView} that lays its items out one under the other unless it is given
 * another layout manager, and that can show an empty view while its adapter has no items.
 */
public class RecyclerListView extends RecyclerView {

    /**
     * Length of both the fade in and the fade out.
     */
    private static final long EMPTY_VIEW_ANIMATION_MS = 150;
    /** {@link #setAnimateEmptyView} type that scales the empty view as it fades; any other type only fades. */
    private static final int EMPTY_VIEW_ANIMATION_SCALE = 1;

    private View emptyView;
    /**
     * The last state applied, so repeated checks with no change do nothing; setEmptyView sets it
     * from the view's current visibility.
     */
    private boolean emptyViewShowing;
    private boolean hideIfEmpty;
    /**
     * True while the list's visibility was last changed by this class, so VISIBLE can be restored
     * when hiding no longer applies.
     */
    private boolean hiddenByEmptyView;
    private boolean animateEmptyView;
    private int emptyViewAnimationType;

    /**
     * Only full changes, inserts and removals are observed, and each of them rechecks with
     * animation allowed.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty(true);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty(true);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty(true);
        }
    };

    public RecyclerListView(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A layout manager already set by the superclass constructor from XML attributes is kept;
        // only otherwise is a vertical LinearLayoutManager added.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering from the old adapter stops a replaced adapter from driving the empty view.
        Adapter<?> oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Not animated, so a new adapter's state shows at once.
        checkIfEmpty(false);
    }

    /** The view shown instead of the items while the adapter has none. */
    public void setEmptyView(@Nullable View view) {
        // Setting the same view again does nothing, so an animation running on it is not
        // cancelled.
        if (emptyView == view) {
            return;
        }
        if (emptyView != null) {
            // Stopping a running fade on the outgoing view keeps its end action from making that
            // view GONE later.
            emptyView.animate().cancel();
        }
        emptyView = view;
        // The starting state is read from the view itself: a view laid out VISIBLE counts as
        // showing, and the check below hides it if items exist.
        emptyViewShowing = view != null && view.getVisibility() == VISIBLE;
        checkIfEmpty(false);
    }

    /** Whether the list itself turns invisible while the empty view shows. */
    public void setHideIfEmpty(boolean hideIfEmpty) {
        this.hideIfEmpty = hideIfEmpty;
        checkIfEmpty(false);
    }

    /**
     * Whether the empty view fades in and out when the items come and go; type 1 also scales it.
     */
    public void setAnimateEmptyView(boolean animate, int emptyViewAnimationType) {
        this.animateEmptyView = animate;
        this.emptyViewAnimationType = emptyViewAnimationType;
    }

    private void checkIfEmpty(boolean animated) {
        Adapter<?> adapter = getAdapter();
        // With no empty view or no adapter nothing is shown or hidden, apart from making visible
        // again a list this class had hidden.
        if (emptyView == null || adapter == null) {
            if (hiddenByEmptyView) {
                hiddenByEmptyView = false;
                setVisibility(VISIBLE);
            }
            return;
        }
        boolean empty = adapter.getItemCount() == 0;
        // Animation needs both a caller that asks for it (the observer) and
        // setAnimateEmptyView(true).
        showEmptyView(empty, animated && animateEmptyView);
        if (hideIfEmpty) {
            // INVISIBLE rather than GONE keeps the list's layout space.
            int visibility = empty ? INVISIBLE : VISIBLE;
            if (getVisibility() != visibility) {
                setVisibility(visibility);
                // Set only when this class actually changed the visibility.
                hiddenByEmptyView = true;
            }
        } else if (hiddenByEmptyView) {
            // Hiding was turned off after this class hid the list, so the list is made visible
            // again.
            hiddenByEmptyView = false;
            setVisibility(VISIBLE);
        }
    }

    private void showEmptyView(boolean show, boolean animated) {
        // Already in the requested state, so repeated notifications do not restart an animation.
        if (show == emptyViewShowing) {
            return;
        }
        emptyViewShowing = show;
        final View view = emptyView;
        // Cancelling first stops an unfinished hide from making the view GONE after it has just
        // been shown again.
        view.animate().cancel();
        if (!animated) {
            // Alpha and scale are reset in case an earlier animation was cancelled midway.
            resetEmptyView(view);
            view.setVisibility(show ? VISIBLE : GONE);
            return;
        }
        // Example: with type 1, showing runs from alpha 0 and scale 0.7 up to alpha 1 and scale 1
        // over 150 ms; hiding runs the reverse.
        float hiddenScale = emptyViewAnimationType == EMPTY_VIEW_ANIMATION_SCALE ? 0.7f : 1f;
        if (show) {
            view.setAlpha(0f);
            view.setScaleX(hiddenScale);
            view.setScaleY(hiddenScale);
            // The view becomes VISIBLE before the animation starts, so the fade in can be seen.
            view.setVisibility(VISIBLE);
            view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(EMPTY_VIEW_ANIMATION_MS);
        } else {
            view.animate().alpha(0f).scaleX(hiddenScale).scaleY(hiddenScale).setDuration(EMPTY_VIEW_ANIMATION_MS)
                    .withEndAction(() -> {
                        // The view is made GONE only once the fade out ends, then reset so that a
                        // later show without animation starts at full alpha and scale.
                        view.setVisibility(GONE);
                        resetEmptyView(view);
                    });
        }
    }

    private static void resetEmptyView(View view) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
