// Stand-in for flipboard's BottomSheetLayout, which no registry serves here: flipboard bottomsheet is not served: a plain frame.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
