package unnamed;

/**
 * Event posted on EventBus: a code, a label (a commodity id) and a count (a list position, -1 for
 * none).
 */
public class CountedCodeLabelItem {

    private final int code;
    private final String label;
    private final int count;

    public CountedCodeLabelItem(int code, String label, int count) {
        this.code = code;
        this.label = label;
        this.count = count;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }
}
