/*
 * Around advice for methods annotated with Permission, which uses the @annotation pointcut to bind
 * that annotation instance to the permission parameter.
 */
package com.module.aop.aspect;

import com.module.aop.annotation.Permission;

import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.ProceedingJoinPoint;

@Aspect
public class SysPermissionAspect {

    @Around("execution(@com.module.aop.annotation.Permission * *(..)) && @annotation(permission)")
    public void aroundJoinPoint(final ProceedingJoinPoint joinPoint, Permission permission) throws Throwable {
    }
}
