/*
 * Extends code export so that exporting an attribute code also emits a BsiUcReaction built from
 * that code. The parent handler adds its entities to the set first. This override then adds one
 * reaction keyed by the code id, with its mapping key taken from the code's attribute definition.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.communication.BsiUcReaction;
import com.drasavo.crm.server.core.configuration.code.export.AbstractCodeExportHandler;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

public class CommunicationReactionCodeExportHandler extends AbstractCodeExportHandler<AttributeCode>{

  @Override
  protected void addEntities(AttributeCode code,Set<IPersistenceEntity<?>> entities) throws ProcessingException{
    super.addEntities(code,entities);
    // create BsiUcReaction for attribute code

    BsiUcReaction reaction=new BsiUcReaction();
    reaction.setKey(code.getId());
    reaction.setAttributeMappingKey(code.getAttributeDefinition().getAttributeMappingDefinition().getAttributeMappingKey());
    // A code with no parent gives a reaction with a null group uid; otherwise the group is the
    // parent code's id.
    reaction.setGroupUid(code.getParentCode()==null?null:code.getParentCode().getId());
    entities.add(reaction);
  }
}
