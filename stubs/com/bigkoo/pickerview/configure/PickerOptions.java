// Stand-in for Android-PickerView's PickerOptions: the settings a builder and the picker it built share.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentConfirm = "Confirm";
    public String textContentCancel = "Cancel";
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    public int textColorConfirm = Color.BLUE;
    public int textColorCancel = Color.BLUE;
    public int textColorCenter = Color.BLACK;
    public int bgColorWheel = Color.WHITE;
    public boolean cyclic1, cyclic2, cyclic3;
    public boolean cancelable = true;
    public int option1, option2, option3;
}
