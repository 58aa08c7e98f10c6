package com.branovik.base.handler;

/**
 * Stand-in for the platform's tenant-filter handle returned by MultiTenantHandler.setThreadLocalIgnore().
 * The stand-in has one tenant and no tenant filter, so there is nothing to restore on close.
 */
public class MultiTenantIgnoreResult implements AutoCloseable {

    @Override
    public void close() {
    }
}
