package com.branovik.uc.params.org;

/**
 * Stand-in for the platform's county org -> monitoring point pair. Filled by MyBatis from the result columns.
 */
public class CasicRegionMonitoringPointCode {

    /** Id of the county org (UC_ORG.ID_). */
    private String regionId;
    private String monitoringPointCode;

    public String getRegionId() {
        return regionId;
    }

    public String getMonitoringPointCode() {
        return monitoringPointCode;
    }
}
