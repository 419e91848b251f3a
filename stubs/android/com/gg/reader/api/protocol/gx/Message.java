// Stand-in for the network reader SDK, which can't be had here: a message to the reader, with the return code and message of its answer.
package com.gg.reader.api.protocol.gx;

public abstract class Message {
    int rtCode = -1;
    String rtMsg = "";

    public int getRtCode() {
        return rtCode;
    }

    public String getRtMsg() {
        return rtMsg;
    }

    /** Records the reader's answer. */
    public void answer(int code, String msg) {
        rtCode = code;
        rtMsg = msg;
    }
}
