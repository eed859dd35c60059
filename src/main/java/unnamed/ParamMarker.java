/*
 * Runtime marker that carries WhenQualifier at its ALWAYS default and records parameters as its
 * only targets through ApplicableTargets.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@WhenQualifier
@ApplicableTargets(targets = ElementType.PARAMETER)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamMarker {
}
