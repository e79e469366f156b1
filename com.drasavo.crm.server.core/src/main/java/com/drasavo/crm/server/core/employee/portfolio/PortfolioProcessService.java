/*
 * Guards portfolio operations with permission checks and delegates the data work to
 * IPortfolioBaseService, obtained through SERVICES. Each method creates its own form data through
 * DomainRegistry and vetoes with a translated message when access is denied. prepareCreate checks
 * creation for the partition, create checks it for the chosen responsible person, and load, store
 * and remove check per portfolio key.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.portfolio.CreatePortfolioPermission;
import com.drasavo.crm.shared.core.employee.portfolio.IPortfolioProcessService;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioFormData;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioFormParam;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.portfolio.ReadPortfolioPermission;
import com.drasavo.crm.shared.core.employee.portfolio.UpdatePortfolioPermission;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PortfolioProcessService extends AbstractService implements IPortfolioProcessService {

  /**
   * Only the partition-wide quick check happens here. The check for the specific responsible
   * person follows in create.
   */
  @Override
  public AbstractFormData prepareCreate(PortfolioFormParam param) throws ProcessingException {
    if (!(CoreAccess.quickCheck(CreatePortfolioPermission.class, PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(PortfolioFormData.class);
    SERVICES.getService(IPortfolioBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    PortfolioFormData formData = (PortfolioFormData) abstractFormData;

    // The permission is evaluated for the responsible employee chosen on the form. That value is
    // cast to IConvertibleToPersonKey.
    if (!CoreAccess.check(new CreatePortfolioPermission((IConvertibleToPersonKey) formData.getResponsible().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(IPortfolioBaseService.class).create(formData);

    // The returned form carries only the new portfolio key.
    PortfolioFormData newFormData = DomainRegistry.newFormData(PortfolioFormData.class);
    newFormData.setPortfolioKey(formData.getPortfolioKey());
    return newFormData;
  }

  @Override
  public AbstractFormData load(PortfolioFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadPortfolioPermission(param.getPortfolioKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(PortfolioFormData.class);
    SERVICES.getService(IPortfolioBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    PortfolioFormData formData = (PortfolioFormData) abstractFormData;
    if (!CoreAccess.check(new UpdatePortfolioPermission(formData.getPortfolioKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(IPortfolioBaseService.class).store(formData);

    // The caller receives a new form data object with no values copied from the stored form.
    AbstractFormData newFormData = DomainRegistry.newFormData(PortfolioFormData.class);
    return newFormData;
  }

  /**
   * Null or empty input returns 0 before any check. When several keys are given, keys the user may
   * not update are dropped without a veto, and only a single denied key raises one. For three keys
   * of which one is allowed, the base service receives that one key and returns at most 1.
   */
  @Override
  public int remove(PortfolioKey... portfolioKey) throws ProcessingException {
    if (portfolioKey == null || portfolioKey.length == 0) {
      return 0;
    }
    List<PortfolioKey> keys = new LinkedList<>();
    for (PortfolioKey key : portfolioKey) {
      if (CoreAccess.check(new UpdatePortfolioPermission((key)))) {
        keys.add(key);
      }
    }

    if (portfolioKey.length == 1 && keys.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    return SERVICES.getService(IPortfolioBaseService.class).remove(keys.toArray(new PortfolioKey[keys.size()]));

  }
}
