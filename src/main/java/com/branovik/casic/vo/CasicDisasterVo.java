/*
 * Serializable holder of six string fields with plain accessors. Every value stays text, and no
 * conversion or check happens here.
 */
package com.branovik.casic.vo;

import java.io.Serializable;

public class CasicDisasterVo implements Serializable {
    private static final long serialVersionUID = 1913435222037848420L;
    private String fZjSz;
    private String fFbzSz;
    private String fGhSz;
    private String fHlzSz;
    private String fLdhSz;
    private String fTfSz;


    /**
     * The lowercase f after get/set keeps the bean property name equal to the field name. Renaming
     * the accessor to getFZjSz would change the property name that reflection-based mappers derive
     * from it.
     */
    public String getfZjSz() {
        return fZjSz;
    }

    public void setfZjSz(String fZjSz) {
        this.fZjSz = fZjSz;
    }

    public String getfFbzSz() {
        return fFbzSz;
    }

    public void setfFbzSz(String fFbzSz) {
        this.fFbzSz = fFbzSz;
    }

    public String getfGhSz() {
        return fGhSz;
    }

    public void setfGhSz(String fGhSz) {
        this.fGhSz = fGhSz;
    }

    public String getfHlzSz() {
        return fHlzSz;
    }

    public void setfHlzSz(String fHlzSz) {
        this.fHlzSz = fHlzSz;
    }

    public String getfLdhSz() {
        return fLdhSz;
    }

    public void setfLdhSz(String fLdhSz) {
        this.fLdhSz = fLdhSz;
    }

    public String getfTfSz() {
        return fTfSz;
    }

    public void setfTfSz(String fTfSz) {
        this.fTfSz = fTfSz;
    }


}
