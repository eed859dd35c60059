package com.quarinex.ftreasure.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WinboonSchoolEntity implements Serializable {
    private List<String> strings =new ArrayList<>();

    /**
     * An empty list gets three empty strings on the first call; later calls return it as it is.
     */
    public List<String> getStrings() {
        if (strings.isEmpty()) {
            strings.add("");
            strings.add("");
            strings.add("");
        }
        return strings;
    }

    public void setStrings(List<String> strings) {
        this.strings = strings;
    }
}
