/*
 * Shows the user's blocked members in a paged list and unblocks them one at a time. setupComponent
 * builds the content-moderation Dagger component and injects the CMPresenter, which answers
 * through the CMView methods here. onCreate asks for page one. After that, each scroll that
 * reaches the last row asks for the next page, but only while the last response named a next page
 * and no request is running. The loading flag follows the indicator callbacks. An unblock sends
 * the row's position, and showUserUnblocked removes that row. Report and device results are
 * ignored.
 */
package za.co.immedia.alchemy.ui.contentmoderation

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.di.AlchemyModule
import za.co.immedia.alchemy.di.ContentModerationModule
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.di.interfaces.DaggerContentModerationComponent
import za.co.immedia.alchemy.exceptions.ForbiddenException
import za.co.immedia.alchemy.exceptions.UnauthorizedException
import za.co.immedia.alchemy.models.contentmoderation.BlockedUserResponse
import za.co.immedia.alchemy.models.contentmoderation.BlockedUsers
import za.co.immedia.alchemy.models.contentmoderation.ReportCategories
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent
import za.co.immedia.alchemy.models.devices.DeviceResponse
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMView

/**
 * Lists the members the user blocked, a page at a time as the list scrolls to its end, and unblocks them.
 * Opened from Settings with no extras.
 */
class BlockedMembersActivity : BaseActivity(), CMView {

    companion object {
        /**
         * Pages are numbered from one; the page formula in loadNextPageAtEnd adds one to match.
         */
        private const val FIRST_PAGE = 1
        /** Members per page of the blocked-members list (NetworkManager asks for 20). */
        private const val PAGE_SIZE = 20
    }

    /**
     * Filled by inject in setupComponent, and onCreate calls it, so injection has to happen first.
     */
    @Inject
    lateinit var cmPresenter: CMPresenter

    /**
     * Handed out through getCompositeSubscription and cleared in onDestroy, which unsubscribes
     * anything still pending.
     */
    private val compositeSubscription = CompositeSubscription()
    /**
     * Each row's unblock action passes its member and adapter position here.
     */
    private val membersAdapter = BlockedMembersAdapter { member, position -> unblockMember(member, position) }
    private lateinit var membersList: RecyclerListView
    private lateinit var emptyView: TextView
    private lateinit var progressBar: ProgressBar
    /**
     * Stays false until a response arrives, so scrolling before the first page requests nothing.
     */
    private var hasNextPage = false
    /**
     * Tracks the progress bar and blocks both paging and unblocking while a request runs.
     */
    private var loading = false

    override fun setupComponent(appComponent: AlchemyComponent) {
        DaggerContentModerationComponent
            .builder()
            .alchemyComponent(appComponent)
            .alchemyModule(AlchemyModule(this))
            .contentModerationModule(ContentModerationModule(this))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blocked_members)
        setTitle(R.string.cm_title_blocked_members)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        membersList = findViewById(R.id.blocked_members_list)
        emptyView = findViewById(R.id.blocked_members_empty)
        progressBar = findViewById(R.id.blocked_members_progress)

        membersList.adapter = membersAdapter
        // onScrolled also fires after layout with zero deltas; loadNextPageAtEnd does all the
        // checks.
        membersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                loadNextPageAtEnd()
            }
        })
        // Page one is requested unconditionally; hasNextPage is then set from its response.
        cmPresenter.getBlockedUsers(FIRST_PAGE)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        // Cleared before super so no queued result reaches views of a finishing activity.
        compositeSubscription.clear()
        super.onDestroy()
    }

    /**
     * Asks for the page that holds the first member not yet shown. Members unblocked here move the later
     * ones up a place on the server, so that page may repeat some members; the adapter skips those.
     */
    private fun loadNextPageAtEnd() {
        // Without a LinearLayoutManager the method returns and no further page is loaded.
        val layoutManager = membersList.layoutManager as? LinearLayoutManager ?: return
        // With 20 rows, the last visible index 19 meets 19, so paging fires. On an empty list, -1
        // meets -1 as well.
        if (hasNextPage && !loading && layoutManager.findLastVisibleItemPosition() >= membersAdapter.itemCount - 1) {
            // For example, 40 rows give 40/20+1 = page 3. With 17 rows left after three unblocks,
            // 17/20+1 asks for page 1 again.
            cmPresenter.getBlockedUsers(membersAdapter.itemCount / PAGE_SIZE + 1)
        }
    }

    private fun unblockMember(member: BlockedUsers, position: Int) {
        // A member with no id is skipped without feedback.
        val userId = member.id ?: return
        // Taps during a running request are dropped and must be repeated.
        if (!loading) {
            cmPresenter.unblockUser(userId, position)
        }
    }

    override fun getCompositeSubscription(): CompositeSubscription {
        return compositeSubscription
    }

    override fun displayLoadingIndicator() {
        loading = true
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoadingIndicator() {
        loading = false
        progressBar.visibility = View.GONE
    }

    override fun showBlockedUsers(blockedUserResponse: BlockedUserResponse?) {
        val page = blockedUserResponse ?: return
        // A null or empty nextPage ends paging.
        hasNextPage = !page.nextPage.isNullOrEmpty()
        // A null list adds nothing, but the empty view is still attached below.
        membersAdapter.addMembers(page.blockedUserList.orEmpty())
        // Only now that the first page is in may an empty list mean "nobody blocked".
        membersList.setEmptyView(emptyView)
    }

    override fun showUserUnblocked(position: Int) {
        // If the adapter returns null for that position, nothing is shown.
        val member = membersAdapter.removeMember(position) ?: return
        Toast.makeText(
            this,
            getString(R.string.cm_member_unblocked, BlockedMembersAdapter.memberName(this, member)),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showError(throwable: Throwable) {
        // Session errors close the screen after a long toast; other errors give a short general
        // toast and keep the screen open.
        if (throwable is UnauthorizedException || throwable is ForbiddenException) {
            Toast.makeText(this, R.string.cm_session_ended, Toast.LENGTH_LONG).show()
            finish()
        } else {
            showShortToast(R.string.error_general)
        }
    }

    // Report and device results do not come to this screen.
    override fun initMultiPickerWidget(reportCategories: List<ReportCategories>) {
    }

    override fun showUserDevices(deviceResponseList: MutableList<DeviceResponse>) {
    }

    override fun showReportedContent(reportedContent: List<ReportedContent>) {
    }

    override fun showContentReportedDialog(reportedContent: ReportedContent?) {
    }
}
