/*
 * A FrameLayout row that inflates a toggle and a divider, reading the title, the checked state and
 * the divider visibility from XML attributes. The public setters forward to the bound views, so
 * they can also be called from code. setEnabled passes the enabled state on to the toggle.
 */
package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.SimpleRowItemSwitchViewBinding;

public class SimpleRowItemSwitchView extends FrameLayout {

    private SimpleRowItemSwitchViewBinding binding;

    public SimpleRowItemSwitchView(Context context) {
        super(context);
        init(context, null);
    }

    public SimpleRowItemSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SimpleRowItemSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = SimpleRowItemSwitchViewBinding.inflate(inflater, this, true);

        // The background is set before the attrs check, so rows created in code also get the
        // selectable background.
        setBackground(ContextCompat.getDrawable(context, R.drawable.selectable_background));

        // A row created in code has no title, stays unchecked and keeps the divider visibility
        // from the inflated layout.
        if (attrs == null) {
            return;
        }

        // The TypedArray must be released with recycle() once the values have been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleRowItemSwitchView);

        String title = a.getString(R.styleable.SimpleRowItemSwitchView_rs_title);
        setTitle(title);

        // The initial checked state is applied here, before any listener can be attached, so it
        // does not trigger setOnCheckedChangedListener callbacks.
        boolean checked = a.getBoolean(R.styleable.SimpleRowItemSwitchView_rs_checked, false);
        setChecked(checked);

        // The divider is shown when the attribute is absent.
        boolean showDivider = a.getBoolean(R.styleable.SimpleRowItemSwitchView_rs_showDivider, true);
        showDivider(showDivider);



        a.recycle();
    }

    public void setTitle(String title){
        binding.toggle.setText(title);
    }

    public void setChecked(boolean isChecked){
        binding.toggle.setChecked(isChecked);
    }

    /**
     * The listener also fires when setChecked changes the state from code.
     */
    public void setOnCheckedChangedListener(CompoundButton.OnCheckedChangeListener listener){
        binding.toggle.setOnCheckedChangeListener(listener);
    }

    public void showDivider(boolean showDivider){
        binding.divider.setVisibility(showDivider ? VISIBLE : GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling the FrameLayout does not disable its children, so the toggle is updated as
        // well.
        super.setEnabled(enabled);
        binding.toggle.setEnabled(enabled);
    }
}
