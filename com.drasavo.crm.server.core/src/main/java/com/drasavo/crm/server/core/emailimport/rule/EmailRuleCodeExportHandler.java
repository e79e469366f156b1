/*
 * Extends the generic code export so that each exported email rule code also carries a
 * BsiUcEmailRule entity. The entity is keyed by the code's id, has stopRunning set to true, and is
 * added after the entities from the base class.
 */
package com.drasavo.crm.server.core.emailimport.rule;

import com.drasavo.crm.server.core.configuration.code.export.AbstractCodeExportHandler;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailimport.BsiUcEmailRule;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

public class EmailRuleCodeExportHandler extends AbstractCodeExportHandler<ICoreCode> {

  @Override
  protected void addEntities(ICoreCode code, Set<IPersistenceEntity<?>> entities) throws ProcessingException {
    super.addEntities(code, entities);
    BsiUcEmailRule emailRule = ServerDomainRegistry.newJPAEntity(BsiUcEmailRule.class);
    // The code id must be a Uid; any other id type fails here with a ClassCastException.
    emailRule.setKey((Uid) code.getId());
    emailRule.setStopRunning(true);
    entities.add(emailRule);
  }

}
