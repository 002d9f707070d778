/* Stand-in for the update plug-in library (org.lzh.framework.updatepluginlib, not served by a registry): the debug-log switch. */
package org.lzh.framework.updatepluginlib.util;

public final class b {
    public static boolean b;
}
