/*
 * Guards each address usage code operation with a permission check before delegating to
 * IAddressUsageCodeBaseService. A failed check throws a VetoException with a localized message,
 * and no data is touched.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressUsageCodeFormData;
import com.drasavo.crm.shared.core.address.AddressUsageCodeFormParam;
import com.drasavo.crm.shared.core.address.AddressUsageCodeRow;
import com.drasavo.crm.shared.core.address.IAddressUsageCodeProcessService;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AddressUsageCodeProcessService extends AbstractService implements IAddressUsageCodeProcessService {

  @Override
  public AbstractFormData prepareCreate(AddressUsageCodeFormParam param) throws ProcessingException {
    // Creation is checked against the partition given in the request param.
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    return SERVICES.getService(IAddressUsageCodeBaseService.class).prepareCreate(param);
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    AddressUsageCodeFormData formData = (AddressUsageCodeFormData) abstractFormData;
    // Here the check uses the owner value from the submitted form, which can differ from the
    // partition that prepareCreate checked.
    if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    return SERVICES.getService(IAddressUsageCodeBaseService.class).create(formData);
  }

  @Override
  public AbstractFormData load(AddressUsageCodeFormParam param) throws ProcessingException {
    // Read permission is checked on the code key itself, and a failure uses the "not allowed to
    // see" text rather than the authorization one.
    if (!CoreAccess.check(new ReadCodePermission(param.getKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    return SERVICES.getService(IAddressUsageCodeBaseService.class).load(param);
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    AddressUsageCodeFormData formData = (AddressUsageCodeFormData) abstractFormData;
    // Both checks must pass: a full check on this code's uid and a quick class-level check for the
    // current partition. Failing either one vetoes the store.
    if (!CoreAccess.check(new UpdateCodePermission(formData.getCodeUid())) || !CoreAccess.quickCheck(UpdateCodePermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    return SERVICES.getService(IAddressUsageCodeBaseService.class).store(formData);
  }

  @Override
  public <T extends AddressUsageCodeRow> List<T> loadAddressUsageCodes(Class<T> codeRowType) throws ProcessingException {
    // Unlike the other methods, this one delegates without any permission check.
    return SERVICES.getService(IAddressUsageCodeBaseService.class).loadAddressUsageCodes(codeRowType);
  }
}
