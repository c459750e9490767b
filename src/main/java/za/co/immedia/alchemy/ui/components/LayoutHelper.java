/*
 * Short aliases for the ViewGroup.LayoutParams size constants, for building layout params in code.
 */
package za.co.immedia.alchemy.ui.components;

import android.view.ViewGroup;

public class LayoutHelper {
    public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
}
