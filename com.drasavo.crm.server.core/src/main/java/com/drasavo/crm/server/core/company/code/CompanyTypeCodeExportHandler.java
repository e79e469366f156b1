/*
 * Extends the generic code export so that each exported company type code also carries a
 * BsiUcCompany entity, built from the code object's getters and added to the entity set next to
 * the entities the superclass adds.
 */
package com.drasavo.crm.server.core.company.code;

import com.drasavo.crm.server.core.company.BsiUcCompany;
import com.drasavo.crm.server.core.configuration.code.export.AbstractCodeExportHandler;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCode;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

public class CompanyTypeCodeExportHandler extends AbstractCodeExportHandler<CompanyTypeCode> {
  @Override
  protected void addEntities(CompanyTypeCode code, Set<IPersistenceEntity<?>> entities) throws ProcessingException {
    super.addEntities(code, entities);

    // The entity is keyed by the code id, matching how the base service keys company data by code
    // uid. Its flags and default role come straight from the code object.
    BsiUcCompany ucCompany = ServerDomainRegistry.newJPAEntity(BsiUcCompany.class);
    ucCompany.setKey(code.getId());
    ucCompany.setDefaultPersonRoleUid(code.getDefaultCompanyPersonRoleUid());
    ucCompany.setHasBankConnection(code.isHasBankConnection());
    ucCompany.setHasFinancialData(code.isHasFinancialData());
    ucCompany.setHasGroupStructure(code.isHasGroupStructure());
    ucCompany.setHasInstalledBase(code.isHasInstalledBase());
    ucCompany.setHasLogo(code.isHasLogo());
    ucCompany.setHasMarketing(code.isHasMarketing());
    ucCompany.setHasTargetPlan(code.isHasTargetPlan());
    ucCompany.setHasTargetPlan(code.isHasTargetPlan());
    entities.add(ucCompany);
  }

}
