/*
 * A non-cancelable dialog with a transparent window background and three buttons. Each button
 * dismisses the dialog and then calls one listener method: contact_support calls contactSupport,
 * i_am_new_user calls newUserSupport, and sign_out calls signOut. Dismissing first means the
 * listener can show another dialog without this one staying on screen.
 */
package za.co.immedia.alchemy.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import com.google.android.material.button.MaterialButton

import za.co.immedia.alchemy.R

class NewDeviceNoEmailDialog(
    context: Context,
    private val listener: DialogListener
) : Dialog(context), View.OnClickListener {

    interface DialogListener {
        fun contactSupport()
        fun signOut()
        fun newUserSupport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_new_device_no_email)

        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        findViewById<MaterialButton>(R.id.contact_support).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.i_am_new_user).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.sign_out).setOnClickListener(this)
    }

    /**
     * A null view is ignored. An unlisted id only dismisses, so the listener gets no callback in
     * that case.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.contact_support -> {
                dismiss()
                listener.contactSupport()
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
