// Stand-in for the network reader SDK, which can't be had here: the end of an inventory.
package com.gg.reader.api.protocol.gx;

public class LogBaseEpcOver {
    private final String rtMsg;

    public LogBaseEpcOver(String rtMsg) {
        this.rtMsg = rtMsg;
    }

    public String getRtMsg() {
        return rtMsg;
    }
}
