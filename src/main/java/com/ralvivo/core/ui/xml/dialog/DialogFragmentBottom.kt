/*
 * Shows a non-cancelable, frameless dialog that slides its bottom container up and fills in a
 * title, an optional subtitle, a confirm button, an alternative button and an inflated content
 * layout, all taken from a DialogConfig. The data enters through set, either via the constructor
 * or the companion showDialog, and it must be in place before onCreate, because a fragment created
 * without it dismisses itself there. onViewCreated starts the animation and then calls initViews,
 * which also wires the click listeners. change swaps the config on a dialog that is showing, so
 * the next confirm click rebuilds the views instead of dismissing.
 */
package com.ralvivo.core.ui.xml.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import unnamed.ActivityEntranceBinding
import unnamed.R
import unnamed.applySecureFlag
import unnamed.makeDialogTransparent
import unnamed.dpToPx

class DialogFragmentBottom: DialogFragment {
    private var title: String = ""
    private var subtitle: String? = null
    private var buttonTitle: String? = null
    private var buttonColorResource: Int? = null
    private var alternativeTitle: String? = null
    private var contentLayout = 0
    private var initLayout: ((ConstraintLayout) -> Unit)? = null
    private var scrollEnable: Boolean = false

    /**
     * Non-null only between onCreateView and onDestroyView, and binding throws if read outside
     * that window.
     */
    private var _binding: ActivityEntranceBinding? = null
    private val binding
        get() = _binding!!

    // Stays true when the fragment is created without data, e.g. when the system recreates it
    private var missingData = true
    private var onConfirm: (() -> Unit)? = null
    private var onAlternative: (() -> Unit)? = null
    private var onExit: (() -> Unit)? = null
    private var onDestroy: (() -> Unit)? = null
    private var customize: ((ActivityEntranceBinding) -> Unit)? = null

    /**
     * Set by change and cleared by the next confirm click, which then re-runs initViews with the
     * new config instead of dismissing.
     */
    private var reloadOnConfirm = false

    constructor() : super()
    /**
     * This is the constructor that showDialog uses, while the system uses the no-arg one when it
     * recreates the fragment, which leaves missingData true.
     */
    constructor(data: DialogConfig) : this() {
        set(data)
    }

    /**
     * setStyle is called before the dialog is built, so the translucent theme applies. With
     * isCancelable false, back presses and outside touches do not dismiss, which leaves the
     * buttons and the logo as the only ways out.
     */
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
        // Inflated with a null parent, so no container layout params apply and the dialog window
        // hosts the root.
        _binding = ActivityEntranceBinding.inflate(inflater, null, false)

        makeDialogTransparent()

        applySecureFlag()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onDestroy fires on every view teardown, before the binding is cleared.
        onDestroy?.invoke()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startSlideInAnimation()
        initViews()
    }

    private fun startSlideInAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up).apply {
            interpolator = DecelerateInterpolator()
            duration = 250
        }
        binding.dialogBottomContainer.startAnimation(animation)
    }

    /**
     * Copies every field from data and clears missingData, then returns this so the call can be
     * chained.
     */
    fun set(data: DialogConfig): DialogFragmentBottom {
        title = data.title
        subtitle = data.subtitle
        buttonTitle = data.buttonTitle
        buttonColorResource = data.buttonColorResource
        alternativeTitle = data.alternativeTitle
        contentLayout = data.contentLayout
        initLayout = data.initLayout
        scrollEnable = data.scrollEnable

        onConfirm = data.onConfirm
        onAlternative = data.onAlternative
        onExit = data.onExit
        onDestroy = data.onDestroy

        customize = data.customize
        missingData = false
        return this
    }

    /**
     * The new values do not redraw the views right away, and they take effect when the confirm
     * button is next clicked.
     */
    fun change(data: DialogConfig) {
        set(data)
        reloadOnConfirm = true
    }

    private fun TextView.applyTextAndVisibility(input: String?) {
        if (input == null) {
            visibility = View.GONE
        } else {
            text = input
            visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the whole view state from the fields, so it can run again after change. For
     * example, footerLayout is emptied first, so a second call does not stack two content layouts.
     */
    private fun initViews() {
        with (binding) {
            versionText.text = title
            scrollContainer.isNestedScrollingEnabled = scrollEnable

            with (footerLayout) {
                removeAllViews()
                // contentLayout has no default in DialogConfig and is passed straight to inflate,
                // so it must be a valid layout resource id.
                layoutInflater.inflate(contentLayout, null).also { addView(it) }
            }

            initLayout?.also { it(dialogBottomContainer) }

            buttonColorResource?.also {
                dialogBottomButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.primary)
            }

            dialogBottomSubtitle.applyTextAndVisibility(subtitle)

            dialogBottomButton.applyTextAndVisibility(buttonTitle)

            // The bottom margin under the alternative button is 32 dp when the confirm button is
            // hidden and 10 dp when it is shown, converted to pixels for the current density.
            val margin = if (buttonTitle == null) 32 else 10
            (alternativeButton.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, margin.dpToPx(requireContext()))

            // The ?: run branch runs only when alternativeTitle is null, because the also block
            // returns the non-null string.
            alternativeTitle?.also {
                subtitleText.text = it
                alternativeButton.visibility = View.VISIBLE
            } ?: run {
                alternativeButton.visibility = View.GONE
            }

            // customize runs after every other setting, so it can override anything set above.
            customize?.also { it(this) }

            setClickListeners()
        }
    }

    private fun setClickListeners() {
        with (binding) {
            // onConfirm runs before the reload check, so a callback that calls change triggers the
            // reload within the same click.
            dialogBottomButton.setOnClickListener {
                onConfirm?.invoke()
                if (reloadOnConfirm) {
                    reloadOnConfirm = false
                    initViews()
                } else {
                    dismiss()
                }
            }

            alternativeButton.setOnClickListener {
                onAlternative?.invoke()
                dismiss()
            }

            logoImage.setOnClickListener {
                onExit?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Adds the fragment with no tag and commits with commitAllowingStateLoss, so showing it after
     * the host has saved its state does not throw.
     */
    fun show(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction()
            .add(this, null)
            .commitAllowingStateLoss()
    }

    class DialogConfig(
        val title: String,
        val subtitle: String? = null,
        val buttonTitle: String? = null,
        val buttonColorResource: Int? = null,
        val alternativeTitle: String? = null,
        val contentLayout: Int,
        val initLayout: ((ConstraintLayout) -> Unit)? = null,
        val onConfirm: (() -> Unit)? = null,
        val onAlternative: (() -> Unit)? = null,
        val onExit: (() -> Unit)? = null,
        val onDestroy: (() -> Unit)? = null,
        val scrollEnable: Boolean = true,
        val customize: ((ActivityEntranceBinding) -> Unit)? = null,
    )

    companion object {
        fun showDialog(
            fragmentManager: FragmentManager,
            title: String,
            subtitle: String? = null,
            buttonTitle: String? = null,
            buttonColorResource: Int? = null,
            alternativeTitle: String? = null,
            contentLayout: Int,
            initLayout: ((ConstraintLayout) -> Unit)? = null,
            onConfirm: (() -> Unit)? = null,
            onAlternative: (() -> Unit)? = null,
            onExit: (() -> Unit)? = null,
            onDestroy: (() -> Unit)? = null,
            scrollEnable: Boolean = false,
            customize: ((ActivityEntranceBinding) -> Unit)? = null,
        ) {
            // Returns silently when the manager is destroyed, so nothing is shown and no callback
            // fires.
            if (fragmentManager.isDestroyed) return

            DialogFragmentBottom(
                DialogConfig(
                    title = title,
                    subtitle = subtitle,
                    buttonTitle = buttonTitle,
                    buttonColorResource = buttonColorResource,
                    alternativeTitle = alternativeTitle,
                    contentLayout = contentLayout,
                    onConfirm = onConfirm,
                    initLayout = initLayout,
                    onAlternative = onAlternative,
                    onExit = onExit,
                    onDestroy = onDestroy,
                    scrollEnable = scrollEnable,
                    customize = customize,
                )
            ).show(fragmentManager)
        }
    }
}
