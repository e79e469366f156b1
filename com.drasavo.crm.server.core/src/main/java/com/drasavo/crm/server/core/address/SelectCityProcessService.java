/*
 * Server entry point for loading the select-city form. It checks ReadCityPermission and creates
 * fresh SelectCityFormData through DomainRegistry. It then hands the filling to whichever
 * ISelectCityBaseService is registered.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.shared.core.address.ISelectCityProcessService;
import com.drasavo.crm.shared.core.address.ReadCityPermission;
import com.drasavo.crm.shared.core.address.SelectCityFormData;
import com.drasavo.crm.shared.core.address.SelectCityFormParam;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class SelectCityProcessService extends AbstractService implements ISelectCityProcessService {

  @Override
  public AbstractFormData load(SelectCityFormParam param) throws ProcessingException {
    // Without the permission, a VetoException with a localized message is thrown and nothing is
    // loaded.
    if (!CoreAccess.check(new ReadCityPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(SelectCityFormData.class);

    // The service is looked up on every call, so a registered replacement of the base service
    // takes effect here.
    ISelectCityBaseService svc = SERVICES.getService(ISelectCityBaseService.class);
    svc.load(param, formData);

    return formData;
  }

}
