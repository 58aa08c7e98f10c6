package com.branovik.base.handler;

/**
 * Stand-in for the platform's multi-tenant switch. The stand-in has one tenant and filters no
 * query by tenant, so switching the filter off for the thread is a no-op.
 */
public class MultiTenantHandler {

    public static MultiTenantIgnoreResult setThreadLocalIgnore() {
        return new MultiTenantIgnoreResult();
    }
}
