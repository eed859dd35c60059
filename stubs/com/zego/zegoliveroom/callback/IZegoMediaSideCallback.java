/* Stand-in for the ZEGO live-video SDK: data sent along a played stream. */
package com.zego.zegoliveroom.callback;

import java.nio.ByteBuffer;

public interface IZegoMediaSideCallback {
    void onRecvMediaSideInfo(String streamID, ByteBuffer data, int dataLen);
}
