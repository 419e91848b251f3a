// Stand-in for the network reader SDK, which can't be had here: called when an inventory ends.
package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogBaseEpcOver;

public interface HandlerTagEpcOver {
    void log(String readerName, LogBaseEpcOver over);
}
