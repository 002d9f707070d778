package com.syvetor.basis.componentprovider.web;

/**
 * Base of the interface objects that a business module hands to the web module's pages.
 */
public class BaseWebInterface {
}
