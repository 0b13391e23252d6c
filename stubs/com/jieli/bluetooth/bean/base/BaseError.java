// Stand-in for the JieLi RCSP SDK: an error of a command.
package com.jieli.bluetooth.bean.base;

public class BaseError {
    private final int code;
    private final String message;

    public BaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
