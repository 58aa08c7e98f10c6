package com.branovik.base.groovy;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;
import org.springframework.stereotype.Component;

import java.util.Map;

/**
 * Stand-in for the platform's script engine: runs a Groovy script with the given variables bound.
 */
@Component
public class GroovyScriptEngine {

    public void executeString(String script, Map<String, Object> vars) {
        new GroovyShell(new Binding(vars)).evaluate(script);
    }
}
