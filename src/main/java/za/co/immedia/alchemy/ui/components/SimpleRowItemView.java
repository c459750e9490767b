/*
 * A clickable FrameLayout row that inflates a title and a divider, reading both from XML
 * attributes and exposing setters for use from code. setEnabled passes the enabled state on to the
 * title so it can change its appearance.
 */
package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.SimpleRowItemViewBinding;

public class SimpleRowItemView extends FrameLayout {

    private SimpleRowItemViewBinding binding;

    public SimpleRowItemView(Context context) {
        super(context);
        init(context, null);
    }

    public SimpleRowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SimpleRowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = SimpleRowItemViewBinding.inflate(inflater, this, true);

        setBackground(ContextCompat.getDrawable(context, R.drawable.selectable_background));

        // Clickable and focusable, so the row takes taps and the selectable background can show
        // its pressed and focused states.
        setClickable(true);
        setFocusable(true);

        // A row created in code has no title and keeps the divider visibility from the inflated
        // layout.
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleRowItemView);

        String title = a.getString(R.styleable.SimpleRowItemView_title);
        setTitle(title);

        // The divider is shown when the attribute is absent.
        boolean showDivider = a.getBoolean(R.styleable.SimpleRowItemView_showDivider, true);
        showDivider(showDivider);



        a.recycle();
    }

    public void setTitle(String title){
        binding.titleTextView.setText(title);
    }

    public void showDivider(boolean showDivider){
        binding.divider.setVisibility(showDivider ? VISIBLE : GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The title's enabled state is updated so a disabled row can look disabled; the parent's
        // flag alone does not reach it.
        binding.titleTextView.setEnabled(enabled);
    }
}
