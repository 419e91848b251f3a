// Stand-in for the network reader SDK, which can't be had here: one tag as the reader reported it.
package com.gg.reader.api.protocol.gx;

public class LogBaseEpcInfo {
    private final String epc;
    private final String tid;

    public LogBaseEpcInfo(String epc, String tid) {
        this.epc = epc;
        this.tid = tid;
    }

    public String getEpc() {
        return epc;
    }

    public String getTid() {
        return tid;
    }
}
