// Stand-in for the network reader SDK, which can't be had here: how many words of each tag's TID an inventory reads.
package com.gg.reader.api.protocol.gx;

public class ParamEpcReadTid {
    private final int mode;
    private final int len;

    public ParamEpcReadTid(int mode, int len) {
        this.mode = mode;
        this.len = len;
    }

    public int getLen() {
        return len;
    }
}
