// Stand-in for the network reader SDK, which can't be had here: asks whether the reader is alive.
package com.gg.reader.api.protocol.gx;

public class MsgAppHeartbeat extends Message {
}
