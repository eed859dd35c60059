/*
 * Documented meta-annotation for annotation types; with no retention given, it gets the default
 * CLASS retention.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.ANNOTATION_TYPE)
public @interface QualifierMarker {
}
