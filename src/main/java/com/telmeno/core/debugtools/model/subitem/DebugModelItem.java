package com.telmeno.core.debugtools.model.subitem;

/**
 * One item of a debug tools page.
 */
public interface DebugModelItem {
}
