/* Stand-in for the ZEGO live-video SDK: the result of loginRoom. */
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoLoginCompletionCallback {
    void onLoginCompletion(int stateCode, ZegoStreamInfo[] streamList);
}
