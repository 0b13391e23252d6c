/*
 * Builds a Material text input with a title hint, an optional tips line and an error line, and
 * sets its keyboard and icons from the formType attribute. State moves between the four FormState
 * values through updateState, which only draws ERROR differently. The focus listener and
 * checkValid can raise ERROR, setHelpText forces it with a message, and any text change clears it.
 * For the phone type a flag and calling-code view sits before the input, and getFullPhone joins
 * that code to the typed digits.
 */
package cn.ralsavo.ampere.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import cn.ralsavo.ampere.R;
import cn.ralsavo.ampere.bean.FlagBean;
import cn.ralsavo.ampere.databinding.LayoutFormBinding;
import cn.ralsavo.ampere.databinding.LayoutPhoneArrowBinding;

/**
 * 表单输入框: a titled input with tips and an error line. The phone type shows a country flag and calling code before
 * the number. A field is checked when it loses focus and by checkValid(): empty, or the listener's error, shows the
 * error line.
 */
public class FormLayout extends LinearLayoutCompat {

    /**
     * Only ERROR changes what is drawn; the other three states still steer the focus and text
     * listeners.
     */
    public enum FormState { NORMAL, FOCUS, FILL, ERROR }

    public interface OnFillErrorListener {
        /** null when the input is valid, else an error whose message is shown */
        Throwable isError();
    }

    /**
     * These are the formType attribute values; any other value falls through to plain text input.
     */
    private static final int TYPE_TEXT = 0, TYPE_EMAIL = 1, TYPE_PASSWORD = 2, TYPE_PHONE = 3, TYPE_NAME = 4;

    private final LayoutFormBinding binding;
    /**
     * Inflated without a parent and added to the view tree only for TYPE_PHONE, yet getFlagLayout
     * returns it for every type.
     */
    private final LayoutPhoneArrowBinding flagLayout;
    private OnFillErrorListener onFillErrorListener;
    private FormState state = FormState.NORMAL;

    public FormLayout(@NonNull Context context) {
        this(context, null);
    }

    public FormLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attached to this view, so the form's inner views are stacked under this vertical layout.
        binding = LayoutFormBinding.inflate(inflater, this, true);
        flagLayout = LayoutPhoneArrowBinding.inflate(inflater);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormLayout);
        String title = a.getString(R.styleable.FormLayout_formTitle);
        String tips = a.getString(R.styleable.FormLayout_formTips);
        int type = a.getInt(R.styleable.FormLayout_formType, TYPE_TEXT);
        // recycle runs only after all three values are read, and the TypedArray is not used again.
        a.recycle();

        binding.inputLayout.setHint(title);
        binding.tvTips.setText(tips);
        // An empty or missing formTips hides the tips line.
        binding.tvTips.setVisibility(TextUtils.isEmpty(tips) ? GONE : VISIBLE);
        TextInputEditText edittext = binding.inputEdittext;
        switch (type) {
            case TYPE_EMAIL:
                edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case TYPE_PASSWORD:
                edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.inputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
                break;
            case TYPE_PHONE:
                edittext.setInputType(InputType.TYPE_CLASS_PHONE);
                ((ViewGroup) binding.inputLayout.getParent()).addView(flagLayout.getRoot(), 0);
                // The flag view is inserted at index 0 of the input's container, so it sits in
                // front of the input. A freshly inflated flag view has no tag unless its layout
                // sets one, in which case US is loaded. updateFlag later stores the chosen region
                // in that tag.
                loadFlag(flagLayout.tvCode.getTag() == null ? "US" : flagLayout.tvCode.getTag().toString());
                break;
            case TYPE_NAME:
                edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                break;
            default:
                edittext.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        edittext.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Focusing keeps an ERROR visible; only typing clears it.
                if (state != FormState.ERROR) updateState(FormState.FOCUS);
            } else if (edittext.length() > 0) {
                // Leaving a field runs the check only when it has text, so tabbing past a blank
                // field shows no required error; checkValid still catches it.
                checkValid();
            }
        });
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // typing clears an old error
                if (state == FormState.ERROR) updateState(edittext.hasFocus() ? FormState.FOCUS : FormState.NORMAL);
            }
        });
    }

    public EditText getEdittext() {
        return binding.inputEdittext;
    }

    public LayoutPhoneArrowBinding getFlagLayout() {
        return flagLayout;
    }

    public void setOnFillErrorListener(OnFillErrorListener listener) {
        onFillErrorListener = listener;
    }

    /** Checks the field and shows its error; true when it is filled and valid. */
    public boolean checkValid() {
        // Text of only whitespace counts as empty, so three spaces give the form_required message.
        // The listener is asked only about non-blank text.
        if (text().trim().isEmpty()) {
            setHelpText(getContext().getString(R.string.form_required));
            return false;
        }
        Throwable error = onFillErrorListener == null ? null : onFillErrorListener.isError();
        if (error != null) {
            setHelpText(error.getMessage());
            return false;
        }
        // FILL marks a passed check and hides any helper text.
        updateState(FormState.FILL);
        return true;
    }

    /** Shows an error under the field. */
    public void setHelpText(String text) {
        // Callers can show any message here; LoginActivity uses it to place server errors. The
        // message stays until the text changes.
        binding.tvHelper.setText(text);
        updateState(FormState.ERROR);
    }

    /**
     * Public, so callers can set a state directly. FOCUS, FILL and NORMAL all hide the helper and
     * use colorPrimary for the stroke.
     */
    public void updateState(FormState state) {
        this.state = state;
        boolean error = state == FormState.ERROR;
        binding.tvHelper.setVisibility(error ? VISIBLE : GONE);
        binding.inputLayout.setBoxStrokeColor(ContextCompat.getColor(getContext(),
                error ? R.color.formError : R.color.colorPrimary));
    }

    /** The first word of a full name. */
    public String getFirstName() {
        String name = text().trim();
        int space = name.indexOf(' ');
        // Jane Q Doe gives Jane, and a single word such as Jane is returned whole.
        return space < 0 ? name : name.substring(0, space);
    }

    /** What follows the first word of a full name ("" for one word). */
    public String getLastName() {
        String name = text().trim();
        int space = name.indexOf(' ');
        // Jane Q Doe gives Q Doe, and Jane followed by two spaces and Doe gives Doe thanks to the
        // inner trim.
        return space < 0 ? "" : name.substring(space + 1).trim();
    }

    /** The number with the chosen calling code, e.g. +15551234567; a number typed with its own + is kept. */
    public String getFullPhone() {
        // Spaces, parentheses and hyphens are removed, so (555) 123-4567 becomes 5551234567 before
        // the tvCode text is put in front. Dots and other characters stay.
        String number = text().replaceAll("[\\s()-]", "");
        if (number.startsWith("+")) return number;
        return flagLayout.tvCode.getText().toString() + number;
    }

    public void updateFlag(FlagBean flag) {
        // A null flag or region code leaves the current code, tag and image unchanged.
        if (flag == null || flag.getRegionCode() == null) return;
        flagLayout.tvCode.setText(flag.getCallingCode());
        // The tag keeps the region code, which is also what the constructor reads for the first
        // flag.
        flagLayout.tvCode.setTag(flag.getRegionCode());
        loadFlag(flag.getRegionCode());
    }

    private void loadFlag(String regionCode) {
        // Locale.ROOT keeps upper-casing the same under every device locale, so it becomes IT even
        // under a Turkish locale. Flag assets must be named by upper-case code with a .png suffix.
        Glide.with(getContext())
                .load(Uri.parse("file:///android_asset/flags/" + regionCode.toUpperCase(Locale.ROOT) + ".png"))
                .into(flagLayout.ivFlag);
    }

    // The inner views have the same ids in every form: their state is kept under this form's own id.
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // super writes the child views' state into own instead of the shared container, so two
        // forms on one screen don't overwrite each other's entries.
        SparseArray<Parcelable> own = new SparseArray<>();
        super.dispatchSaveInstanceState(own);
        Bundle state = new Bundle();
        state.putSparseParcelableArray("views", own);
        // A form without an id saves nothing, and its restore finds nothing either.
        if (getId() != NO_ID) container.put(getId(), state);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Only a Bundle stored under this form's id is read; anything else there is ignored.
        Parcelable state = getId() == NO_ID ? null : container.get(getId());
        if (state instanceof Bundle) {
            SparseArray<Parcelable> own = ((Bundle) state).getSparseParcelableArray("views");
            if (own != null) super.dispatchRestoreInstanceState(own);
        }
    }

    private String text() {
        Editable text = binding.inputEdittext.getText();
        // getText can return null, and an empty string makes every getter treat that case as
        // blank.
        return text == null ? "" : text.toString();
    }
}
