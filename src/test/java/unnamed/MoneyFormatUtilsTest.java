package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

/**
 * Amounts are formatted as plain decimals in any locale, so the text parses back to the rounded
 * value that is sent.
 */
public class MoneyFormatUtilsTest {

    private final Locale saved = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    @Test
    public void formatsPlainRoundedDecimalsThatParseBack() {
        Locale.setDefault(Locale.GERMANY);

        assertEquals("1234567.50", MoneyFormatUtils.format(1234567.5));
        assertEquals("50", MoneyFormatUtils.formatDecimal(0.5 * 100, 0));
        assertEquals("-2.35", MoneyFormatUtils.formatMoney(-2.345, 2));
        assertEquals(0.13, Double.parseDouble(MoneyFormatUtils.formatDecimals(0.125, 2)), 0);
    }
}
