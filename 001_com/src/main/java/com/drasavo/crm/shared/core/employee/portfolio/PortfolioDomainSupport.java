package com.drasavo.crm.shared.core.employee.portfolio;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Shared part of the portfolio domain: registers its keys and code types.
 */
public class PortfolioDomainSupport implements IPortfolioDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PortfolioDomainSupport.class);
  public static final int ID = 1074;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(PortfolioBusinessKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PortfolioEmployeeWeekKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PortfolioKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PortfolioWeekKey.DESCRIPTOR);
  }

  /**
   * @return the lookup text of a key of this domain, null if it has none
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    if (key instanceof PortfolioKey) {
      try {
        return CoreUtility.getKeyLookupText(PortfolioLookupCall.class, key);
      }
      catch (ProcessingException e) {
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
