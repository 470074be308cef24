/*
 * Shows a non-cancelable, frameless one-button alert with a title, a message and a button label,
 * and supplies default strings for the title and the button. Values come only through the
 * secondary constructor, which showDialog uses. The no-arg constructor leaves missingData true,
 * and onCreate then dismisses. The views are filled in onViewCreated, where a button click
 * requests dismissal and then calls onClick.
 */
package com.ralvivo.core.ui.xml.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import unnamed.DialogOneButtonBinding
import unnamed.applySecureFlag
import unnamed.makeDialogImmersive
import unnamed.makeDialogTransparent

class DialogFragmentOneButton() : DialogFragment() {

    private var _binding: DialogOneButtonBinding? = null
    private val binding
        get() = _binding!!

    // Stays true when the fragment is created without data, e.g. when the system recreates it
    private var missingData = true
    private var title: String = ""
    private var message: String = ""
    private var buttonTitle: String = ""
    private var onClick: (() -> Unit)? = null
    private var onDestroy: (() -> Unit)? = null
    private var isFullscreen: Boolean = false
    private var customize: ((DialogOneButtonBinding) -> Unit)? = null

    /**
     * Sets every field and clears missingData. The title and buttonTitle fall back to their
     * default strings when omitted.
     */
    constructor(
        title: String = "알림",
        message: String,
        buttonTitle: String = "확인",
        onClick: (() -> Unit)? = null,
        onDestroy: (() -> Unit)? = null,
        isFullscreen: Boolean = false,
        customize: ((DialogOneButtonBinding) -> Unit)? = null,
    ) : this() {
        this.title = title
        this.message = message
        this.buttonTitle = buttonTitle
        this.onClick = onClick
        this.onDestroy = onDestroy
        this.isFullscreen = isFullscreen
        this.customize = customize
        missingData = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (missingData) dismiss()
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOneButtonBinding.inflate(inflater, null, false)

        makeDialogTransparent()

        applySecureFlag()

        // Immersive mode is applied only when isFullscreen is true, after the transparency and the
        // secure flag.
        if (isFullscreen) {
            makeDialogImmersive()
        }

        return binding.root
    }

    /**
     * onDestroy runs on every view teardown before the binding is released, and after that point
     * binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onDestroy?.invoke()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (binding) {
            titleText.text = title
            detailView.text = message
            actionButton.text = buttonTitle

            // Dismissal is requested before onClick runs.
            actionButton.setOnClickListener {
                dismiss()
                onClick?.invoke()
            }

            // customize runs after the texts and the listener are set, so it can override them.
            customize?.invoke(this)
        }
    }

    companion object {
        fun showDialog(
            fragmentManager: FragmentManager,
            title: String = "알림",
            message: String,
            buttonTitle: String = "확인",
            onClick: (() -> Unit)? = null,
            onDestroy: (() -> Unit)? = null,
            isFullscreen: Boolean = false,
            customize: ((DialogOneButtonBinding) -> Unit)? = null,
        ) {
            // A destroyed manager makes this a silent no-op. Otherwise the dialog is added with no
            // tag and committed with commitAllowingStateLoss.
            if (fragmentManager.isDestroyed) return

            DialogFragmentOneButton(title, message, buttonTitle, onClick, onDestroy, isFullscreen, customize)
                    .let { fragmentManager.beginTransaction().add(it, null).commitAllowingStateLoss() }
        }
    }
}
