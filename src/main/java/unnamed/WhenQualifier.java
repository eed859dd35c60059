/*
 * Runtime qualifier with a when element defaulting to ALWAYS; it qualifies values of any type.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.When;

@ValueClassQualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface WhenQualifier {
    When when() default When.ALWAYS;
}
