// Stand-in for the JieLi RCSP SDK: the custom command (opcode 0xFF), app-defined bytes.
package com.jieli.bluetooth.bean.command.custom;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.parameter.CustomParam;

public class CustomCmd extends CommandBase {
    public static final int OPCODE = 0xFF;
    private final CustomParam param;

    public CustomCmd(CustomParam param) {
        super(OPCODE, "CustomCmd", param.getData());
        this.param = param;
    }

    public CustomParam getParam() {
        return param;
    }
}
