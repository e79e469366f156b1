/*
 * Exports an attribute code as persistence entities. The base handler adds the generic code
 * entities, then one BsiUcAttribute is built from the code's in-memory AttributeDefinition and
 * appended. The exported row carries the same settings that AttributeCodeBaseService writes when
 * storing a form.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.server.core.configuration.code.BsiUcAttribute;
import com.drasavo.crm.server.core.configuration.code.export.AbstractCodeExportHandler;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCode;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

public class AttributeCodeExportHandler extends AbstractCodeExportHandler<AttributeCode> {

  @Override
  protected void addEntities(AttributeCode code, Set<IPersistenceEntity<?>> entities) throws ProcessingException {
    super.addEntities(code, entities);
    AttributeDefinition definition = code.getAttributeDefinition();

    // The entity is built fresh, not loaded from the database, so every value comes from the
    // definition. Decimal min and max are stored in the double fields.
    BsiUcAttribute attribute = new BsiUcAttribute();
    attribute.setKey(code.getId());
    // The mapping key is always exported as null, whatever the stored row holds.
    attribute.setAttributeMappingKey(null);

    attribute.setAttributeNameSql(definition.getSqlAttributeName());
    attribute.setContainerFieldId(definition.getContainerFieldId());
    attribute.setDateOffsetAttributeUid(definition.getDateOffsetAttributeUid());
    attribute.setDateOffsetRuleUid(definition.getDateOffsetRuleUid());
    attribute.setDateOffsetValue(definition.getDateOffsetValue());
    attribute.setEditable(definition.isEditable());
    attribute.setGridH(definition.getGridH());
    attribute.setGridW(definition.getGridW());
    attribute.setMandatory(definition.isMandatory());
    attribute.setReadPermissionUid(definition.getReadPermissionUid());
    attribute.setSpellCheckEnabled(definition.isSpelling());
    attribute.setUniqueValue(definition.isUnique());
    attribute.setUpdatePermissionUid(definition.getUpdatePermissionUid());
    attribute.setValueDoubleMax(definition.getValueDecimalMax());
    attribute.setValueDoubleMin(definition.getValueDecimalMin());
    attribute.setValueLongMax(definition.getValueLongMax());
    attribute.setValueLongMin(definition.getValueLongMin());
    attribute.setValueStringLengthMax(definition.getValueStringLengthMax());
    attribute.setValueStringLengthMin(definition.getValueStringLengthMin());
    attribute.setValueStringRegex(definition.getValueStringRegEx());

    entities.add(attribute);
  }

}
