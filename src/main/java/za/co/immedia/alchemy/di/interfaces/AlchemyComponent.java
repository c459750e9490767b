/*
 * Root Singleton-scoped component built from AlchemyModule alone. Each inject method fills the
 * injectable members of the object passed in, covering the App, base fragments, dialogs and
 * popups, services, helpers and several presenters. Other components in this package list it as a
 * dependency.
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.Context;

import com.hwangjr.rxbus.Bus;

import dagger.Component;

import javax.inject.Singleton;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.interactors.NewsInteractorImpl;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.service.RewindMediaPlayerService;
import za.co.immedia.alchemy.service.WebSocketService;
import za.co.immedia.alchemy.service.firebase.AlchemyFirebaseMessagingService;
import za.co.immedia.alchemy.service.firebase.AlchemyUpdatePushTokenService;
import za.co.immedia.alchemy.ui.base.BaseDialogFragment;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.base.BasePopupWindow;
import za.co.immedia.alchemy.ui.contact.PanicButtonPresenterImpl;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenterImpl;
import za.co.immedia.alchemy.ui.support.listeners.SupportPresenterImpl;
import za.co.immedia.alchemy.utils.PushMessageBuilder;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

/**
 * Singleton bindings in AlchemyModule get one instance per AlchemyComponent, so keeping a single
 * component instance keeps them shared across every target injected through it.
 */
@Singleton
@Component(
        modules = {AlchemyModule.class}
)
public interface AlchemyComponent {
    // Each overload is chosen by the argument's static type, so a subclass passed where its base
    // type is expected gets only the members of that base type and its supertypes injected.
    void inject(App app);

    void inject(BaseFragment baseFragment);

    void inject(PushMessageBuilder pushMessageBuilder);

    void inject(BaseDialogFragment baseDialogFragment);

    void inject(BasePopupWindow basePopupWindow);

    void inject(RewindMediaPlayerService rewindMediaPlayerService);

    void inject(UrlHelper urlHelper);

    void inject(Bus bus);

    void inject(AlchemyUpdatePushTokenService alchemyUpdatePushTokenService);

    void inject(Context context);

    void inject(AlchemyFirebaseMessagingService alchemyFirebaseMessagingService);

    void inject(NewsInteractorImpl newsInteractor);

    void inject(DialBoardPresenterImpl dialBoardPresenter);

    void inject(WebSocketService webSocketService);

    void inject(NetworkManager networkManager);

    void inject(PanicButtonPresenterImpl panicButtonPresenter);

    void inject(TenantConfigurationHelper tenantConfigurationHelper);

    void inject(SupportPresenterImpl supportPresenter);

    void inject(SettingsHelper settingsHelper);


}
