package com.telmeno.core.base.common;

/** The type of the class that waits beside a position id (PendingHolder). */
public class c {
}
