package za.co.immedia.helperkit.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings.Secure;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.model.SmartBillboardModel;
import za.co.immedia.helperkit.utils.Settings;

/**
 * App-wide state shared between the app and its library modules: the signed-in user, the device,
 * and the smart billboards being shown.
 */
public class AppHelper {

    /** Preference that holds the signed-in {@link ApplicationUser} as JSON. */
    public static final String KEY_APPLICATION_USER = "helperkit.application_user";
    /** Preference that holds the smart billboards still to be shown, as JSON. */
    public static final String KEY_SMART_BILLBOARDS = "helperkit.smart_billboards";

    private static AppHelper instance;

    private final Gson gson = new Gson();

    private String deviceId;
    private UserResponse userInstance;
    private UserAccountInteractor userAccount;
    private CompositeSubscription compositeSubscription;
    private boolean userSignedIn;
    private boolean hasLiveStream;
    private boolean hasBillboards;
    private SmartBillboardModel billboard;
    private String telemetryBillboardId;

    private AppHelper() {
    }

    public static synchronized AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    /**
     * @return the device's Android id, which the backend knows the device by
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
        getInstance().deviceId = id;
        return id;
    }

    /**
     * @return the device id last read by {@link #getDeviceId(Context)}, or null before that
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * @return the device's maker and model, e.g. "Samsung SM-G960F"
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model == null) {
            return capitalize(manufacturer);
        }
        if (manufacturer == null || model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    private static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /**
     * @return the signed-in user kept on the device, or null if there is none
     */
    public ApplicationUser getApplicationUser(Context context) {
        return convertStringToObject(new Settings(context).getString(KEY_APPLICATION_USER), ApplicationUser.class);
    }

    public void setApplicationUser(ApplicationUser applicationUser, Context context) {
        Settings settings = new Settings(context);
        if (applicationUser == null) {
            settings.remove(KEY_APPLICATION_USER);
        } else {
            settings.setString(KEY_APPLICATION_USER, toJson(applicationUser));
        }
    }

    /**
     * @return the object read from {@code json}, or null if {@code json} is empty or not valid
     */
    public <T> T convertStringToObject(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /** The profile of the signed-in user, as last loaded from the backend. */
    public void setUserInstance(UserResponse userResponse) {
        this.userInstance = userResponse;
    }

    public void setUserAccount(UserAccountInteractor userAccountInteractor) {
        this.userAccount = userAccountInteractor;
    }

    public void setCompositeSubscription(CompositeSubscription compositeSubscription) {
        this.compositeSubscription = compositeSubscription;
    }

    public void setUserSignedIn(boolean userSignedIn) {
        this.userSignedIn = userSignedIn;
    }

    /**
     * @return whether the tenant has a live radio stream
     */
    public boolean hasLiveStream() {
        return hasLiveStream;
    }

    public void setHasLiveStream(boolean hasLiveStream) {
        this.hasLiveStream = hasLiveStream;
    }

    public void setHasBillboards(boolean hasBillboards) {
        this.hasBillboards = hasBillboards;
    }

    /** The billboard whose page was last laid out. */
    public void setBillboard(SmartBillboardModel billboard) {
        this.billboard = billboard;
    }

    /** The billboard the user last acted on (tapped its button, answered its poll or survey). */
    public void setTelemetryBillboardId(String billboardId) {
        this.telemetryBillboardId = billboardId;
    }

    /**
     * @return the id of the billboard the user last acted on; it is not shown again
     */
    public String getBillboardId() {
        return telemetryBillboardId;
    }

    /**
     * Keeps the smart billboards that are still to be shown.
     */
    public void setFeaturedItemsResponse(List<SmartBillboardModel> smartBillboards, Context context) {
        new Settings(context).setString(KEY_SMART_BILLBOARDS, toJson(smartBillboards));
    }
}
