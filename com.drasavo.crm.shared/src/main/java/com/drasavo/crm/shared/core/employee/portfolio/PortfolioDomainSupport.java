/*
 * Sets up the shared side of the portfolio domain. initialize registers the domain's key
 * descriptors and permission classes with DomainRegistry, and getId reports the fixed domain
 * number. getDisplayName turns a portfolio key into its lookup text. Registration happens only
 * when initialize is called, so keys and permissions of this domain are unknown to the registry
 * before that.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.employee.portfolio.planning.ReadAbsencePlanningPermission;
import com.drasavo.crm.shared.core.employee.portfolio.planning.ReadEmployeePlanningPermission;
import com.drasavo.crm.shared.core.employee.portfolio.planning.ReadPortfolioEmployeePlanningPermission;
import com.drasavo.crm.shared.core.employee.portfolio.planning.ReadPortfolioPlanningPermission;
import com.drasavo.crm.shared.core.employee.portfolio.planning.UpdatePortfolioNeedsPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Shared part of the portfolio domain: registers its keys, code types and permissions.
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
    // Four key descriptors and eight permission classes are registered here. A new key or
    // permission of this domain has to be added to this list to be registered at all.
    DomainRegistry.registerDomainKeyDescriptor(PortfolioBusinessKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PortfolioEmployeeWeekKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PortfolioKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PortfolioWeekKey.DESCRIPTOR);
    DomainRegistry.registerPermission(CreatePortfolioPermission.class);
    DomainRegistry.registerPermission(ReadPortfolioPermission.class);
    DomainRegistry.registerPermission(UpdatePortfolioPermission.class);
    DomainRegistry.registerPermission(ReadAbsencePlanningPermission.class);
    DomainRegistry.registerPermission(ReadEmployeePlanningPermission.class);
    DomainRegistry.registerPermission(ReadPortfolioEmployeePlanningPermission.class);
    DomainRegistry.registerPermission(ReadPortfolioPlanningPermission.class);
    DomainRegistry.registerPermission(UpdatePortfolioNeedsPermission.class);
  }

  /**
   * @return the lookup text of a key of this domain, null if it has none
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    // Only portfolio keys get a text; any other key, and null, falls through to return null.
    if (key instanceof PortfolioKey) {
      try {
        return CoreUtility.getKeyLookupText(PortfolioLookupCall.class, key);
      }
      catch (ProcessingException e) {
        // A failed lookup is logged as a warning with the key and its cause, and the method then
        // returns null instead of throwing.
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
