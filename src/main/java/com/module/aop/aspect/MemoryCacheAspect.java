package com.module.aop.aspect;

import unnamed.Aspect;

/**
 * Declares no pointcuts or advice, so it intercepts nothing.
 */
@Aspect
public class MemoryCacheAspect {
}
