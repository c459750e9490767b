/*
 * Gives each popup window the analytics tracker; injection happens inside the base constructor.
 */
package za.co.immedia.alchemy.ui.base;

import android.content.Context;
import android.widget.PopupWindow;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * Base of the app's popup windows; a subclass injects itself through {@link #setupComponent(AlchemyComponent)}.
 */
public abstract class BasePopupWindow extends PopupWindow {

    @Inject
    public AnalyticsTracker analyticsTracker;

    public BasePopupWindow(Context context) {
        super(context);
        // The subclass override runs before the subclass' own field initializers and constructor
        // body, so it must not rely on them.
        setupComponent(App.getInstance().getComponent());
    }

    protected abstract void setupComponent(AlchemyComponent appComponent);
}
