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
import unnamed.DialogBottomCdsBinding
import unnamed.R
import unnamed.applySecureFlag
import unnamed.dpToPx
import unnamed.makeDialogTransparent

/**
 * A Bottom dialog that can make two button with custom contents
 */

class BottomDialog() : DialogFragment() {
    private var title: String = ""
    private var buttonTitle: String? = null
    private var alternativeTitle: String? = null
    private var contentLayout: Int = 0
    private var initLayout: ((ConstraintLayout) -> Unit)? = null
    private var buttonColorResource: Int? = null
    private var scrollEnable: Boolean = false
    private var onConfirm: (() -> Unit)? = null
    private var onAlternative: (() -> Unit)? = null
    private var onExit: (() -> Unit)? = null
    private var customize: ((DialogBottomCdsBinding) -> Unit)? = null
    private var onDestroy: (() -> Unit)? = null
    private var missingData = true
    private var binding: DialogBottomCdsBinding? = null

    private var contentChanged: Boolean = false

    companion object Launcher {
        /**
         * Shows a CDS bottom dialog, unless the fragment manager is already destroyed.
         *
         * @param fragmentManager Fragment manager used to host and display the dialog.
         * @param title Dialog title text.
         * @param buttonTitle Primary button title. Hidden when `null`.
         * @param buttonColorResource Optional color resource used by the primary button tint.
         * @param alternativeTitle Secondary button title. Hidden when `null`.
         * @param contentLayout Layout resource inflated into the dialog body.
         * @param initLayout Optional callback used after the body is inflated.
         * @param onConfirm Callback for the primary button.
         * @param onAlternative Callback for the secondary button.
         * @param onExit Callback for the close button.
         * @param onDestroy Callback invoked when the dialog view is destroyed.
         * @param scrollEnable Whether the dialog body can scroll.
         * @param customize Optional final customization callback for CDS views.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            title: String,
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
            customize: ((DialogBottomCdsBinding) -> Unit)? = null
        ) {
            // A destroyed manager cannot host the dialog, so nothing is shown and no callback ever
            // runs.
            if (fragmentManager.isDestroyed) return

            BottomDialog(
                Config2(
                    title,
                    buttonTitle,
                    buttonColorResource,
                    alternativeTitle,
                    contentLayout,
                    initLayout,
                    onConfirm,
                    onAlternative,
                    onExit,
                    onDestroy,
                    scrollEnable,
                    customize
                )
            ).show(fragmentManager)

        }
    }

    /**
     * Data container responsible to send to BottomDialog
     * to set properties of Bottom Dialog (All optional except title and contentLayout)
     *
     * @property title The title of the dialog.
     * @property buttonTitle Title for the confirm button (null hides the button).
     * @property buttonColorResource Tint color for the confirm button.
     * @property alternativeTitle Title for the alternative button (null hides it).
     * @property contentLayout Layout resource ID for the dialog content.
     * @property initLayout Optional callback to initialize views in the content layout after binding.
     * @property onConfirm Callback for the confirm button.
     * @property onAlternative Callback for the alternative button.
     * @property onExit Callback for the close button.
     * @property onDestroy Callback invoked when the dialog view is destroyed.
     * @property scrollEnable Enables scrolling on the dialog content.
     */
    class Config2(
        val title: String,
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
        val customize: ((DialogBottomCdsBinding) -> Unit)? = null
    )

    /**
     * Constructor that applies a Config2 object.
     *
     * @param data The data container with dialog properties and callbacks.
     */
    constructor(data: Config2) : this() {
        set(data)
    }

    /**
     * Initializes all views and binds the dialog content from the current properties.
     */
    private fun initViews() {
        val binding = requireBinding()
        binding.titleText.setText(title)
        // showDialog defaults scrolling off, while a Config2 built directly defaults it on.
        binding.scrollView.isEnabled = scrollEnable

        // initViews runs again after change(), so the old body is removed to avoid stacking two
        // inflated layouts.
        binding.contentContainer.removeAllViews()
        binding.contentContainer.addView(
            layoutInflater.inflate(contentLayout, null)
        )

        // Runs after the body is added, so the callback can find its views. It receives the whole
        // cdsContainer, not only the inflated body.
        initLayout?.invoke(binding.cdsContainer)


        buttonColorResource?.let {
            binding.confirmButton.setBackgroundTintList(
                ContextCompat.getColorStateList(requireContext(), it)
            )
        }


        binding.confirmButton.applyTextAndVisibility(buttonTitle)
        binding.alternativeButton.apply {
            // The alternative button keeps 10dp below it when the confirm button is shown, and
            // 32dp when the confirm button is hidden.
            val bottomMargin = if (buttonTitle != null) 10 else 32
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0,
                0,
                0,
                bottomMargin.dpToPx(requireContext())
            )

            if (alternativeTitle != null) {
                binding.alternativeText.text = alternativeTitle
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Runs last, so it can override any text, visibility or tint set above.
        customize?.invoke(binding)

        // Called again on every re-init. setOnClickListener replaces the earlier listener, so
        // clicks never fire twice.
        setClickListeners()
    }

    /**
     * Sets click listeners for the confirm, alternative, and close buttons.
     */
    private fun setClickListeners() {
        requireBinding().apply {
            confirmButton.setOnClickListener {
                onConfirm?.invoke()
                // Set by change() and reset before re-running initViews, so one change() keeps the
                // dialog open for one confirm click only. onConfirm runs first, so it may call
                // change() itself to swap the content instead of closing.
                if (contentChanged) {
                    contentChanged = false
                    initViews()
                } else {
                    dismiss()
                }
            }
            alternativeButton.setOnClickListener {
                onAlternative?.invoke()
                dismiss()
            }
            closeButton.setOnClickListener {
                onExit?.invoke()
                dismiss()
            }
        }
    }


    /**
     * Applies a slide-in bottom animation to the dialog container.
     */
    private fun startSlideInAnimation() {
        val container = requireBinding().cdsContainer
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up).apply {
            interpolator = DecelerateInterpolator()
            // These values replace any interpolator and duration defined in the animation
            // resource.
            duration = 250
        }
        container.startAnimation(animation)
    }

    /**
     * Adds this dialog to the fragment manager, allowing state loss.
     *
     * @param fragmentManager The fragment manager used to show the dialog.
     */
    fun show(fragmentManager: FragmentManager) {
        // Allowing state loss lets the dialog be shown after the host saved its state without
        // throwing. The add may be lost on restore, and a recreated instance without data
        // dismisses itself in onCreate.
        fragmentManager.beginTransaction()
            .add(this, null)
            .commitAllowingStateLoss()
    }

    /**
     * Updates the dialog properties; the next confirm click re-initializes
     * the views instead of dismissing the dialog.
     *
     * @param data The new configuration to apply.
     */
    fun change(data: Config2) {
        set(data)
        contentChanged = true
    }

    /**
     * Applies configuration to the dialog.
     *
     * @param data The dialog configuration.
     * @return This dialog instance for chaining.
     */
    fun set(data: Config2): BottomDialog {
        title = data.title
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

        // Marks the instance as configured, so onCreate keeps it open.
        missingData = false

        return this
    }

    /**
     * Initializes the dialog style and cancelable behavior.
     * Dismisses the dialog when no configuration was applied.
     *
     * @param savedInstanceState Previously saved instance state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A BottomDialog rebuilt by the platform through the no-arg constructor, as after process
        // death, has no Config2, because lambdas are not kept in saved state. It is dismissed at
        // once rather than shown empty.
        if (missingData) {
            dismiss()
        }
        super.onCreate(savedInstanceState)
        // Must be called before the dialog is created, which is why it happens here and not in
        // onCreateView.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent)
        // Back press and outside taps do not close the dialog; only the three buttons call
        // dismiss().
        isCancelable = false
    }

    /**
     * Creates the dialog view and applies window and secure flags.
     *
     * @param inflater Layout inflater.
     * @param container Parent view group, if available.
     * @param savedInstanceState Previously saved instance state, if any.
     * @return The inflated root view for the dialog.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomCdsBinding.inflate(inflater, null, false)
        makeDialogTransparent()
        applySecureFlag()
        return requireBinding().root
    }

    /**
     * Clears the binding and notifies the destroy callback when the view is removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, including a dismissal caused by missing data if a view was
        // created.
        onDestroy?.invoke()
        // After this, requireBinding() throws until onCreateView runs again.
        binding = null
    }

    /**
     * Starts the entry animation and performs initial view setup.
     *
     * @param view The created dialog view.
     * @param savedInstanceState Previously saved instance state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startSlideInAnimation()
        initViews()
    }

    /**
     * Returns the bound view binding or throws if the view is unavailable.
     *
     * @return The dialog view binding.
     */
    private fun requireBinding(): DialogBottomCdsBinding {
        // Valid only between onCreateView and onDestroyView; outside that window this throws
        // NullPointerException.
        return binding!!
    }

    /**
     * Sets the text of a text view and hides it if the text is null.
     *
     * @param title The text to set, or null to hide the view.
     */
    private fun TextView.applyTextAndVisibility(title: String?) {
        // Only null hides the view. An empty string still shows it, with no text.
        if (title == null) {
            visibility = View.GONE
        } else {
            text = title
            visibility = View.VISIBLE
        }
    }

}
