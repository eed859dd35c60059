package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatter of the K-line chart, used for a bar whose entity carries no preformatted date.
 */
public class ChartTimeFormatter {

    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    public String format(Date date) {
        if (date == null) {
            return "";
        }
        return format.format(date);
    }
}
