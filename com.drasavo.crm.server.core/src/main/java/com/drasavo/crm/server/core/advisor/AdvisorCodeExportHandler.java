/*
 * Export handler for advisor codes. It adds the entities collected by the base handler, then one
 * BsiUcAdvisor entity that copies the code's advisor flags and advised type, keyed by the code id.
 */
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.configuration.code.export.AbstractCodeExportHandler;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.advisor.AdvisorCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

public class AdvisorCodeExportHandler extends AbstractCodeExportHandler<AdvisorCode> {

  @Override
  protected void addEntities(AdvisorCode code, Set<IPersistenceEntity<?>> entities) throws ProcessingException {
    super.addEntities(code, entities);

    BsiUcAdvisor advisor = ServerDomainRegistry.newJPAEntity(BsiUcAdvisor.class);
    // The code id is cast to Uid, so an id of any other type throws ClassCastException here.
    advisor.setKey((Uid) code.getId());
    advisor.setAccessCheckRole(code.isApplicableForPermission());
    advisor.setAdvisedTypeUid(code.getAdvisedTypeUid());
    advisor.setMarketingRole(code.isApplicableForMarketing());
    advisor.setPreselected(code.isApplicableForPreselection());
    advisor.setRequired(code.isMandatory());
    advisor.setUniqueValue(code.isUnique());

    // Added to the same set as the base entities; the set's equality decides whether an equal
    // entity already present is kept instead.
    entities.add(advisor);

  }
}
