/*
 * Handles the form operations for a single relation. Each operation that has a check verifies the
 * matching permission first, throws a VetoException with a localized text if it fails, and then
 * delegates to IRelationBaseService. Create and store return a new form data that carries only the
 * relation key rather than the submitted data. getNewRows, delete, loadSuggestionTable and
 * validateRelationName pass straight through to the base service with no check in this class.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.relation.CreateRelationPermission;
import com.drasavo.crm.shared.core.person.relation.IRelationProcessService;
import com.drasavo.crm.shared.core.person.relation.ReadRelationPermission;
import com.drasavo.crm.shared.core.person.relation.RelationFormData;
import com.drasavo.crm.shared.core.person.relation.RelationFormData.Roles.RolesRowData;
import com.drasavo.crm.shared.core.person.relation.RelationFormParam;
import com.drasavo.crm.shared.core.person.relation.RelationKey;
import com.drasavo.crm.shared.core.person.relation.UpdateRelationPermission;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class RelationProcessService extends AbstractService implements IRelationProcessService {

  @Override
  public AbstractFormData prepareCreate(RelationFormParam param) throws ProcessingException {
    // Creation is first gated for the whole partition; a fresh form data is then filled by the
    // base service.
    if (!CoreAccess.quickCheck(CreateRelationPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    RelationFormData formData = DomainRegistry.newFormData(RelationFormData.class);
    SERVICES.getService(IRelationBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    // The cast requires a RelationFormData; any other type fails with a ClassCastException.
    RelationFormData formData = (RelationFormData) abstractFormData;
    // Sicherheit: es dürfen nur Beziehungen vom Client erstellt werden, für die
    // er Berechtigung hat
    Set<PersonKey> personNrSet = new HashSet<>();
    // Collects each distinct person from rows not marked deleted. The set removes duplicates when
    // one person holds several roles.
    for (RolesRowData row : formData.getRoles().getRows()) {
      if (row.getRowState() != RolesRowData.STATUS_DELETED && row.getPerson() != null) {
        personNrSet.add(row.getPerson());
      }
    }
    // With no person left the submitted data is returned unchanged: nothing is created and no
    // permission is checked.
    if (personNrSet.size() == 0) {
      return formData;
    }
    // The permission is checked against exactly the persons collected above, so it covers every
    // member being written.
    if (!CoreAccess.check(new CreateRelationPermission(personNrSet.toArray(new PersonKey[personNrSet.size()])))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(IRelationBaseService.class).create(formData);
    // The key is read from formData after the base service's create, and only that key is
    // returned.
    RelationFormData resultingData = DomainRegistry.newFormData(RelationFormData.class);
    resultingData.setRelationKey(formData.getRelationKey());
    return resultingData;
  }

  @Override
  public AbstractFormData load(RelationFormParam param) throws ProcessingException {
    // Reading is checked for the specific relation key, not only the partition as in
    // prepareCreate.
    if (!CoreAccess.check(new ReadRelationPermission(param.getRelationKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    RelationFormData formData = DomainRegistry.newFormData(RelationFormData.class);
    formData.setRelationKey(param.getRelationKey());
    SERVICES.getService(IRelationBaseService.class).loadFlat(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    RelationFormData formData = (RelationFormData) abstractFormData;
    // Update permission is checked against the key carried in the submitted data before anything
    // is stored.
    if (!CoreAccess.check(new UpdateRelationPermission(formData.getRelationKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IRelationBaseService.class).storeFlat(formData);
    RelationFormData newFormData = DomainRegistry.newFormData(RelationFormData.class);
    newFormData.setRelationKey(formData.getRelationKey());
    return newFormData;
  }

  @Override
  public AbstractFormData getNewRows(AbstractFormData abstractFormData) throws ProcessingException {
    return SERVICES.getService(IRelationBaseService.class).getNewRows(abstractFormData);
  }

  @Override
  public void delete(RelationKey... relationKeys) throws ProcessingException {
    SERVICES.getService(IRelationBaseService.class).delete(relationKeys);
  }

  @Override
  public AbstractFormData loadSuggestionTable(AbstractFormData abstractFormData) throws ProcessingException {
    return SERVICES.getService(IRelationBaseService.class).loadSuggestionTable(abstractFormData);
  }

  @Override
  public void validateRelationName(AbstractFormData abstractFormData) throws ProcessingException {
    SERVICES.getService(IRelationBaseService.class).validateRelationName(abstractFormData);
  }

}
