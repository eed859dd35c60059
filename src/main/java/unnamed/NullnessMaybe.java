/*
 * Runtime qualifier annotation that fixes WhenQualifier's when to MAYBE; it has no elements of its
 * own.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.When;

@WhenQualifier(when = When.MAYBE)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierMarker
public @interface NullnessMaybe {
}
