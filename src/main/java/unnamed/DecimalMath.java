package unnamed;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on doubles, through their shortest decimal text.
 */
public class DecimalMath {

    public static BigDecimal multiply(double a, double b) {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b)));
    }
}
