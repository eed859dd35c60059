package live.com.zego.bean;

/**
 * A red-envelope flag received on the stream, with the time it came and the end of its countdown.
 */
public class FlagInfo {

    private String flag;
    private long startTime;
    private long endTime;
    /**
     * True for the first flag of a run, when no other flag was waiting.
     */
    private boolean first;

    public FlagInfo(String flag, long startTime, long endTime) {
        this.flag = flag;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getFlag() {
        return flag;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
