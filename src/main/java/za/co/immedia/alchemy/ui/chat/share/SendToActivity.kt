/*
 * Lets the user pick a saved chat group to receive shared content, then opens ChatActivity for
 * that group. onCreate reads the text, attachment and content type extras, sets up the action bar
 * and fills the list with the chat groups stored through SettingsHelper. When the adapter reports
 * a tap, onGroupSelected packs the group's fields, the non-empty share extras and ACTION_SEND into
 * a Bundle and starts the chat screen. The up button always opens HomeActivity, and the back
 * button also does when the caller passed return_home as true.
 */
package za.co.immedia.alchemy.ui.chat.share

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.ui.chat.information.ChatActivity
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.utils.settings.SettingsHelper

class SendToActivity : BaseActivity(), SendToChatGroupsAdapter.GroupSelectedListener {

    /**
     * These share extras are read in onCreate and stay null when the intent lacks them;
     * getBundleData forwards only the non-empty ones.
     */
    var textMessage: String? = null
    var attachmentValue: String? = null
    var contentType: String? = null
    /**
     * Set from the "return_home" extra with a default of false, so it is non-null once onCreate
     * has read the intent.
     */
    var returnHome: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external_share)
        if (intent != null) {
            textMessage = intent.getStringExtra("textMessage")
            attachmentValue = intent.getStringExtra("attachmentValue")
            contentType = intent.getStringExtra("contentType")
            returnHome = intent.getBooleanExtra("return_home", false)
        }
        val actionBar = supportActionBar
        actionBar?.let {
            // The title and up navigation are set only when a support action bar exists.
            title = "Send To"
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        initRecycler()
    }

    /**
     * Copies the stored chat groups into a new ArrayList for the adapter, building a fresh
     * SettingsHelper with its own Gson on each call.
     */
    private fun getSavedChatGroups(): ArrayList<ChatGroup> {
        val chatGroupsList = ArrayList<ChatGroup>()
        val settingsHelper = SettingsHelper(
            applicationContext,
            Gson()
        )
        chatGroupsList.addAll(settingsHelper.getChatGroupListResponse().values)
        return chatGroupsList
    }

    override fun onGroupSelected(chatGroup: ChatGroup) {
        val args: Bundle = getBundleData(chatGroup, contentType, attachmentValue, textMessage)
        val openChatGroup = Intent(this, ChatActivity::class.java)
        openChatGroup.putExtras(args)
        startActivity(openChatGroup)
        finishActivity()
    }

    /**
     * Always writes the group's fields under the extra_chat_group_* keys and sets "action" to
     * ACTION_SEND. contentType, attachmentValue and textMessage are added only when they are
     * neither null nor empty, so an empty value leaves its key absent rather than blank.
     */
    private fun getBundleData(
        it: ChatGroup,
        contentType: String?,
        attachmentValue: String?,
        textMessage: String?
    ): Bundle {
        val argsValue = Bundle()
        argsValue.putString("extra_chat_group_id", it.id)
        argsValue.putString("extra_chat_group_name", it.name)
        argsValue.putBoolean("extra_chat_group_is_read_only", it.isReadOnly)
        argsValue.putString("extra_chat_group_information", it.information)
        argsValue.putBoolean("extra_chat_group_joined", it.isJoined)
        argsValue.putString("extra_chat_group_image", it.imageUrl)
        argsValue.putString("extra_chat_group_image_local", it.bundledImageName)
        argsValue.putInt("extra_chat_group_unread_count", it.unreadCount)
        argsValue.putString("action", Intent.ACTION_SEND)
        if (!contentType.isNullOrEmpty()) {
            argsValue.putString("contentType", contentType)
        }
        if (!attachmentValue.isNullOrEmpty()) {
            argsValue.putString("attachmentValue", attachmentValue)
        }
        if (!textMessage.isNullOrEmpty()) {
            argsValue.putString("textMessage", textMessage)
        }
        return argsValue
    }

    private fun initRecycler() {
        val chatGroupsAdapter = SendToChatGroupsAdapter(getSavedChatGroups())
        // The adapter calls its listener on click without a check, so the listener is attached
        // right after the adapter is built and before any row can be tapped.
        chatGroupsAdapter.setInterface(this@SendToActivity)
        val chatGroupsRv: RecyclerView =
            findViewById(R.id.chat_group_recycler)
        // A vertical linear list with a divider drawn between rows.
        chatGroupsRv.layoutManager = LinearLayoutManager(chatGroupsRv.context)
        chatGroupsRv.adapter = chatGroupsAdapter
        val mDividerItemDecoration =
            DividerItemDecoration(
                chatGroupsRv.context,
                DividerItemDecoration.VERTICAL
            )
        chatGroupsRv.addItemDecoration(mDividerItemDecoration)
    }

    /**
     * When returnHome is true, HomeActivity is started first and the default back handling still
     * runs afterwards.
     */
    override fun onBackPressed() {
        if (returnHome == true) {
            goHome()
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up always goes home, whatever returnHome holds, and returning true marks the event
            // as handled.
            android.R.id.home -> {
                goHome()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun goHome() {
        val homeIntent = Intent(this, HomeActivity::class.java)
        startActivity(homeIntent)
    }

    /**
     * The body is empty, so nothing is taken from the component.
     */
    override fun setupComponent(appComponent: AlchemyComponent?) {
    }
}
