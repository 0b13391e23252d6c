// Stand-in for the JieLi RCSP SDK: a command, its parameter bytes and the device's response.
package com.jieli.bluetooth.bean.base;

import java.util.Arrays;

public class CommandBase {
    private int id;
    private final String name;
    private final byte[] paramData;
    private int status = -1;
    private byte[] responseData = new byte[0];

    public CommandBase(int id, String name, byte[] paramData) {
        this.id = id;
        this.name = name;
        this.paramData = paramData == null ? new byte[0] : paramData;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public byte[] getParamData() {
        return paramData;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public byte[] getResponseData() {
        return responseData;
    }

    public void setResponseData(byte[] responseData) {
        this.responseData = responseData;
    }

    @Override
    public String toString() {
        return name + "{id=" + id + ", status=" + status + ", param=" + Arrays.toString(paramData) + "}";
    }
}
