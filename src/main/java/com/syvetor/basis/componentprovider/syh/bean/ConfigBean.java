package com.syvetor.basis.componentprovider.syh.bean;

/** A page's config. */
public class ConfigBean {
}
