package com.drasavo.crm.shared.core.domain;

/**
 * A domain (module) of the application. All domains are registered in {@link DomainRegistry} before
 * any is initialized; initialize registers the domain's contributions.
 */
public interface IDomain {

  int getId();

  void initialize();

  /**
   * @return the display text of an item of this domain
   */
  String getDisplayName(IDomainKey key);
}
