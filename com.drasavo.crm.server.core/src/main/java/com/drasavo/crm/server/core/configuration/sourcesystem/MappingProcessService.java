/*
 * Exposes mapping maintenance behind permission checks. Each form method checks the matching
 * create, read or update permission for the current partition, throws a localized veto when it
 * fails, and otherwise delegates to the registered IMappingBaseService. Where a form is needed it
 * first creates fresh form data through DomainRegistry. getMappings instead runs its own query and
 * returns raw rows of external number and stored value key for one source system and attribute
 * mapping key.
 */
package com.drasavo.crm.server.core.configuration.sourcesystem;

import com.drasavo.crm.server.core.configuration.code.BsiSourceMapping_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.SourceMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.sourcesystem.CreateMappingPermission;
import com.drasavo.crm.shared.core.configuration.sourcesystem.IMappingProcessService;
import com.drasavo.crm.shared.core.configuration.sourcesystem.MappingFormData;
import com.drasavo.crm.shared.core.configuration.sourcesystem.MappingFormParam;
import com.drasavo.crm.shared.core.configuration.sourcesystem.ReadMappingPermission;
import com.drasavo.crm.shared.core.configuration.sourcesystem.UpdateMappingPermission;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MappingProcessService extends AbstractService implements IMappingProcessService {

  public AbstractFormData prepareCreate(MappingFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateMappingPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    // The base service fills this new form from the param; no record is stored yet.
    AbstractFormData formData = DomainRegistry.newFormData(MappingFormData.class);
    SERVICES.getService(IMappingBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    MappingFormData formData = (MappingFormData) abstractFormData;
    if (!CoreAccess.check(new CreateMappingPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(IMappingBaseService.class).create(formData);

    // Only the new composite key, set on the form by the base service's create, is returned; the
    // other form values are not echoed back.
    MappingFormData retFormData = DomainRegistry.newFormData(MappingFormData.class);
    retFormData.setSourceMappingKey(formData.getSourceMappingKey());
    return retFormData;
  }

  @Override
  public AbstractFormData load(MappingFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadMappingPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    // If no mapping exists for the key, the returned form carries only the key parts, because the
    // base service then leaves item and external number empty.
    AbstractFormData formData = DomainRegistry.newFormData(MappingFormData.class);
    SERVICES.getService(IMappingBaseService.class).load(param, formData);
    return formData;
  }

  /**
   * Every store, including the delete that happens when the form clears the item or external
   * number, needs update permission.
   */
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    if (!CoreAccess.check(new UpdateMappingPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IMappingBaseService.class).store(abstractFormData);
    // The returned form is new and empty, so a caller wanting the current values must load again.
    AbstractFormData retFormData = DomainRegistry.newFormData(MappingFormData.class);
    return retFormData;
  }

  @Override
  public void remove(SourceMappingKey... param) throws ProcessingException {
    // Removal checks the same update permission as store.
    if (!CoreAccess.check(new UpdateMappingPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IMappingBaseService.class).remove(param);
  }

  @Override
  public Object[][] getMappings(Uid sourceSystemUid, AttributeMappingKey attributeMappingKey) throws ProcessingException {
    // Alias "m" names the source mapping table; binds collects the Uid and attribute mapping key
    // as query parameters.
    BsiSourceMapping_aliased sourceMapping = new BsiSourceMapping_aliased("m");
    CoreBinds binds = new CoreBinds();

    // Each result row is {extNo, attributeValueKey} in that order, so callers read column 0 for
    // the external number and column 1 for the value key, which is not converted to a domain key
    // here.
    return binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            QL.col(sourceMapping.extNo),
            QL.col(sourceMapping.attributeValueKey))
            .from(sourceMapping.TABLE)
            .where(
                QL.eq(sourceMapping.systemUid, binds.setUid(sourceSystemUid)),
                QL.eq(sourceMapping.attributeMappingKey, binds.setAttributeMappingKey(attributeMappingKey)))))
        .arrayResult();
  }
}
