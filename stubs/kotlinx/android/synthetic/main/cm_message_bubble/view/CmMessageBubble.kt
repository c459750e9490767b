// Stand-in for the kotlin-android-extensions synthetic properties of layout cm_message_bubble, which current Kotlin no longer
// generates: each property is a findViewById of its id.
package kotlinx.android.synthetic.main.cm_message_bubble.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import za.co.immedia.alchemy.R

val View.attachmentIconImageView: ImageView get() = findViewById(R.id.attachmentIconImageView)
val View.attachmentPreviewImageView: ImageView get() = findViewById(R.id.attachmentPreviewImageView)
val View.messageTextView: TextView get() = findViewById(R.id.messageTextView)
val View.usernameLayout: View get() = findViewById(R.id.usernameLayout)
