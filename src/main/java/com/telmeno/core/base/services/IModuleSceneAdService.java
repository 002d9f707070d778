package com.telmeno.core.base.services;

import unnamed.ApplicationAware;

/**
 * The SDK's scene service.
 */
public interface IModuleSceneAdService extends ApplicationAware {
}
