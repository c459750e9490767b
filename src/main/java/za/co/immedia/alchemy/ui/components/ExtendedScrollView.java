/*
 * A ScrollView that runs EdgeEffectUtil's edge-effect color setup on itself as it is built,
 * whichever constructor creates it.
 */
package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import za.co.immedia.alchemy.utils.ui.EdgeEffectUtil;

public class ExtendedScrollView extends ScrollView {
    public ExtendedScrollView(Context context) {
        super(context);
        // The call is repeated in each constructor because a view created from code or from XML
        // may arrive through any one of the three.
        EdgeEffectUtil.setScrollViewEdgeEffectColor(this);
    }

    public ExtendedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EdgeEffectUtil.setScrollViewEdgeEffectColor(this);
    }

    public ExtendedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EdgeEffectUtil.setScrollViewEdgeEffectColor(this);
    }
}
