package unnamed;

import java.lang.annotation.Annotation;

import javax.annotation.meta.When;

public interface TypeChecker<A extends Annotation> {
    /**
     * Gives a When verdict for the value. RegexChecker only answers ALWAYS or NEVER.
     */
    @Required public When check(@Required A annotation, Object value);
}
