/*
 * Exposes person merging to clients and adds the permission and sanity checks before delegating to
 * the merge base service. load creates empty merge form data and lets the base service pre-fill
 * it. store runs performStoreChecks and then the base service merge, and it returns a new empty
 * form data instead of the submitted one.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.IMergePersonProcessService;
import com.drasavo.crm.shared.core.person.MergePersonFormData;
import com.drasavo.crm.shared.core.person.MergePersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.UpdateMergePersonPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MergePersonProcessService extends AbstractService implements IMergePersonProcessService {

  public AbstractFormData load(MergePersonFormParam param) throws ProcessingException {
    // load only does a quick permission check for the current partition, because no person keys
    // are known yet; store checks the permission against the actual pair of persons.
    if (!CoreAccess.quickCheck(UpdateMergePersonPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(MergePersonFormData.class);
    SERVICES.getService(IMergePersonBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    final MergePersonFormData formData = (MergePersonFormData) abstractFormData;

    performStoreChecks(formData);

    SERVICES.getService(IMergePersonBaseService.class).store(formData);

    return DomainRegistry.newFormData(MergePersonFormData.class);
  }

  /**
   * The permission check comes first and is built from both keys. The merge is then vetoed when
   * the old person is missing or is the same key as the new person; for example, with old equal to
   * new, the result is ActionAborted.
   */
  protected void performStoreChecks(MergePersonFormData formData) throws ProcessingException {
    if (!CoreAccess.check(new UpdateMergePersonPermission(formData.getOldPerson().getValue(), formData.getNewPerson().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    if (formData.getOldPerson().getValue() == null || formData.getOldPerson().getValue().equals(formData.getNewPerson().getValue())) {
      throw new VetoException(TEXTS.get("ActionAborted"));
    }
  }
}
