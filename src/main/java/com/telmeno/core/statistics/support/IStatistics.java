package com.telmeno.core.statistics.support;

/** A statistics implementation that the SDK reports to. */
public interface IStatistics {
}
