/*
 * A non-cancelable dialog with a transparent window background and three buttons. Each button
 * dismisses the dialog and then calls one listener method: view_my_devices calls viewMyDevices,
 * i_am_new_user calls newUserSupport, and sign_out calls signOut. Click listeners are set in
 * onCreate, which the platform runs when the dialog is first shown.
 */
package za.co.immedia.alchemy.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import com.google.android.material.button.MaterialButton

import za.co.immedia.alchemy.R

class NewDeviceMaxDeviceDialog(
    context: Context,
    private val listener: DialogListener
) : Dialog(context), View.OnClickListener {

    interface DialogListener {
        fun viewMyDevices()
        fun signOut()
        fun newUserSupport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_new_device_max_device)

        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        findViewById<MaterialButton>(R.id.view_my_devices).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.i_am_new_user).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.sign_out).setOnClickListener(this)
    }

    /**
     * A null view is ignored. Any unlisted id only dismisses, with no callback, though only the
     * three wired buttons can reach this handler.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.view_my_devices -> {
                dismiss()
                listener.viewMyDevices()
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
