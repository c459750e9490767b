/*
 * Supplies the About screen's view, which is fixed at construction, and a presenter built around
 * whatever view the graph provides.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import za.co.immedia.alchemy.ui.about.AboutPresenterImpl;
import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.about.interfaces.AboutView;

@dagger.Module
public class AboutModule {

    private final AboutView mAboutView;

    public AboutModule(AboutView aboutView) {
        mAboutView = aboutView;
    }

    @Provides
    AboutView providesAboutView() {
        return mAboutView;
    }

    /**
     * Each call builds a new presenter; nothing here keeps it.
     */
    @Provides
    AboutPresenter providesAboutPresenter(AboutView aboutView) {
        return new AboutPresenterImpl(aboutView);
    }
}
