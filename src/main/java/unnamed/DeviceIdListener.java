/*
 * Marker interface adding nothing beyond what RefreshHeader declares.
 */
package unnamed;

public interface DeviceIdListener extends RefreshHeader {}
