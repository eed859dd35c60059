/*
 * Aspect class that declares no pointcuts or advice of its own.
 */
package com.module.aop.aspect;

import org.aspectj.lang.annotation.Aspect;

@Aspect
public class MemoryCacheAspect {
}
