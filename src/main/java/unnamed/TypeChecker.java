/*
 * Contract for checking a value against an annotation, answering with a When verdict.
 */
package unnamed;

import java.lang.annotation.Annotation;

import javax.annotation.meta.When;

public interface TypeChecker<A extends Annotation> {
    @WhenQualifier public When check(@WhenQualifier A annotation, Object value);
}
