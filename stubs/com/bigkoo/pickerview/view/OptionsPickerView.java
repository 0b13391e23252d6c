// Stand-in for Android-PickerView's OptionsPickerView: up to three independent columns (NumberPickers) in a dialog;
// the submit button hands the chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private List<T> items1, items2, items3;
    private AlertDialog dialog;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    /** Independent columns; a null list hides its column. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        LinearLayout columns = new LinearLayout(options.context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.setGravity(Gravity.CENTER);
        columns.setBackgroundColor(options.bgColorWheel);
        NumberPicker p1 = column(columns, items1, options.option1, options.cyclic1);
        NumberPicker p2 = column(columns, items2, options.option2, options.cyclic2);
        NumberPicker p3 = column(columns, items3, options.option3, options.cyclic3);
        dialog = new AlertDialog.Builder(options.context)
                .setView(columns)
                .setPositiveButton(options.textContentConfirm, (d, which) -> {
                    if (options.optionsSelectListener != null) {
                        // The view argument is always null in this stub, unlike the library, which
                        // passes the view that was clicked.
                        options.optionsSelectListener.onOptionsSelect(
                                value(p1), value(p2), value(p3), null);
                    }
                })
                .setNegativeButton(options.textContentCancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.show();
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), options.textColorConfirm);
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), options.textColorCancel);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private NumberPicker column(LinearLayout parent, List<T> items, int selected, boolean cyclic) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        NumberPicker picker = new NumberPicker(options.context);
        picker.setMinValue(0);
        picker.setDisplayedValues(labels);
        picker.setMaxValue(labels.length - 1);
        picker.setWrapSelectorWheel(cyclic);
        picker.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        picker.setTextColor(options.textColorCenter);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                options.context.getResources().getDisplayMetrics()));
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private static int value(NumberPicker picker) {
        return picker == null ? 0 : picker.getValue();
    }

    private void style(Button button, int color) {
        if (button != null) {
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        }
    }
}
