// Stand-in for the kotlin-android-extensions synthetic properties of layout fragment_phone, which current Kotlin no longer
// generates: each property is a findViewById of its id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_phone

import androidx.fragment.app.Fragment
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.components.InteractionButton

val Fragment.call_button: InteractionButton get() = requireView().findViewById(R.id.call_button)
