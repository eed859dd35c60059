package com.quarinex.ftreasure.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WinboonSchoolEntity implements Serializable {
    private List<String> strings =new ArrayList<>();

    /**
     * Each call appends three more empty strings to the same list, so two calls leave six entries.
     */
    public List<String> getStrings() {
        strings.add("");
        strings.add("");
        strings.add("");
        return strings;
    }

    public void setStrings(List<String> strings) {
        this.strings = strings;
    }
}
