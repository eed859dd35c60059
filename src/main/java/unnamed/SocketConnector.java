package unnamed;

/**
 * Interface to represent socket connection lifecycle.
 */
public interface SocketConnector {

    void connect(final String host, final int port, // Socket Host and Port
                 byte[] loginPayload, byte[] initPayload); // Heartbeat payload and payload sent after connecting

    void sendData(byte[] payload);

    void openConnection();

    void pauseReading();

    void resumeReading();

    void disconnect();

    boolean isConnected();

    void setListener(SocketListener listener);
}
