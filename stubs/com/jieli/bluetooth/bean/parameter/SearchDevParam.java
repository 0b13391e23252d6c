// Stand-in for the JieLi RCSP SDK: find-device parameter, sent as [op, timeout(2, BE), way, player].
package com.jieli.bluetooth.bean.parameter;

public class SearchDevParam {
    private final int op;
    private final int timeout;
    private final int way;
    private final int player;

    public SearchDevParam(int op, int timeout, int way, int player) {
        this.op = op;
        this.timeout = timeout;
        this.way = way;
        this.player = player;
    }

    public int getOp() {
        return op;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getWay() {
        return way;
    }

    public int getPlayer() {
        return player;
    }

    public byte[] getData() {
        return new byte[]{(byte) op, (byte) (timeout >> 8), (byte) timeout, (byte) way, (byte) player};
    }
}
