package za.co.immedia.alchemy.ui.chat.interfaces;

public interface ChatGroupsTabsPresenter {
    /** Fetches how many groups of each type the tenant has, which decides the tabs. */
    void getChatGroupSizes();
}
