/*
 * Runtime annotation for CharSequence values, via ValueClassQualifier, with a required regex and a
 * when element defaulting to ALWAYS.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.When;

@ValueClassQualifier(type = CharSequence.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface StringPattern {
    String regex();
    When when() default When.ALWAYS;
}
