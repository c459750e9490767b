/*
 * A non-cancelable dialog with a transparent window background and three buttons. The resend
 * button dismisses and then calls resendVerificationMail, and i_ve_verified_my_email dismisses and
 * then calls iVeVerifiedMyEmail. The not_now button only dismisses, so it is the one way to leave
 * without notifying the listener. The listener has to show the dialog again if it should reappear
 * after a resend.
 */
package za.co.immedia.alchemy.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import com.google.android.material.button.MaterialButton

import za.co.immedia.alchemy.R

class VerifyEmailDialog(
    context: Context,
    private val listener: DialogListener
) : Dialog(context), View.OnClickListener{

    interface DialogListener {
        fun resendVerificationMail()
        fun iVeVerifiedMyEmail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_verify_email)

        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        findViewById<MaterialButton>(R.id.resend_verification_email).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.i_ve_verified_my_email).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.not_now).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.resend_verification_email -> {
                dismiss()
                listener.resendVerificationMail()
            }
            R.id.i_ve_verified_my_email -> {
                dismiss()
                listener.iVeVerifiedMyEmail()
            }
            // This branch behaves exactly like the else branch: dismiss with no callback.
            R.id.not_now -> dismiss()
            else -> dismiss()
        }
    }

}
