// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_report_content, which current Kotlin no longer
// generates: each property is a findViewById of its id.
package kotlinx.android.synthetic.main.activity_report_content

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.ui.contentmoderation.customviews.CmMessageBubble

val Activity.cancelButton: Button get() = findViewById(R.id.cancelButton)
val Activity.cmReportMessage: CmMessageBubble get() = findViewById(R.id.cmReportMessage)
val Activity.loading_indicator: View get() = findViewById(R.id.loading_indicator)
val Activity.multiPickerSelections: TextView get() = findViewById(R.id.multiPickerSelections)
val Activity.multiPickerWidget: TextView get() = findViewById(R.id.multiPickerWidget)
val Activity.reportContentButton: Button get() = findViewById(R.id.reportContentButton)
val Activity.reportDescriptionInput: AppCompatEditText get() = findViewById(R.id.reportDescriptionInput)
val Activity.reportDescriptionLabel: TextView get() = findViewById(R.id.reportDescriptionLabel)
