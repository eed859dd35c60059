package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an annotation type as a qualifier for values of the given type.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ValueClassQualifier {

    /**
     * Object.class by default, so no narrower value type is named. StringPattern passes
     * CharSequence instead.
     */
    Class<?> type() default Object.class;

}
