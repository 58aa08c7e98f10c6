/*
 * Serializable holder of twelve string fields with get/set accessors that keep the lowercase f
 * prefix in their names. No conversion happens, so every value, whether numeric-looking or not,
 * stays text and null until set.
 */
package com.branovik.casic.vo;

import java.io.Serializable;

public class CasicStapleFoodVo implements Serializable {
    /**
     * Fixed so that serialized forms stay compatible while this value is unchanged.
     */
    private static final long serialVersionUID = -5372447395533635042L;

    private String fMjzl;
    private String fClzj;
    private String fQy;
    private String fNd;
    /**
     * From here on the fields come in pairs that share a stem: fYm13, fXm10 and fDg4 take the
     * suffixes Bzmj and Zcl, and the last pair ends in bzmj and cl. Adding another pair means two
     * fields plus four accessors written in the same style.
     */
    private String fYm13Bzmj;
    private String fYm13Zcl;
    private String fXm10Bzmj;
    private String fXm10Zcl;
    private String fDg4Bzmj;
    private String fDg4Zcl;
    private String fQzddbzmj;
    private String fQzddcl;

    /**
     * The lowercase f after get/set keeps the derived bean property name identical to the field
     * name. Capitalising it would change the name seen by reflection-based mapping.
     */
    public String getfMjzl() {
        return fMjzl;
    }

    public void setfMjzl(String fMjzl) {
        this.fMjzl = fMjzl;
    }

    public String getfClzj() {
        return fClzj;
    }

    public void setfClzj(String fClzj) {
        this.fClzj = fClzj;
    }

    public String getfQy() {
        return fQy;
    }

    public void setfQy(String fQy) {
        this.fQy = fQy;
    }

    public String getfNd() {
        return fNd;
    }

    public void setfNd(String fNd) {
        this.fNd = fNd;
    }

    public String getfYm13Bzmj() {
        return fYm13Bzmj;
    }

    public void setfYm13Bzmj(String fYm13Bzmj) {
        this.fYm13Bzmj = fYm13Bzmj;
    }

    public String getfYm13Zcl() {
        return fYm13Zcl;
    }

    public void setfYm13Zcl(String fYm13Zcl) {
        this.fYm13Zcl = fYm13Zcl;
    }

    public String getfXm10Bzmj() {
        return fXm10Bzmj;
    }

    public void setfXm10Bzmj(String fXm10Bzmj) {
        this.fXm10Bzmj = fXm10Bzmj;
    }

    public String getfXm10Zcl() {
        return fXm10Zcl;
    }

    public void setfXm10Zcl(String fXm10Zcl) {
        this.fXm10Zcl = fXm10Zcl;
    }

    public String getfDg4Bzmj() {
        return fDg4Bzmj;
    }

    public void setfDg4Bzmj(String fDg4Bzmj) {
        this.fDg4Bzmj = fDg4Bzmj;
    }

    public String getfDg4Zcl() {
        return fDg4Zcl;
    }

    public void setfDg4Zcl(String fDg4Zcl) {
        this.fDg4Zcl = fDg4Zcl;
    }

    public String getfQzddbzmj() {
        return fQzddbzmj;
    }

    public void setfQzddbzmj(String fQzddbzmj) {
        this.fQzddbzmj = fQzddbzmj;
    }

    public String getfQzddcl() {
        return fQzddcl;
    }

    public void setfQzddcl(String fQzddcl) {
        this.fQzddcl = fQzddcl;
    }


}
