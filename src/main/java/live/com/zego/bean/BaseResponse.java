package live.com.zego.bean;

/**
 * Envelope of every answer of the live host: status "1" is success, message the server's text,
 * data the payload.
 */
public class BaseResponse<T> {

    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
