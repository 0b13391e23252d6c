// Stand-in for Android-PickerView's OptionsPickerBuilder: collects the settings of an options picker. Title, divider,
// centre label, dialog style and restore-item settings are accepted and have no effect on this plain picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions options = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        options.textContentCancel = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        options.textContentConfirm = text;
        return this;
    }

    public OptionsPickerBuilder setSubCalSize(int sp) {
        options.textSizeSubmitCancel = sp;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int sp) {
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        options.textColorConfirm = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        options.textColorCancel = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        options.textSizeContent = sp;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        options.cyclic1 = cyclic1;
        options.cyclic2 = cyclic2;
        options.cyclic3 = cyclic3;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        options.bgColorWheel = color;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean dialog) {
        return this;
    }

    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        return this;
    }

    /** Also reaches pickers already built: they share these settings. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        options.option1 = option1;
        options.option2 = option2;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
