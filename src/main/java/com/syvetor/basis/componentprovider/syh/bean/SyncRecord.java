package com.syvetor.basis.componentprovider.syh.bean;

/** The record of a sync: its id (source), value (amount), name (title) and type (category). */
public class SyncRecord {
    private String title;
    private String source;
    private String category;
    private double amount;

    public void setTitle(String title) { this.title = title; }

    public void setSource(String source) { this.source = source; }

    public void setCategory(String category) { this.category = category; }

    public void setAmount(double amount) { this.amount = amount; }

    public String getRecordId() { return source; }

    public double getRecordValue() { return amount; }

    public String getRecordName() { return title; }

    public String getRecordType() { return category; }
}
