package za.co.immedia.alchemy.ui.contentmoderation.interfaces

interface CMPresenter {
    /** Loads the categories a message can be reported under; the result goes to [CMView.initMultiPickerWidget]. */
    fun getReportCategories()
}
