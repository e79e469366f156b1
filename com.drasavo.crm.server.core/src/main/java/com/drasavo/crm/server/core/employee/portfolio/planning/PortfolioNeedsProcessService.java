/*
 * Guards each portfolio needs form operation with the update permission for the current partition
 * and hands the work to the registered IPortfolioNeedsBaseService. Loads create fresh form data
 * through the domain registry before the base service fills it in. Stores pass the given form data
 * through. A failed check throws a VetoException with a localized message.
 */
package com.drasavo.crm.server.core.employee.portfolio.planning;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.portfolio.planning.IPortfolioNeedsProcessService;
import com.drasavo.crm.shared.core.employee.portfolio.planning.PortfolioNeedsFormData;
import com.drasavo.crm.shared.core.employee.portfolio.planning.PortfolioNeedsFormParam;
import com.drasavo.crm.shared.core.employee.portfolio.planning.UpdatePortfolioNeedsPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PortfolioNeedsProcessService extends AbstractService implements IPortfolioNeedsProcessService {

  @Override
  public AbstractFormData loadPerson(PortfolioNeedsFormParam param) throws ProcessingException {
    // Loading also requires the update permission, not a separate read permission.
    if (!CoreAccess.check(new UpdatePortfolioNeedsPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(PortfolioNeedsFormData.class);
    SERVICES.getService(IPortfolioNeedsBaseService.class).loadPerson(param, formData);
    return formData;
  }

  @Override
  public void storePerson(AbstractFormData data) throws ProcessingException {
    PortfolioNeedsFormData formData = (PortfolioNeedsFormData) data;
    // The empty-selection check runs before the permission check, so an empty person list returns
    // silently even for a caller without the permission. An empty portfolio selection is caught
    // later, in the base service.
    if (formData.getPersons() == null || formData.getPersons().length == 0) {
      return;
    }

    if (!CoreAccess.check(new UpdatePortfolioNeedsPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IPortfolioNeedsBaseService.class).storePerson(formData);
  }

  @Override
  public AbstractFormData loadPortfolio(PortfolioNeedsFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new UpdatePortfolioNeedsPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(PortfolioNeedsFormData.class);
    SERVICES.getService(IPortfolioNeedsBaseService.class).loadPortfolio(param, formData);
    return formData;
  }

  @Override
  public void storePortfolio(AbstractFormData data) throws ProcessingException {
    // Unlike storePerson, no selection check comes before the permission check here.
    if (!CoreAccess.check(new UpdatePortfolioNeedsPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(IPortfolioNeedsBaseService.class).storePortfolio(data);
  }
}
