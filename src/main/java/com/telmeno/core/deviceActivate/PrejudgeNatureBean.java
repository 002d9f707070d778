package com.telmeno.core.deviceActivate;

/**
 * What the natural-traffic pre-check is asked about; the utilities only pass it on.
 */
public class PrejudgeNatureBean {
}
