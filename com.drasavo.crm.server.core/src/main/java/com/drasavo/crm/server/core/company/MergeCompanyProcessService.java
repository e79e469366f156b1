/*
 * Guards the company merge at the process level by checking permissions and key preconditions
 * before delegating to the base service. store() checks UpdateMergeCompanyPermission for the
 * specific pair of company keys. load() does only a quick class-level check for the current
 * partition before building the pre-filled form data.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.IMergeCompanyProcessService;
import com.drasavo.crm.shared.core.company.MergeCompanyFormData;
import com.drasavo.crm.shared.core.company.MergeCompanyFormParam;
import com.drasavo.crm.shared.core.company.UpdateMergeCompanyPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MergeCompanyProcessService extends AbstractService implements IMergeCompanyProcessService {

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    final MergeCompanyFormData formData = (MergeCompanyFormData) abstractFormData;
    // The permission is checked against the concrete old and new keys, before any key validation.
    if (!CoreAccess.check(new UpdateMergeCompanyPermission(formData.getOldCompany().getValue(), formData.getNewCompany().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    // The merge is vetoed when the old company is missing or equals the new one. A null new
    // company is not rejected here, because equals(null) returns false.
    if (formData.getOldCompany().getValue() == null || formData.getOldCompany().getValue().equals(formData.getNewCompany().getValue())) {
      throw new VetoException(TEXTS.get("ActionAborted"));
    }
    SERVICES.getService(IMergeCompanyBaseService.class).store(abstractFormData);
    // create new empty formData and return it
    return DomainRegistry.newFormData(MergeCompanyFormData.class);
  }

  @Override
  public AbstractFormData load(MergeCompanyFormParam formParam) throws ProcessingException {
    // Unlike store, this checks only the permission class within the current partition, since no
    // company keys are validated at load time.
    if (!CoreAccess.quickCheck(UpdateMergeCompanyPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(MergeCompanyFormData.class);
    SERVICES.getService(IMergeCompanyBaseService.class).load(formParam, formData);
    return formData;
  }

}
