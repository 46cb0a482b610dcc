/*
 * Builds an icon-above-label button as a RelativeLayout that creates its own ImageView and
 * TextView from XML attributes. All setup runs once in initAttributes, called by the
 * three-argument constructor that the other constructors delegate to. Fixed child ids let the
 * label's layout rule place it below the icon.
 */
package com.selravia.outman.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.selravia.business_manager.R

class SelraviaStateButton : RelativeLayout {
    /**
     * 按钮图标
     */
    private var imageView: ImageView? = null
    /**
     * 按钮文字
     */
    private var textView: TextView? = null

    private var color: Int = 0

    private var drawableRes: Int = 0

    /**
     * Copied to isEnabled once at the end of setup; changing this field afterwards has no effect
     * on the view.
     */
    private var enabled: Boolean = false

    private var backgroundRes: Int = 0

    //子控件固定 id
    private val imageViewId = 16777217
    /**
     * Both ids are used only inside this layout, where RelativeLayout.BELOW needs the icon's id.
     */
    private val textViewId = 16777219
    /**
     * Label text, left empty when the attribute is missing.
     */
    private var text: String = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs, defStyleAttr)
    }

    /**
     * dp-->px
     */
    fun Float.dpToPx(): Int {
        val scale = context.resources.displayMetrics.density
        // Rounds to the nearest pixel: 30dp at density 2.75 gives 82.5 + 0.5 = 83.
        return (this * scale + 0.5f).toInt()
    }

    @SuppressLint("CustomViewStyleable")
    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // No children are built when attrs is null, which is always the case for the one-argument
        // constructor.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.SelraviaStateButton, defStyle, 0)
            // Attributes are read by raw index into R.styleable.SelraviaStateButton, so each index
            // must match its position in that array. If the attribute is absent, the colour
            // defaults to Color.BLUE and enabled defaults to true.
            text = typedArray.getString(7) ?: ""
            drawableRes = typedArray.getResourceId(5, 0)
            color = typedArray.getColor(8, Color.BLUE)
            backgroundRes = typedArray.getResourceId(4, 0)
            enabled = typedArray.getBoolean(6, true)
            //图标尺寸
            val imageSize =
                typedArray.getDimensionPixelSize(2, 18.0f.dpToPx())
            //控件宽度
            val controlWidth = typedArray.getDimensionPixelSize(
                3,
                30.0f.dpToPx()
            )
            //控件高度
            val controlHeight = typedArray.getDimensionPixelSize(
                1,
                30.0f.dpToPx()
            )
            //控件外边距
            val margin = typedArray.getDimensionPixelSize(
                0,
                10.0f.dpToPx()
            )
            // Recycled only after every value has been read, since the TypedArray must not be used
            // afterwards.
            typedArray.recycle()

            //图标
            imageView = ImageView(context, attrs)
            val imageViewParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Replaces the WRAP_CONTENT values, making the icon box exactly controlWidth by
                // controlHeight, 30dp each by default.
                width = controlWidth
                height = controlHeight
            }
            imageView?.apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                id = imageViewId
            }

            //文字
            textView = TextView(context, attrs)
            val textViewParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Puts the label margin pixels below the icon, centred across the button's width.
                topMargin = margin
                addRule(RelativeLayout.BELOW, imageViewId)
                addRule(RelativeLayout.CENTER_HORIZONTAL, TRUE)
            }
            textView?.apply {
                id = textViewId
                this.text = this@SelraviaStateButton.text
                setTextColor(color)
            }
            imageView?.setImageResource(drawableRes)
            // A zero id means no background attribute, so any background the super constructor
            // already applied is kept.
            if (backgroundRes != 0) setBackgroundResource(backgroundRes)
            isEnabled = enabled
            addView(imageView, imageViewParams)
            addView(textView, textViewParams)
        }
    }

}
