/*
 * Runtime annotation whose when element defaults to ALWAYS; ValueClassQualifier marks it as
 * qualifying values of any type.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.When;

@ValueClassQualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ConditionalQualifier {
    When when() default When.ALWAYS;
}
