/*
 * Runtime qualifier that StringPattern tags with the pattern "RegEx". It carries a when element
 * and a nested checker. RegexChecker answers ALWAYS only when the value is a String that Pattern
 * compiles, and never reads the annotation argument.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.annotation.meta.When;

/**
 * Marks a String value that holds a regular expression.
 */
@StringPattern(regex = "RegEx")
@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierMarker
public @interface RegexPattern {

    When when() default When.ALWAYS;

    /**
     * Accepts only String values that compile as a regular expression.
     */
    static class RegexChecker implements TypeChecker<RegexPattern> {
        @Override
        public When check(RegexPattern annotation, Object value) {
            // A null value also fails instanceof and yields NEVER.
            if (!(value instanceof String))
                return When.NEVER;

            String regex = (String) value;
            try {
                // The compiled pattern is discarded and only syntax matters: "a(b" throws and
                // gives NEVER.
                Pattern.compile(regex);
            } catch(PatternSyntaxException pse) {
                return When.NEVER;
            }

            return When.ALWAYS;
        }
    }
}
