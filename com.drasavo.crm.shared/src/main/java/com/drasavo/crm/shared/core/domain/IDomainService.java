package com.drasavo.crm.shared.core.domain;

import org.eclipse.scout.service.IService;

/**
 * Sets up the domains; called once before the registries are used.
 */
public interface IDomainService extends IService {

  void setup();
}
