/*
 * Shows a frameless, translucent dialog that cannot be cancelled by the user, with a title, a
 * message, a confirm button, a cancel button and an exit icon; each of these closes the dialog and
 * then runs its optional callback. Callers go through show, which builds an instance with the
 * secondary constructor and adds it in a fragment transaction. The constructor fills private
 * fields that onViewCreated later binds to the inflated views. The binding exists only between
 * onCreateView and onDestroyView, where onDestroy runs and the binding is cleared.
 */
package com.ralvivo.core.ui.xml.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import unnamed.ItemBinding
import unnamed.applySecureFlag
import unnamed.makeDialogImmersive
import unnamed.makeDialogTransparent

class DialogFragmentTwoButton() : DialogFragment() {

    private var binding: ItemBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val nonNullBinding
        get() = binding!!

    // An instance created without arguments (e.g. restored by the framework) has no content and closes itself
    private var dismissWhenCreated = true

    /**
     * These settings live only in fields and not in the arguments bundle, so an instance built by
     * the no-argument constructor keeps these empty defaults.
     */
    private var title: String = ""
    private var message: String = ""
    private var buttonTitleCancel: String = ""
    private var buttonTitleConfirm: String = ""
    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null
    private var onExit: (() -> Unit)? = null
    private var onDestroy: (() -> Unit)? = null
    private var hideExit: Boolean = false
    private var isFullscreen: Boolean = false
    private var customize: ((ItemBinding) -> Unit)? = null

    /**
     * hideExit defaults to true here, unlike the field, so the exit icon is hidden unless the
     * caller passes false; clearing dismissWhenCreated at the end marks the instance as
     * configured.
     */
    constructor(
        title: String = "",
        message: String,
        buttonTitleConfirm: String = "",
        buttonTitleCancel: String = "",
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        onExit: (() -> Unit)? = null,
        onDestroy: (() -> Unit)? = null,
        hideExit: Boolean = true,
        isFullscreen: Boolean = false,
        customize: ((ItemBinding) -> Unit)? = null
    ) : this() {
        this.title = title
        this.message = message
        this.buttonTitleConfirm = buttonTitleConfirm
        this.buttonTitleCancel = buttonTitleCancel
        this.onConfirm = onConfirm
        this.onCancel = onCancel
        this.onExit = onExit
        this.onDestroy = onDestroy
        this.hideExit = hideExit
        this.isFullscreen = isFullscreen
        this.customize = customize
        dismissWhenCreated = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (dismissWhenCreated) {
            dismiss()
        }
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NO_FRAME,
            android.R.style.Theme_Translucent
        )
        // Back presses and outside taps do not close the dialog, which leaves the buttons and the
        // icon as the ways to close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so nothing is attached here; the fragment attaches the
        // returned root itself.
        binding = ItemBinding.inflate(inflater, null, false)

        // These window adjustments are applied again each time the view is created, before the
        // root is returned.
        makeDialogTransparent()
        applySecureFlag()

        if (isFullscreen) {
            makeDialogImmersive()
        }

        return nonNullBinding.root
    }

    /**
     * onDestroy fires on every view teardown, and then the binding is dropped so that later reads
     * of nonNullBinding fail.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onDestroy?.invoke()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = nonNullBinding

        if (hideExit) binding.iconImage.setVisibility(8)

        binding.statusText.setText(title)
        binding.amountText.setText(message)

        binding.secondaryText.setText(buttonTitleCancel)
        // dismiss is called before the callback, so a callback that opens another dialog runs
        // after this one has already been asked to close.
        binding.secondaryText.setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }

        binding.primaryText.setText(buttonTitleConfirm)
        binding.primaryText.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }

        binding.iconImage.setOnClickListener {
            dismiss()
            onExit?.invoke()
        }

        // Runs last, so the customizer can override any text or listener set above.
        customize?.invoke(nonNullBinding)
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            title: String = "",
            message: String,
            buttonTitleConfirm: String = "",
            buttonTitleCancel: String = "",
            onConfirm: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
            onExit: (() -> Unit)? = null,
            onDestroy: (() -> Unit)? = null,
            hideExit: Boolean = true,
            isFullscreen: Boolean = false,
            customize: ((ItemBinding) -> Unit)? = null
        ) {
            // Returns silently when the manager is destroyed, so no transaction is started on it.
            if (fragmentManager.isDestroyed) return

            DialogFragmentTwoButton(
                title = title,
                message = message,
                buttonTitleConfirm = buttonTitleConfirm,
                buttonTitleCancel = buttonTitleCancel,
                onConfirm = onConfirm,
                onCancel = onCancel,
                onExit = onExit,
                onDestroy = onDestroy,
                hideExit = hideExit,
                isFullscreen = isFullscreen,
                customize = customize
            ).apply {
                // commitAllowingStateLoss lets the add go through even after the host has saved
                // its state. The fragment has no tag, so repeated calls stack separate dialogs.
                fragmentManager.beginTransaction()
                    .add(this, null)
                    .commitAllowingStateLoss()
            }
        }
    }
}
