/*
 * A popup window that lists dial-board contacts and, when the tenant enables it, a button for
 * requesting support through a panic alert. Construction inflates the layout and asks the
 * dial-board presenter for items. setDialBoardItems then builds the list, injects the presenters,
 * prepares the countdown and sets up the panic section. Contact taps go to an
 * OnFragmentInteractionListener that must be registered first. Panic requests go to
 * PanicButtonPresenter; the status callbacks store the activation flag in shared preferences, and
 * connectivity events lock or unlock the panic area.
 */
package za.co.immedia.alchemy.ui.dialboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.DialBoardAdapter;
import za.co.immedia.alchemy.databinding.DialBoardWindowBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.DialBoardModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerDialBoardComponent;
import za.co.immedia.alchemy.models.dialboard.DialBoardItem;
import za.co.immedia.alchemy.ui.base.BasePopupWindow;
import za.co.immedia.alchemy.ui.components.CustomDialog;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonView;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenter;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardView;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.android.analytics.AnalyticsTracker;

public class DialBoardWindow extends BasePopupWindow implements DialBoardAdapter.onContactSelectedInterface, DialBoardView, PanicButtonView {

    /**
     * Set by setupComponent; every panic action and each signed-in check that gates the panic area
     * goes through it.
     */
    @Inject
    PanicButtonPresenter mPanicButtonPresenter;

    @Inject
    DialBoardPresenter dialBoardPresenter;

    private final Context context;

    private DialBoardWindowBinding binding;

    private List<DialBoardItem> dialBoardItemList;

    private OnFragmentInteractionListener mOnFragmentInteractionListener;

    /**
     * Recreated on each initDialBoard call; when it finishes it re-enables the support button and
     * sends the panic alert.
     */
    private CountDownTimer activateAlertCountDownTimer;

    /**
     * Last type seen by NetworkConnectivityChange; -1 means data and Wi-Fi are both off, and as
     * the start value it makes a status-fetch failure before any event count as no connection.
     */
    private int connectivityType = -1;

    /**
     * Opened from the application context, not the window's, so every window shares one file;
     * private mode limits it to this app.
     */
    private final SharedPreferences panicAlertPrefrences = App.getAppContext().getSharedPreferences("PanicAlertPrefrences", Context.MODE_PRIVATE);

    public DialBoardWindow(Context context, AnalyticsTracker AnalyticsTracker) {
        super(context);
        this.context = context;
        this.analyticsTracker = AnalyticsTracker;

        LayoutInflater mInflater = LayoutInflater.from(context);
        this.binding = DialBoardWindowBinding.inflate(mInflater);
        this.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_darkgray_shadow_rounded_corners_6dp));
        this.setFocusable(true);
        this.setContentView(binding.getRoot());
        this.setOutsideTouchable(true);

        // Needs dialBoardPresenter set already; the list and panic section are built only when
        // items arrive through setDialBoardItems.
        getDialBoardItemsList();
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        // This window fills both DialBoardModule arguments, since it implements both DialBoardView
        // and PanicButtonView; inject then sets the @Inject fields.
        DaggerDialBoardComponent.builder()
                .alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(App.getAppContext()))
                .dialBoardModule(new DialBoardModule(this, this))
                .build()
                .inject(this);
    }

    private void initDialBoard() {

        final DialBoardAdapter dialBoardAdapter = new DialBoardAdapter(dialBoardItemList);
        dialBoardAdapter.setOnContactClickInteractor(this);
        binding.recyclerView.setAdapter(dialBoardAdapter);

        // Runs on every setDialBoardItems call, so a repeat call re-injects the presenters and
        // rebuilds the adapter and timer.
        setupComponent(App.getInstance().getComponent());

        initializePanicCountDownTimer();

        // Signed-out users see the overlay and a non-clickable button; signed-in users get the
        // support flow plus a fetch of the current alert status.
        if (TenantConfig.hasPanicButton()) {

            binding.panicButtonLayout.setVisibility(View.VISIBLE);

            //Is user logged in
            if (!mPanicButtonPresenter.isUserSignedIn()) {
                binding.disabledOverlay.setVisibility(View.VISIBLE);
                binding.requestSupportButton.setClickable(false);
            } else {

                // Setting a click listener makes the button clickable again; the popup closes
                // before the confirmation dialog, which uses the stored context.
                binding.requestSupportButton.setOnClickListener(v -> {
                    dismiss();
                    requestTechSupport();
                });
                getPanicAlert();
            }
        } else {
            binding.disabledOverlay.setVisibility(View.GONE);
            binding.panicButtonLayout.setVisibility(View.GONE);
        }
    }

    private void getDialBoardItemsList() {
        dialBoardPresenter.getDialBoardItems();
    }

    private void requestTechSupport() {
        // Proceed sends the alert and closes the popup; cancel closes only the dialog.
        CustomDialog.newBuilder(context)
                .setTitle(R.string.request_support_title)
                .setMessage(R.string.request_support_message)
                .setPositiveButton(R.string.action_proceed, dialog -> {
                    activatePanicAlert();
                    dismiss();
                })
                .setNegativeButton(android.R.string.cancel, DialogFragment::dismiss)
                .show();
    }

    @Override
    public void setSelectedContact(String contactNumber, String id, String contactName) {
        // Throws when no listener was registered, so setOnContactSelectedInteractor must run
        // before the adapter can report a tap.
        if (mOnFragmentInteractionListener == null) {
            throw new IllegalArgumentException("Instance of contact dialog listener cannot be null.");
        } else {
            mOnFragmentInteractionListener.onContactSelected(contactNumber, id, contactName);
        }
    }

    public void setOnContactSelectedInteractor(OnFragmentInteractionListener contactSelectedListener) {

        // Null is rejected here, so once this has been called a contact tap never meets a null
        // listener.
        if (contactSelectedListener == null) {
            throw new IllegalArgumentException("Instance of contact dialog fragment cannot be null.");
        } else {
            mOnFragmentInteractionListener = contactSelectedListener;
        }
    }

    public interface OnFragmentInteractionListener {
        void onContactSelected(String contactNumber, String id, String contactName);
    }

    private void initializePanicCountDownTimer() {

        // Example: with the animated alert button the timer runs 3000 ms; without it the duration
        // drops to 50 ms, so the alert goes out almost at once.
        int countDownInterval = 50;
        int countDownTimerDuration = 3000;

        if (!TenantConfig.hasAnimatedAlertButton()) {
            countDownTimerDuration = countDownInterval;
        }

        // Ticks every 1 ms with an empty onTick; only onFinish has an effect.
        activateAlertCountDownTimer = new CountDownTimer(countDownTimerDuration, 1) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                binding.requestSupportButton.setEnabled(true);
                activatePanicAlert();
            }
        };
    }

    //region DialBoardView
    @Override
    public void setDialBoardItems(List<DialBoardItem> dialBoardItems) {
        this.dialBoardItemList = dialBoardItems;
        initDialBoard();
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showLoadingIndicator() {
        binding.loadingIndicator.show();
    }

    @Override
    public void hideLoadingIndicator() {
        binding.loadingIndicator.hide();
    }

    @Override
    public void showError(Throwable error) {

    }

    @Override
    public void setErrorMessageOnFail(String error) {
        // Locks the panic area and also shows the error text as a short toast.
        showPanicErrorMessageWithButtons(error);
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    private void showPanicErrorMessageWithButtons(String error) {
        // The overlay stays up and both the button and the layout stay non-clickable until a
        // mobile or Wi-Fi event arrives for a signed-in user.
        binding.disabledOverlay.setVisibility(View.VISIBLE);
        binding.requestSupportButton.setClickable(false);
        binding.panicButtonLayout.setClickable(false);
    }
    //endregion

    //region PanicButtonView
    @Override
    public CompositeSubscription getCompositeSubscription() {
        // Returns a new instance on every call, so no two callers share subscriptions.
        return new CompositeSubscription();
    }

    @Override
    public void activatePanicAlert() {
        mPanicButtonPresenter.activatePanicAlert();
    }

    @Override
    public void deletePanicAlert() {
        mPanicButtonPresenter.deletePanicAlert();
    }

    @Override
    public void getPanicAlert() {
        mPanicButtonPresenter.getPanicAlert();
    }

    @Override
    public void setPanicStatusActivate(boolean panicAlertActivated) {
        // All three status methods write the same panicAlertActivated key, so the latest call
        // wins; apply writes in the background, and only activation shows a toast.
        panicAlertPrefrences.edit().putBoolean("panicAlertActivated", panicAlertActivated).apply();
        Toast.makeText(context, R.string.request_support_toast_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPanicStatusDelete(boolean panicAlertActivated) {
        panicAlertPrefrences.edit().putBoolean("panicAlertActivated", panicAlertActivated).apply();
    }

    @Override
    public void setPanicStatus(boolean panicAlertActivated) {
        panicAlertPrefrences.edit().putBoolean("panicAlertActivated", panicAlertActivated).apply();
    }

    @Override
    public void getPanicStatusFail() {
        // Acts only while no working connection is recorded, reusing the -1 branch to show the
        // message and lock the panic area.
        if (connectivityType == -1) {
            NetworkConnectivityChange(connectivityType);
        }
    }

    @Subscribe
    public void NetworkConnectivityChange(int intentConnectivityType) {
        // Stored before the switch, so even an ignored type replaces -1 and stops
        // getPanicStatusFail from acting.
        connectivityType = intentConnectivityType;

        // Example: TYPE_WIFI leaves the switch and unlocks the area for a signed-in user; -1 shows
        // a no-internet message and locks it, and for signed-out users the message also asks them
        // to sign in; any other type returns and leaves the overlay as it was.
        switch (connectivityType) {
            case ConnectivityManager.TYPE_MOBILE: //Data is on
            case ConnectivityManager.TYPE_WIFI: //Wifi is on
                break;
            case -1: //Both are turned off

                String message;

                //Check if user is logged in
                if (mPanicButtonPresenter.isUserSignedIn()) {
                    message = context.getString(R.string.panic_button_no_internet);
                } else {
                    message = context.getString(R.string.panic_button_no_internet_and_login);
                }
                binding.messageTextView.setText(message);
                showPanicErrorMessageWithButtons(message);

                return;
            default: //Other connection types are ignored
                return;
        }

        //if user logged in then remove the disabled overlay
        if (mPanicButtonPresenter.isUserSignedIn()) {
            binding.disabledOverlay.setVisibility(View.GONE);
            binding.requestSupportButton.setClickable(true);
            binding.panicButtonLayout.setClickable(true);
        }
    }
    //endregion
}
