/*
 * Declares a method-only annotation, kept at runtime for reflection, whose boolean value defaults
 * to false.
 */
package com.module.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @describe 检查登录
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CheckLogin {

    boolean value() default false;

}
