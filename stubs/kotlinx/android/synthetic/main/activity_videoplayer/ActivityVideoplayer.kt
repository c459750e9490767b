// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_videoplayer, which current Kotlin no longer
// generates: each property is a findViewById of its id.
package kotlinx.android.synthetic.main.activity_videoplayer

import android.app.Activity
import android.widget.ProgressBar
import com.google.android.exoplayer2.ui.PlayerView
import za.co.immedia.commonresourcekit.R

val Activity.exoplayerView: PlayerView get() = findViewById(R.id.exoplayerView)
val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
