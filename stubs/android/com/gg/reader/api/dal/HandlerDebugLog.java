// Stand-in for the network reader SDK, which can't be had here: called with the messages sent to and received from the reader.
package com.gg.reader.api.dal;

public interface HandlerDebugLog {
    void sendDebugLog(String dbgLog);

    void receiveDebugLog(String dbgLog);

    void crcErrorLog(String s);
}
