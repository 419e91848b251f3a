// Stand-in for the network reader SDK, which can't be had here: called with each tag read.
package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogBaseEpcInfo;

public interface HandlerTagEpcLog {
    void log(String readerName, LogBaseEpcInfo info);
}
