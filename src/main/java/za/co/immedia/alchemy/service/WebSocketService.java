/*
 * Keeps one WebSocket connection to the tenant's configured URL while the service exists and
 * passes server messages to the rest of the app as broadcast Intents. onCreate injects its
 * dependencies, registers a connectivity receiver and starts an asynchronous connect. The listener
 * reports the socket's open state in a status broadcast and sends the access token each time a
 * connection opens. Incoming text is parsed twice with Gson, first to read its type and then
 * against the concrete generic type that type selects, and the result is turned back into JSON as
 * an intent extra. The connectivity receiver and the listener share mWebSocket and
 * mWebSocketFactory: the socket is disconnected when the network drops and rebuilt when the
 * network returns and the socket is not open.
 */
package za.co.immedia.alchemy.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.DaggerAlchemyComponent;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.websocket.AccessTokenRequest;
import za.co.immedia.alchemy.models.websocket.base.BaseWebSocketResponse;
import za.co.immedia.alchemy.models.websocket.livestreamresponse.MultiStreamResponse;
import za.co.immedia.alchemy.utils.Utils;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

/**
 * This is the service class that will listen for network connection changes and initialize the web socket connection
 * and start the flow to receive data from the server and broadcast it to any
 * {@link android.content.BroadcastReceiver}s that are listening to the corresponding messages.
 */
public class WebSocketService extends Service {

    /**
     * Action of the broadcast sent for each incoming chat message; its payload sits under
     * EXTRA_CHAT_MESSAGE_RESPONSE as a JSON string of a ChatItemResponse.
     */
    public static final String ACTION_CHAT_MESSAGE_RECEIVED = "com.magic828.magic828" +
            ".service.WebSocketService.action.CHAT_MESSAGE_RECEIVED";

    /**
     * Action sent from the connect, connect error, disconnect and unexpected error callbacks;
     * EXTRA_WEB_SOCKET_CONNECTION_STATUS holds the boolean WebSocket.isOpen returned at that
     * moment.
     */
    public static final String ACTION_WEB_SOCKET_CONNECTION_STATUS = "com.magic828.magic828" +
            ".service.WebSocketService.action.CONNECTION_STATUS";

    public static final String EXTRA_WEB_SOCKET_CONNECTION_STATUS = "com.magic828.magic828" +
            ".service.WebSocketService.extra.CONNECTION_STATUS";

    public static final String EXTRA_CHAT_MESSAGE_RESPONSE = "com.magic828.magic828" +
            ".service.WebSocketService.extra.CHAT_MESSAGE_RESPONSE";

    /**
     * Action for live stream updates; EXTRA_LIVE_STREAM_RESPONSE holds a List of
     * MultiStreamResponse turned back into a JSON string, so receivers must parse it with a
     * matching list type.
     */
    public static final String ACTION_LIVE_STREAM_RECEIVED = "com.magic828.magic828" +
            ".service.WebSocketService.action.LIVE_STREAM_RECEIVED";

    public static final String EXTRA_LIVE_STREAM_RESPONSE = "com.magic828.magic828" +
            ".service.WebSocketService.extra.LIVE_STREAM_RESPONSE";

    /**
     * Returned from every onBind so bound clients reach this instance through getService.
     */
    private WebSocketServiceBinder mWebSocketServiceBinder;

    private NetworkStateChangeBroadcastReceiver mNetworkStateChangeBroadcastReceiver;

    /**
     * Kept as a field so the network receiver can build a new socket if mWebSocket is still null.
     */
    private WebSocketFactory mWebSocketFactory;

    /**
     * Shared by the listener, the network receiver, sendMessage and onDestroy; it is null until a
     * socket is created and is replaced on each recreate, so every user checks it for null first.
     */
    private WebSocket mWebSocket;

    /**
     * Mirrors the last value passed to setWebSocketConnectionStatus.
     */
    private boolean mIsWebSocketConnected = false;

    /**
     * The injected fields are filled by the Dagger component in onCreate and are null until inject
     * runs.
     */
    @Inject
    Gson mGson;

    @Inject
    UserAccountInteractor mUserAccountInteractor;

    @Inject
    UrlHelper mUrlHelper;

    @Inject
    SettingsHelper mSettingsHelper;

    @Inject
    TenantConfigurationHelper mTenantConfigurationHelper;

    @Override
    public void onCreate() {
        super.onCreate();

        mWebSocketServiceBinder = new WebSocketServiceBinder();

        mNetworkStateChangeBroadcastReceiver = new NetworkStateChangeBroadcastReceiver();

        // Injection must run before initializeWebSocketConnection, which reads
        // mTenantConfigurationHelper for the URL and whose callbacks use mGson and
        // mUserAccountInteractor.
        DaggerAlchemyComponent.builder()
                .alchemyModule(new AlchemyModule(this))
                .build()
                .inject(this);

        // Registered on the application context and unregistered on that same context in
        // onDestroy, so the registration lasts exactly as long as the service.
        getApplicationContext().registerReceiver(mNetworkStateChangeBroadcastReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Initialize the web socket connection.
        initializeWebSocketConnection();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mWebSocketServiceBinder;
    }

    /**
     * Builds a fresh factory and socket and starts connecting on a background thread, so onCreate
     * returns without waiting; the outcome arrives through the listener callbacks. If socket
     * creation throws, mWebSocket keeps its earlier value, which is null on the first call, and
     * the network receiver can create a socket later.
     */
    private void initializeWebSocketConnection() {
        mWebSocketFactory = initializeWebSocketFactory();

        try {
            mWebSocket = establishWebSocketConnection(mWebSocketFactory);
            mWebSocket.connectAsynchronously();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    private WebSocketFactory initializeWebSocketFactory() {
        WebSocketFactory factory = new WebSocketFactory();
        // Timeout in milliseconds, so a connect attempt gives up after 5 seconds and the failure
        // arrives in onConnectError.
        factory.setConnectionTimeout(5000);

        return factory;
    }

    /**
     * Creates the socket for the tenant's URL, attaches the listener and the ping interval, and
     * stores it in mWebSocket as well as returning it; it does not open the connection, so callers
     * must start the connect themselves.
     */
    private WebSocket establishWebSocketConnection(WebSocketFactory webSocketFactory) throws IOException {
        String websocketUrl = mTenantConfigurationHelper.getWebSocketUrl(this);

        mWebSocket = webSocketFactory.createSocket(websocketUrl);
        mWebSocket.addListener(new WebSocketAdapter() {
            @Override
            public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
                super.onConnected(websocket, headers);
                Log.d("WS - onConnected", String.valueOf(websocket.isOpen()));

                // Reports the socket's live isOpen value, then sends the token so each new
                // connection, including one made after recreate, carries the current token.
                setWebSocketConnectionStatus(websocket.isOpen());

                sendMessageAccessToken();
            }

            @Override
            public void onTextMessage(WebSocket websocket, String message) throws Exception {
                super.onTextMessage(websocket, message);

                // Empty frames are dropped before any parsing.
                if (TextUtils.isEmpty(message)) {
                    return;
                }

                // The first pass uses the raw class only to read the envelope's type; Gson has no
                // element type for data here, so data is not yet a usable typed object.
                BaseWebSocketResponse baseWebSocketResponse =
                        mGson.fromJson(message, BaseWebSocketResponse.class);
                Log.d("RESPONSE",baseWebSocketResponse.data.toString());
                Log.d("RESPONSE",baseWebSocketResponse.type);
                // We need to determine what the response is from the server so that it can be
                // deserialized to the correct type.
                if(!TextUtils.isEmpty(baseWebSocketResponse.type)) {

                    // Type names match without regard to case; any type other than these two is
                    // dropped without a broadcast.
                    if (baseWebSocketResponse.type.equalsIgnoreCase("livestream1_9")) {
                        // The anonymous TypeToken subclass keeps the full generic type, so the
                        // second parse of the same message builds MultiStreamResponse objects
                        // instead of plain maps.
                        Type type = new TypeToken<BaseWebSocketResponse<List<MultiStreamResponse>>>() {
                        }.getType();
                        BaseWebSocketResponse<List<MultiStreamResponse>> liveStreamResponse = mGson.fromJson(message, type);

                        broadcastLiveStreamResponseReceived(liveStreamResponse.data);

                    } else if (baseWebSocketResponse.type.equalsIgnoreCase("chatmessage")) {
                        // Same two-pass approach, with data bound to a single ChatItemResponse.
                        Type type = new TypeToken<BaseWebSocketResponse<ChatItemResponse>>() {
                        }.getType();
                        BaseWebSocketResponse<ChatItemResponse> chatItemResponse = mGson.fromJson(message, type);

                        broadcastChatMessageResponseReceived(chatItemResponse.data);

                    }
                }
            }

            // Ping and pong frames are only logged; the library handles the protocol replies.
            @Override
            public void onPingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
                super.onPingFrame(websocket, frame);
                Log.d("WS - onPingFrame", String.valueOf(websocket.isOpen()));
            }

            @Override
            public void onPongFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
                super.onPongFrame(websocket, frame);
                Log.d("WS - onPongFrame", String.valueOf(websocket.isOpen()));
            }

            // A failed connect is reported as a status broadcast and is not retried here; a later
            // connectivity change is what rebuilds the socket.
            @Override
            public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
                super.onConnectError(websocket, exception);
                Log.d("WS - onConnectError", String.valueOf(exception.getMessage()));

                setWebSocketConnectionStatus(websocket.isOpen());
            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                Log.d("WS - onDisconnected", String.valueOf(websocket.isOpen()));

                setWebSocketConnectionStatus(websocket.isOpen());
            }

            @Override
            public void onUnexpectedError(WebSocket websocket, WebSocketException cause) throws Exception {
                super.onUnexpectedError(websocket, cause);
                Log.d("WS - onUnexpectedError", String.valueOf(cause.getMessage()));

                setWebSocketConnectionStatus(websocket.isOpen());
            }
        });

        // The interval is read from an integer resource in milliseconds; the library sends a ping
        // at that interval while connected, and zero turns pinging off.
        mWebSocket.setPingInterval(getResources()
                .getInteger(R.integer.ping_pong_interval_in_milliseconds));

        return mWebSocket;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not restart the service after killing its process
        // unless a new start request arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The null check covers a socket whose creation failed.
        if (mWebSocket != null) {
            mWebSocket.disconnect();
        }

        getApplicationContext().unregisterReceiver(mNetworkStateChangeBroadcastReceiver);

        super.onDestroy();
    }

    /**
     * Stores the state and always broadcasts it, even when it has not changed.
     */
    private void setWebSocketConnectionStatus(boolean connectionStatus) {
        mIsWebSocketConnected = connectionStatus;

        broadcastWebSocketConnectionStatus(connectionStatus);
    }

    private void broadcastLiveStreamResponseReceived(List<MultiStreamResponse> multiStreamResponse) {
        Intent intent = new Intent(ACTION_LIVE_STREAM_RECEIVED);
        // The list is turned into a JSON string so it fits in an intent extra without its types
        // needing to be Parcelable.
        intent.putExtra(EXTRA_LIVE_STREAM_RESPONSE, mGson.toJson(multiStreamResponse));
        sendBroadcast(intent);
    }

    private void broadcastChatMessageResponseReceived(ChatItemResponse chatMessageResponse) {
        // Unread state is updated before the broadcast, so it changes even when no receiver is
        // registered.
        mSettingsHelper.updateUnreadCount((chatMessageResponse).groupId,false);
        mSettingsHelper.addUnreadIndicator(true);

        Intent intent = new Intent(ACTION_CHAT_MESSAGE_RECEIVED);
        intent.putExtra(EXTRA_CHAT_MESSAGE_RESPONSE, mGson.toJson(chatMessageResponse));
        sendBroadcast(intent);
    }

    private void broadcastWebSocketConnectionStatus(boolean connectionStatus) {
        Intent intent = new Intent(ACTION_WEB_SOCKET_CONNECTION_STATUS);
        intent.putExtra(EXTRA_WEB_SOCKET_CONNECTION_STATUS, connectionStatus);
        sendBroadcast(intent);
    }

    /**
     * This method will retrieve the current access token from the {@link UserAccountInteractor} and
     * send the message using the web socket connection to the server.
     */
    public void sendMessageAccessToken() {
        // TextUtils.isEmpty covers both a null and an empty token, and in either case nothing is
        // sent.
        String accessToken = mUserAccountInteractor.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }

        AccessTokenRequest registrationMessage = new AccessTokenRequest(accessToken);
        sendMessage(mGson.toJson(registrationMessage));
    }


    /**
     * Silently drops empty messages and calls made before any socket exists.
     */
    private void sendMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (mWebSocket == null) {
            return;
        }
        mWebSocket.sendText(message);
    }

    public class WebSocketServiceBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }

    /**
     * Runs on each connectivity change and drives reconnection using the service's shared socket
     * fields.
     */
    public class NetworkStateChangeBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // With a network: if there is no socket, one is created; if the socket is closed, it
            // is recreated and connected; if it is open, it is left alone. Without a network, any
            // existing socket is disconnected.
            if (Utils.isNetworkAvailable(context)) {
                if (mWebSocket == null) {
                    // Builds a factory only if none is stored yet.
                    if (mWebSocketFactory == null) {
                        mWebSocketFactory = initializeWebSocketFactory();
                    }

                    try {
                        mWebSocket = establishWebSocketConnection(mWebSocketFactory);
                    } catch (IOException e) {
                        Log.e("WebSocketService", "Cannot establish web socket connection");
                    }
                } else {
                    if (!mWebSocket.isOpen()) {
                        try {
                            // A used WebSocket cannot be reconnected, so the old one is ended and
                            // recreate returns a new socket with the same URL, listeners and
                            // settings, which is then connected in the background.
                            mWebSocket.disconnect();
                            mWebSocket = mWebSocket.recreate();
                            mWebSocket.connectAsynchronously();
                        } catch (IOException e) {
                            Log.e("WebSocketService", "Cannot establish web socket connection");
                        }
                    }
                }
            } else if (mWebSocket != null) {
                // If a connection was open, the disconnect leads to onDisconnected, which
                // broadcasts the closed state.
                mWebSocket.disconnect();
            }
        }
    }
}
