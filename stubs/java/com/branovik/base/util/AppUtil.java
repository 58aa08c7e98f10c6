package com.branovik.base.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's static access to the Spring context: beans by type, event publishing.
 */
@Component
public class AppUtil implements ApplicationContextAware {
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    public static <C> C getBean(Class<C> clazz) {
        return context.getBean(clazz);
    }

    public static void publishEvent(Object event) {
        context.publishEvent(event);
    }
}
