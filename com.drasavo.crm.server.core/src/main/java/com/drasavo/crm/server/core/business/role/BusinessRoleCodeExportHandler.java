/*
 * Exports a business role code as the generic code entities plus one BsiUcBusinessRole entity that
 * carries its permission, mandatory and unique flags.
 */
package com.drasavo.crm.server.core.business.role;

import com.drasavo.crm.server.core.business.BsiUcBusinessRole;
import com.drasavo.crm.server.core.configuration.code.export.AbstractCodeExportHandler;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCode;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

public class BusinessRoleCodeExportHandler extends AbstractCodeExportHandler<BusinessRoleCode> {

  @Override
  protected void addEntities(BusinessRoleCode code, Set<IPersistenceEntity<?>> entities) throws ProcessingException {
    // The base handler adds the code's own entities first; the role entity is added to the same
    // set.
    super.addEntities(code, entities);

    // business role
    BsiUcBusinessRole businessRole = ServerDomainRegistry.newJPAEntity(BsiUcBusinessRole.class);
    // The entity is keyed by the code id, the same key the base service uses for the role row.
    businessRole.setKey(code.getId());
    businessRole.setAccessCheckRole(code.isApplicableForPermission());
    businessRole.setRequired(code.isMandatory());
    businessRole.setUniqueValue(code.isUnique());

    entities.add(businessRole);
  }
}
