// Stand-in for the JieLi RCSP SDK: find-device command (opcode 0x19).
package com.jieli.bluetooth.bean.command.search_dev;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.parameter.SearchDevParam;

public class SearchDevCmd extends CommandBase {
    private final SearchDevParam param;

    public SearchDevCmd(SearchDevParam param) {
        super(0x19, "SearchDevCmd", param.getData());
        this.param = param;
    }

    public SearchDevParam getParam() {
        return param;
    }
}
