package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.Provides;

import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsGateway;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

@dagger.Module
public class AlchemyGloballabsModule {

    public AlchemyGloballabsModule(Context context) {
    }

    @Provides
    GlobalLabsGateway providesGlobalLabsGateway(Context context) {
        return AlchemyModule.createGateway(new UrlHelper().getGlobalLabsUrl(), GlobalLabsGateway.class, null);
    }

    @Provides
    GlobalLabsAuthorizedGateway provideAlchemyAuthorizedGateway(Context context, SettingsHelper settingsHelper) {
        return AlchemyModule.createGateway(new UrlHelper().getGlobalLabsUrl(), GlobalLabsAuthorizedGateway.class, settingsHelper);
    }

    @Provides
    GlobalLabsNetworkManager providesGlobalLabsNetworkManager(Context context,
                                                              GlobalLabsGateway globalLabsGateway,
                                                              GlobalLabsAuthorizedGateway globalLabsAuthorizedGateway) {
        return new GlobalLabsNetworkManager(context, globalLabsGateway, globalLabsAuthorizedGateway);
    }
}
