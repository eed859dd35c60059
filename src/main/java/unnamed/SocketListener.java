/*
 * Receives parsed quote frames and connection state changes from the socket manager.
 */
package unnamed;

import com.module.common.socket.SocketModel;

public interface SocketListener {
    void onDataReceived(SocketModel socketModel);

    void onConnected();

    void onDisconnected();
}
