// Stand-in for the kotlin-android-extensions synthetic properties of layout fragment_poll_survey, which current Kotlin no longer
// generates: each property is a findViewById of its id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_poll_survey

import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import za.co.immedia.commonresourcekit.component.chips.progressbar.PollProgressbar
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.components.InteractionButton

val Fragment.action_button: InteractionButton get() = requireView().findViewById(R.id.action_button)
val Fragment.poll_results: View get() = requireView().findViewById(R.id.poll_results)
val Fragment.poll_results_loading_indicator: ProgressBar get() = requireView().findViewById(R.id.poll_results_loading_indicator)
val Fragment.top_poll_result: PollProgressbar get() = requireView().findViewById(R.id.top_poll_result)
