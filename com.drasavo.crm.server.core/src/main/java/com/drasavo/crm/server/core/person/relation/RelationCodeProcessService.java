/*
 * Checks permissions for the relation code form operations before they reach the base service.
 * Each form operation first checks a permission through CoreAccess and throws a VetoException with
 * a localized message if the check fails, then delegates the work to IRelationCodeBaseService.
 * prepareCreate and load return a new form data filled by the base service, while create and store
 * return a new form data that carries only the code uid. loadRelationCodes delegates directly.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.relation.IRelationCodeProcessService;
import com.drasavo.crm.shared.core.person.relation.RelationCodeFormData;
import com.drasavo.crm.shared.core.person.relation.RelationCodeFormParam;
import com.drasavo.crm.shared.core.person.relation.RelationCodeRow;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class RelationCodeProcessService extends AbstractService implements IRelationCodeProcessService {

  @Override
  public AbstractFormData prepareCreate(RelationCodeFormParam input) throws ProcessingException {
    // Before a form exists, the create permission is checked against the partition given in the
    // parameter. create, by contrast, checks it against the owner chosen in the submitted form.
    if (!CoreAccess.check(new CreateCodePermission(input.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    RelationCodeFormData formData = DomainRegistry.newFormData(RelationCodeFormData.class);
    SERVICES.<IRelationCodeBaseService> getService(IRelationCodeBaseService.class).prepareCreate(input, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData input) throws ProcessingException {
    RelationCodeFormData formData = (RelationCodeFormData) input;

    if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.<IRelationCodeBaseService> getService(IRelationCodeBaseService.class).create(formData);
    // The answer carries only the code uid, so the caller gets the key of the new code back rather
    // than the submitted data.
    RelationCodeFormData answer = DomainRegistry.newFormData(RelationCodeFormData.class);
    answer.setCodeUid(formData.getCodeUid());
    return answer;
  }

  @Override
  public AbstractFormData load(RelationCodeFormParam input) throws ProcessingException {
    Uid key = input.getKey();
    // The read permission is checked for this particular code key, not for a partition.
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    RelationCodeFormData formData = DomainRegistry.newFormData(RelationCodeFormData.class);
    SERVICES.<IRelationCodeBaseService> getService(IRelationCodeBaseService.class).load(input, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData input) throws ProcessingException {
    RelationCodeFormData formData = (RelationCodeFormData) input;
    // Storing needs both checks to pass: the update permission on this code uid, and a quick
    // update-permission check for the current partition. Failing either one vetoes the change.
    if (!CoreAccess.check(new UpdateCodePermission(formData.getCodeUid())) || !CoreAccess.quickCheck(UpdateCodePermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.<IRelationCodeBaseService> getService(IRelationCodeBaseService.class).store(formData);
    RelationCodeFormData answer = DomainRegistry.newFormData(RelationCodeFormData.class);
    answer.setCodeUid(formData.getCodeUid());
    return answer;
  }

  @Override
  public <T extends RelationCodeRow> List<T> loadRelationCodes(Class<T> codeRowType) throws ProcessingException {
    return SERVICES.<IRelationCodeBaseService> getService(IRelationCodeBaseService.class).loadRelationCodes(codeRowType);
  }

}
