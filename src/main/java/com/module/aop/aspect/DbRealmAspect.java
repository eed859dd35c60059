/*
 * Around advice that matches execution of any method annotated with DbRealm and simply proceeds to
 * run that method with no added behavior.
 */
package com.module.aop.aspect;

import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.ProceedingJoinPoint;

@Aspect
public class DbRealmAspect {

    @Pointcut("execution(@com.module.aop.annotation.DbRealm * *(..))")
    public void methodAnnotated() {
    }

    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        joinPoint.proceed();
    }
}
