package unnamed;

/**
 * Event posted on EventBus: a status code with a label.
 */
public class StatusLabelItem {

    private final int code;
    private final String label;

    public StatusLabelItem(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
