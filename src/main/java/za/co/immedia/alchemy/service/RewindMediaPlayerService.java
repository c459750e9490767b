package za.co.immedia.alchemy.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * The service that plays the live and rewind streams while the app is in the background; the playback bar
 * binds to it through {@link MediaPlayerServiceBinder}.
 */
public class RewindMediaPlayerService extends Service {

    private final IBinder binder = new MediaPlayerServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class MediaPlayerServiceBinder extends Binder {
        public RewindMediaPlayerService getService() {
            return RewindMediaPlayerService.this;
        }
    }
}
