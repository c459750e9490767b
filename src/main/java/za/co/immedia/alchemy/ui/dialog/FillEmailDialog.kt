/*
 * A non-cancelable dialog with a transparent window background and two buttons. The not_now button
 * only dismisses. The open_profile button dismisses and then calls listener.openProfile, so the
 * listener runs after the dialog has started closing.
 */
package za.co.immedia.alchemy.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import com.google.android.material.button.MaterialButton

import za.co.immedia.alchemy.R

class FillEmailDialog(
    context: Context,
    private val listener: DialogListener
) : Dialog(context), View.OnClickListener{

    interface DialogListener {
        fun openProfile()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_fill_email)

        // Back presses and taps outside the dialog do not close it, so the buttons are the only
        // way out.
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        findViewById<MaterialButton>(R.id.not_now).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.open_profile).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.not_now -> dismiss()
            R.id.open_profile -> {
                dismiss()
                listener.openProfile()
            }
            else -> dismiss()
        }
    }

}
