package com.branovik.base.cache.annotation;

import org.springframework.core.annotation.AliasFor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the platform's cache annotation: composed on Spring's @Cacheable
 * (cache name value, SpEL key).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@org.springframework.cache.annotation.Cacheable
public @interface Cacheable {
    @AliasFor(annotation = org.springframework.cache.annotation.Cacheable.class, attribute = "value")
    String value();

    @AliasFor(annotation = org.springframework.cache.annotation.Cacheable.class, attribute = "key")
    String key();
}
