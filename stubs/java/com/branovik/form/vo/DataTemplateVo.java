package com.branovik.form.vo;

/**
 * Stand-in for the platform's data template view object: only the member this project reads.
 */
public class DataTemplateVo {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
