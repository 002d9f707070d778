package com.syvetor.basis.utils.date;

/** Date formats by name, for DateUtils.format(Date, DateStyle). */
public enum DateStyle {
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
