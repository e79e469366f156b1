package com.drasavo.crm.shared.core.domain;

import java.net.URL;

/**
 * Domain that wraps a shared domain support: it delegates to it and, on initialize, lets the support
 * initialize and then registers its adapters ({@link #initializeAdapters()}).
 */
public abstract class AbstractDomainSupportWrapper implements IDomain {
  private final IDomain m_domainSupport;

  protected AbstractDomainSupportWrapper(IDomain domainSupport) {
    m_domainSupport = domainSupport;
  }

  protected IDomain getDomainSupport() {
    return m_domainSupport;
  }

  @Override
  public int getId() {
    return m_domainSupport.getId();
  }

  @Override
  public void initialize() {
    // The support is initialized first, so adapters are registered only after it;
    // initializeAdapters does nothing unless a subclass overrides it.
    m_domainSupport.initialize();
    initializeAdapters();
  }

  /**
   * register domain key adapters
   */
  protected void initializeAdapters() {
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return m_domainSupport.getDisplayName(key);
  }

  @Override
  public URL createUrl(IDomainKey key) {
    return m_domainSupport.createUrl(key);
  }
}
