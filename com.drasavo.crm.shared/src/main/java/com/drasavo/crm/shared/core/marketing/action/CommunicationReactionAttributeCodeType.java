package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCode;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCodeRow;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

/**
 * Communication Reaction Attribute codes (attributes, maintained in the code table).
 */
public class CommunicationReactionAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 108225L;

  @Override
  public String getConfiguredText() {
    return "Communication Reaction Attribute";
  }

  /**
   * The reactions are loaded by the reaction code service, each with the attribute definition of its
   * mapping.
   */
  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    // Without the reaction code service the code type loads empty instead of failing.
    IReactionCodeProcessService svc = SERVICES.getService(IReactionCodeProcessService.class);
    if (svc == null) {
      return new CoreCodeRow[0];
    }
    List<AttributeCodeRow> rows = svc.loadReactionCodeRows(AttributeCodeRow.class);
    // A null list also yields an empty array, so the loaded codes are never built from null.
    return rows != null ? rows.toArray(new CoreCodeRow[rows.size()]) : new CoreCodeRow[0];
  }

  @Override
  public AttributeCode getCode(Object id) {
    return (AttributeCode) super.getCode(id);
  }

  /**
   * Gives the reaction row the attribute definition of a reaction with the mapping (the reaction's
   * value uid is its field type).
   */
  public static void attachAttributeDefinition(AttributeCodeRow row, IAttributeMappingDefinition mappingDefinition) {
    // Always replaces any definition the row already held. The row key becomes the attribute uid
    // and the value uid the field type. row must not be null.
    AttributeDefinition definition = new AttributeDefinition();
    definition.setAttributeUid(row.getKey());
    definition.setFieldTypeUid(row.getValueUid());
    definition.setAttributeMappingDefinition(mappingDefinition);
    row.setAttributeDefinition(definition);
  }

  /**
   * Bounce Reason.
   */
  public static final class BounceReasonCode {
    public static final long ID = 839075105L;
    public static final Uid UID = Uid.create(ID, CommunicationReactionAttributeCodeType.class);

    private BounceReasonCode() {
    }
  }
}
