/*
 * A horizontal row placed at the start of a TextInputLayout, holding an optional start icon
 * followed by an optional prefix text. The constructor reads styled attributes for the icon's
 * drawable, tint, description, checkable flag, minimum size and scale type, then the prefix's
 * appearance, color and text, and only then adds both views. updateVisibility shows the row while
 * either child is visible and then calls inputLayout.w(). updatePrefixPadding lines the prefix up
 * with the edit text and reruns after every measure, and getTotalWidth reports the row's start
 * offset.
 */
package material.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import app.res.Dimens;
import app.res.Id;
import app.res.Layout;
import app.res.Styleable;
import graphics.TintModes;
import lb.c_2;
import material.textinput.o_2;
import widget.StyledAttributes;

@SuppressLint("ViewConstructor")
public final class TextInputStartLayout extends LinearLayout {
    public final TextInputLayout inputLayout;

    public final AppCompatTextView prefixView;
    /**
     * Null when the styled prefix text is empty or absent; updateVisibility treats null as no
     * prefix.
     */
    public final CharSequence prefixText;

    public final CheckableImageButton startIconView;
    public int startIconMinSize;

    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    /**
     * While true, updateVisibility hides the prefix even when prefix text exists.
     */
    public boolean hintHidden;

    public TextInputStartLayout(TextInputLayout layout, StyledAttributes attrs) {
        super(layout.getContext());
        this.inputLayout = layout;

        // The row starts hidden; updateVisibility makes it visible once the icon or prefix has
        // something to show.
        setVisibility(GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        // start icon
        startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(Layout.design_text_input_start_icon, this, false);

        prefixView = new AppCompatTextView(getContext(), null);
        // When c_2.d holds for the context, the icon's end margin is set to 0.
        if (c_2.d(getContext())) {
            MarginLayoutParams lp = ((MarginLayoutParams) this.startIconView.getLayoutParams());
            lp.setMarginEnd(0);
        }

        startIconView.setOnClickListener(null);

        o_2.d(this.startIconView);
        startIconView.setOnLongClickListener(null);

        o_2.d(startIconView);

        TypedArray typedArray = attrs.typedArray;
        if (typedArray.hasValue(Styleable.TextInputLayout_startIconTint)) {
            this.startIconTintList = c_2.b(getContext(), attrs, Styleable.TextInputLayout_startIconTint);
        }

        if (typedArray.hasValue(Styleable.TextInputLayout_startIconTintMode)) {
            this.startIconTintMode = TintModes.parseTintMode(typedArray.getInt(Styleable.TextInputLayout_startIconTintMode, -1), null);
        }

        if (typedArray.hasValue(Styleable.TextInputLayout_startIconDrawable)) {
            Drawable startIconDrawable = attrs.getDrawable(Styleable.TextInputLayout_startIconDrawable);
            this.startIconView.setImageDrawable(startIconDrawable);
            if (startIconDrawable != null) {
                // Each visibility change is followed by updatePrefixPadding and updateVisibility,
                // because the prefix start padding and the row's own visibility both depend on
                // whether the icon shows.
                o_2.a(this.inputLayout, this.startIconView, startIconTintList, startIconTintMode);
                if (this.startIconView.getVisibility() != VISIBLE) {
                    startIconView.setVisibility(VISIBLE);
                    updatePrefixPadding();
                    updateVisibility();
                }
                o_2.c(inputLayout, startIconView, startIconTintList);
            }  else {
                if (startIconView.getVisibility() == VISIBLE) {
                    startIconView.setVisibility(GONE);
                    updatePrefixPadding();
                    updateVisibility();
                }
                startIconView.setOnClickListener(null);

                o_2.d(this.startIconView);
                startIconView.setOnLongClickListener(null);

                o_2.d(startIconView);

                if (startIconView.getContentDescription() != null) {
                    startIconView.setContentDescription(null);
                }
            }

            // This description check and the checkable flag run only when startIconDrawable was
            // styled, even if it resolved to null.
            if (typedArray.hasValue(Styleable.TextInputLayout_startIconContentDescription)) {
                CharSequence desc = typedArray.getText(Styleable.TextInputLayout_startIconContentDescription);
                if (this.startIconView.getContentDescription() != desc) {
                    this.startIconView.setContentDescription(desc);
                }
            }

            // Defaults to true when the attribute is missing; the accessibility event is sent only
            // when the value changes.
            boolean isCheckable = typedArray.getBoolean(Styleable.TextInputLayout_startIconCheckable, true);
            if (startIconView.e != isCheckable) {
                startIconView.e = isCheckable;
                startIconView.sendAccessibilityEvent(0);
            }
        }
        // Falls back to the Material minimum touch target size when startIconMinSize is not
        // styled. Since the field starts at 0, any positive size is applied below.
        final int startIconSize = typedArray.getDimensionPixelSize(Styleable.TextInputLayout_startIconMinSize, getResources().getDimensionPixelSize(Dimens.mtrl_min_touch_target_size));
        if (startIconSize < 0) {
            throw new IllegalArgumentException ("startIconSize cannot be less than 0");
        }

        if (startIconSize != this.startIconMinSize) {
            this.startIconMinSize = startIconSize;
            startIconView.setMinimumWidth(this.startIconMinSize);
            startIconView.setMinimumHeight(this.startIconMinSize);
        }

        if (typedArray.hasValue(Styleable.TextInputLayout_startIconScaleType)) {
            startIconView.setScaleType(o_2.b(typedArray.getInt(Styleable.TextInputLayout_startIconScaleType, -1)));
        }

        // prefix
        this.prefixView.setVisibility(GONE);
        this.prefixView.setId(Id.textinput_prefix_text);
        this.prefixView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.prefixView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);

        this.prefixView.setTextAppearance(typedArray.getResourceId(Styleable.TextInputLayout_prefixTextAppearance, 0));
        if (typedArray.hasValue(Styleable.TextInputLayout_prefixTextColor)) {
            this.prefixView.setTextColor(attrs.getColorStateList(Styleable.TextInputLayout_prefixTextColor));
        }

        CharSequence prefixText = typedArray.getText(Styleable.TextInputLayout_prefixText);
        // The stored field turns an empty text into null, while the view still gets the raw value.
        this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
        this.prefixView.setText(prefixText);

        // Runs once the prefix text is known, so the row and prefix show when prefix text exists
        // and hintHidden is false.
        updateVisibility();

        addView(startIconView);
        addView(prefixView);
    }

    /**
     * Sums the icon's measured width and end margin when the icon is visible, plus this row's and
     * the prefix's start padding. The prefix text width is not included, and the measured values
     * hold only after a measure pass. Example: a 48 px icon with 0 margin and 0 padding gives 48.
     */
    public final int getTotalWidth() {
        int width = 0;

        {
            if (startIconView.getVisibility() == View.VISIBLE) {
                int w = startIconView.getMeasuredWidth();
                MarginLayoutParams lp = (MarginLayoutParams) startIconView.getLayoutParams();
                width = w + lp.getMarginEnd();
            }
        }

        {
            width += getPaddingStart() + prefixView.getPaddingStart();
        }
        return width;
    }

    public final void updatePrefixPadding() {
        EditText editText = inputLayout.e;
        // Without an edit text there is nothing to align with, so padding is left as it is.
        if (editText ==  null) {
            return;
        }

        // With the icon visible, the prefix gets no start padding. Otherwise it copies the edit
        // text's start padding, so the prefix starts where the input text does.
        int start = (startIconView.getVisibility() == VISIBLE)
                ? 0
                : editText.getPaddingStart();
        int top = editText.getCompoundPaddingTop();
        int end = getContext().getResources().getDimensionPixelSize(Dimens.material_input_text_to_prefix_suffix_padding);
        int bottom = editText.getCompoundPaddingBottom();
        prefixView.setPaddingRelative(start, top, end, bottom);
    }

    public final void updateVisibility() {
        // Example: prefix "$" with hintHidden false shows both the prefix and the row; no prefix
        // and a hidden icon hide the row.
        final int visibility = ((this.prefixText != null) && !hintHidden )
                ? VISIBLE
                : GONE;

        this.setVisibility((startIconView.getVisibility() == VISIBLE || visibility == VISIBLE) ? VISIBLE : GONE);

        this.prefixView.setVisibility(visibility);

        this.inputLayout.w();
    }

    @Override
    public final void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure (widthMeasureSpec, heightMeasureSpec);
        // Reapplies padding after each measure, so it follows changes in the edit text's padding.
        updatePrefixPadding();
    }
}
