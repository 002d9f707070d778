/* Stand-in for the Baidu ad SDK (an ad service, not rebuilt): an internal type that the splash loader only casts to. */
package com.baidu.mobads.sdk.internal;

public class dn {
}
