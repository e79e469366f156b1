/*
 * Exports relation codes together with their relation settings. In addition to the entities the
 * base export handler collects, it adds a new BsiUcRelation entity keyed by the code id and filled
 * from the code object.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.server.core.configuration.code.export.AbstractCodeExportHandler;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.relation.RelationCode;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

public class RelationCodeExportHandler extends AbstractCodeExportHandler<RelationCode> {

  @Override
  protected void addEntities(RelationCode code, Set<IPersistenceEntity<?>> entities) throws ProcessingException {
    super.addEntities(code, entities);
    // The entity is built fresh from the code object, not loaded from the database. Unlike create,
    // which writes different settings for parent and child codes, all six settings are copied here
    // whether or not the code has a parent.
    BsiUcRelation relation = ServerDomainRegistry.newJPAEntity(BsiUcRelation.class);
    relation.setKey(code.getId());
    relation.setAutocreatedEntryCount(code.getAutocreatedEntryCount());
    relation.setAutoFillPerson(code.isAutofillPerson());
    relation.setMandatory(code.isMandatory());
    relation.setPersonTypeUid(code.getPersonTypeUid());
    relation.setSingleton(code.isSingleton());
    relation.setUniqueIdentifier(code.isUniqueIdentifier());
    entities.add(relation);
  }
}
