/*
 * Stores the AboutView given to its constructor and adds no behaviour, because AboutPresenter
 * declares no methods.
 */
package za.co.immedia.alchemy.ui.about;

import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.about.interfaces.AboutView;

public class AboutPresenterImpl implements AboutPresenter {

    private AboutView mAboutView;


    public AboutPresenterImpl(AboutView aboutView) {

        mAboutView = aboutView;

    }


}
