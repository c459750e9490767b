package za.co.immedia.alchemy.mix.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The home screen's search text, shared with the tab that searches. */
class SharedViewModel : ViewModel() {
    val searchText = MutableLiveData<String>()
}
