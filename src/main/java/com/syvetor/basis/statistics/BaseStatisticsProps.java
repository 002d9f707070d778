package com.syvetor.basis.statistics;

/** The base of the sensors statistics props beans, whose fields carry {@link AutoSensorsField}. */
public class BaseStatisticsProps {
}
