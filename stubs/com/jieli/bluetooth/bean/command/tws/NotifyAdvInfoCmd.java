// Stand-in for the JieLi RCSP SDK: the device's battery report (opcode 0xC2).
package com.jieli.bluetooth.bean.command.tws;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.parameter.NotifyAdvInfoParam;

public class NotifyAdvInfoCmd extends CommandBase {
    public static final int OPCODE = 0xC2;
    private final NotifyAdvInfoParam param;

    public NotifyAdvInfoCmd(byte[] data) {
        super(OPCODE, "NotifyAdvInfoCmd", data);
        param = new NotifyAdvInfoParam(data);
    }

    public NotifyAdvInfoParam getParam() {
        return param;
    }
}
