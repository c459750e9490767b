/*
 * A non-cancelable dialog with a transparent window background and four buttons. Each button
 * dismisses the dialog and then calls exactly one listener method. The resend button calls
 * resendVerificationMail, i_ve_verified_my_device calls iVeVerifiedMyEmail, i_am_new_user calls
 * newUserSupport, and sign_out calls signOut. Since the dialog closes on every tap, the listener
 * must show it again if, for example, verification has still not gone through.
 */
package za.co.immedia.alchemy.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import com.google.android.material.button.MaterialButton

import za.co.immedia.alchemy.R

class NewDeviceVerifyDeviceDialog(
    context: Context,
    private val listener: DialogListener
) : Dialog(context), View.OnClickListener {

    interface DialogListener {
        fun resendVerificationMail()
        fun iVeVerifiedMyEmail()
        fun signOut()
        fun newUserSupport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_new_device_verify_email)

        // Back presses and outside taps are ignored, so the user must pick one of the four
        // buttons.
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        findViewById<MaterialButton>(R.id.resend_device_verification_email).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.i_ve_verified_my_device).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.i_am_new_user).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.sign_out).setOnClickListener(this)
    }

    /**
     * A null view is ignored. Any id not listed below dismisses with no callback.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.resend_device_verification_email -> {
                dismiss()
                listener.resendVerificationMail()
            }
            R.id.i_ve_verified_my_device -> {
                dismiss()
                listener.iVeVerifiedMyEmail()
            }
            R.id.i_am_new_user -> {
                dismiss()
                listener.newUserSupport()
            }
            R.id.sign_out -> {
                dismiss()
                listener.signOut()
            }
            else -> dismiss()
        }
    }

}
