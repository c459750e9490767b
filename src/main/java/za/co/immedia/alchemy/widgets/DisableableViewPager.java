/*
 * Adds no behaviour to ViewPager; only the two-argument constructor that layout inflation uses is
 * declared.
 */
package za.co.immedia.alchemy.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The chat screen's pager. */
public class DisableableViewPager extends ViewPager {

    public DisableableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
