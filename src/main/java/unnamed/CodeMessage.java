/*
 * Holds a result code, which stays -1 until the constructor sets it, and an arbitrary payload
 * object. Both can be changed through setters, and toString prints them as Message{code=...,
 * object=...}.
 */
package unnamed;

public class CodeMessage {
    //返回码
    private int code = -1;
    //数据
    private Object object;

    //构造
    public CodeMessage(int code, Object object){
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    @Override
    public String toString() {
        return "Message{" +
                "code=" + code +
                ", object=" + object +
                '}';
    }
}
