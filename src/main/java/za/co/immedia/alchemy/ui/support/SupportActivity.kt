/*
 * Runs the request-support form screen. Dagger injects the presenter and the account interactor.
 * onCreate reads the launch extras, prefills the form and, unless the category list is hidden,
 * asks the presenter for categories, which come back through initCategories. On send, the fields
 * are checked and a SupportRequest is handed to the presenter. The presenter then drives the
 * screen through the SupportView callbacks: loading state, success, error and categories.
 */
package za.co.immedia.alchemy.ui.support

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import javax.inject.Inject
import retrofit.RetrofitError
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ActivitySupportBinding
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.di.SupportModule
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.di.interfaces.DaggerSupportComponent
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor
import za.co.immedia.alchemy.models.SupportCategories
import za.co.immedia.alchemy.models.SupportRequest
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.ui.support.interfaces.SupportPresenter
import za.co.immedia.alchemy.ui.support.interfaces.SupportView

/**
 * Also the type sent when the dropdown holds no SupportCategories selection, e.g. when categories
 * never loaded.
 */
const val DEFAULT_TYPE = "Blank"

/**
 * Request-support form: name, e-mail, phone, category and description, sent as a support request.
 * A signed-in user's details are filled in. A reply to a GlobalLabs report opens it with
 * [EXTRA_HIDE_CATEGORY_LIST] and [EXTRA_REPORT_ID]: no category list, the request goes out as [DEFAULT_TYPE]
 * with the report's id.
 */
class SupportActivity : BaseActivity(), SupportView {

    companion object {
        /** Boolean extra: hide the category dropdown. */
        const val EXTRA_HIDE_CATEGORY_LIST = "HIDE_CATEGORY_LIST"

        /** String extra: the GlobalLabs report the request replies to. */
        const val EXTRA_REPORT_ID = "REPORT_ID"
    }

    @Inject
    lateinit var mSupportPresenter: SupportPresenter

    @Inject
    lateinit var userAccountInteractor: UserAccountInteractor

    /**
     * Exposed through SupportView so the presenter can add its category fetch to it; cleared in
     * onDestroy.
     */
    override val compositeSubscription = CompositeSubscription()

    private lateinit var binding: ActivitySupportBinding
    /**
     * Both are read from the launch intent in onCreate and consulted later when the request is
     * built.
     */
    private var hideCategoryList = false
    private var reportId: String? = null

    /**
     * Builds the support component on top of the app component, with this activity passed to both
     * modules, then injects mSupportPresenter and userAccountInteractor.
     */
    override fun setupComponent(appComponent: AlchemyComponent) {
        DaggerSupportComponent.builder()
            .alchemyComponent(appComponent)
            .alchemyModule(AlchemyModule(this))
            .supportModule(SupportModule(this))
            .build()
            .Inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.activitySupportToolbar)
        supportActionBar?.setTitle(R.string.request_support_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without the extras, hideCategoryList stays false and reportId stays null, and the null
        // id goes into the request unchanged.
        hideCategoryList = intent.getBooleanExtra(EXTRA_HIDE_CATEGORY_LIST, false)
        reportId = intent.getStringExtra(EXTRA_REPORT_ID)

        fillInUserDetails()
        binding.cancelButton.setOnClickListener { finish() }
        binding.requestSupportButton.setOnClickListener { sendRequest() }

        if (hideCategoryList) {
            binding.supportCategoryLabel.visibility = View.GONE
            binding.supportCategoryDropdown.visibility = View.GONE
        } else {
            // The presenter shows the loading indicator first, which disables the send button
            // until the category result arrives.
            mSupportPresenter.getSupportCategories()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        // Unsubscribes everything added to the shared subscription before the views go away.
        compositeSubscription.clear()
        super.onDestroy()
    }

    private fun fillInUserDetails() {
        // A signed-out user, or a missing user object, leaves the fields blank for manual entry.
        if (!userAccountInteractor.isUserSignedIn) {
            return
        }
        val user = userAccountInteractor.user ?: return
        binding.supportNameInput.setText(user.fullName)
        binding.supportEmailInput.setText(user.email)
        binding.supportPhoneInput.setText(user.phoneNumber)
    }

    /** Checks the required fields (name, a valid e-mail, description), then sends the request. */
    private fun sendRequest() {
        // textOf trims each value, so a field holding only spaces counts as empty.
        val name = textOf(binding.supportNameInput)
        val email = textOf(binding.supportEmailInput)
        val phone = textOf(binding.supportPhoneInput)
        val description = textOf(binding.supportDescriptionInput)

        // The checks deliberately do not short-circuit, so every invalid field gets its error at
        // once; an empty name plus a malformed e-mail shows both errors.
        var valid = requireText(binding.supportNameInput, name)
        if (!requireText(binding.supportEmailInput, email)) {
            valid = false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.supportEmailInput.error = getString(R.string.sentence_enter_valid_email)
            valid = false
        }
        if (!requireText(binding.supportDescriptionInput, description)) {
            valid = false
        }
        if (!valid) {
            return
        }

        // The safe cast gives null when nothing is selected or no adapter is set yet.
        val category = binding.supportCategoryDropdown.selectedItem as? SupportCategories
        // Reads as: hidden list gives DEFAULT_TYPE, otherwise the selected category's type,
        // falling back to DEFAULT_TYPE when no category is selected.
        val type = if (hideCategoryList) DEFAULT_TYPE else category?.type ?: DEFAULT_TYPE
        // An empty phone is sent as null rather than as an empty string.
        mSupportPresenter.sendSupportRequest(
            SupportRequest(name, email, phone.ifEmpty { null }, type, description, reportId)
        )
    }

    /**
     * A null Editable becomes an empty string, so callers always get a non-null, trimmed value.
     */
    private fun textOf(input: AppCompatEditText): String = input.text?.toString()?.trim().orEmpty()

    private fun requireText(input: AppCompatEditText, text: String): Boolean {
        if (text.isEmpty()) {
            input.error = getString(R.string.error_field_required)
            return false
        }
        return true
    }

    /**
     * Disabling the send button while a call is in flight stops a second tap from sending a
     * duplicate request.
     */
    override fun showLoadingIndicator() {
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.requestSupportButton.isEnabled = false
    }

    override fun dismissLoadingIndicator() {
        binding.loadingIndicator.visibility = View.GONE
        binding.requestSupportButton.isEnabled = true
    }

    override fun onSuccess() {
        Toast.makeText(this, R.string.support_request_sent, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onError(e: Throwable?) {
        // Only a Retrofit network failure gets the connectivity message; any other error,
        // including a null one, gets the generic failure text.
        val noConnection = e is RetrofitError && e.kind == RetrofitError.Kind.NETWORK
        showDialog(getString(if (noConnection) R.string.network_connectivity_error else R.string.support_request_failed), true)
    }

    override fun showDialog(message: String, isError: Boolean) {
        // The dialog title is the error string for errors and the screen title otherwise.
        dialogHelper.showMessage(this, getString(if (isError) R.string.error else R.string.request_support_title), message)
    }

    override fun initCategories(categories: List<SupportCategories>) {
        // ArrayAdapter shows each category using its toString().
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, categories)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.supportCategoryDropdown.adapter = adapter
    }
}
