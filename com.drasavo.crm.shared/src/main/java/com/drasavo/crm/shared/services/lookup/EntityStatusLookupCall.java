/*
 * Produces lookup rows from one of five status code types, chosen by the entity type property.
 * Callers set the entity type before the lookup runs. The lookup then resolves the matching code
 * type through CODES and copies each code's display and hierarchy properties into a row.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.services.code.AccountStatusCodeType;
import com.drasavo.crm.shared.services.code.BonusEnrollmentStatusCodeType;
import com.drasavo.crm.shared.services.code.CardStatusCodeType;
import com.drasavo.crm.shared.services.code.CompanyStatusCodeType;
import com.drasavo.crm.shared.services.code.PersonStatusCodeType;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.LinkedList;
import java.util.List;

public class EntityStatusLookupCall extends LocalLookupCall {

  private static final long serialVersionUID = 1L;
  /**
   * Selects which entity's status codes are listed; a null value is replaced on the first lookup
   * and that default then stays stored in the field.
   */
  private EntityType m_entityType;

  public EntityType getEntityType() {
    return m_entityType;
  }

  public void setEntityType(EntityType entityType) {
    m_entityType = entityType;
  }

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    if (m_entityType == null) {
      m_entityType = EntityType.BONUS_ENROLLOMENT;
    }
    AbstractCodeType<?> codeType = null;
    // BONUS_ENROLLOMENT has no case of its own and reaches the default branch, as does any
    // constant without an explicit case.
    switch (m_entityType) {
      case COMPANY:
        codeType = CODES.getCodeType(CompanyStatusCodeType.class);
        break;
      case PERSON:
        codeType = CODES.getCodeType(PersonStatusCodeType.class);
        break;
      case ACCOUNT:
        codeType = CODES.getCodeType(AccountStatusCodeType.class);
        break;
      case CARD:
        codeType = CODES.getCodeType(CardStatusCodeType.class);
        break;
      default:
        codeType = CODES.getCodeType(BonusEnrollmentStatusCodeType.class);
    }
    return getLookupRowsForCodeType(codeType);
  }

  /**
   * Rows keep the code type's order and use the code id as key; top-level codes get a null parent
   * key, while child codes carry their parent's id so the rows can form a tree.
   */
  private List<LookupRow> getLookupRowsForCodeType(AbstractCodeType<?> codeType) throws ProcessingException {
    List<LookupRow> result = new LinkedList<>();
    // The false argument includes inactive codes as well, and each code's active flag is carried
    // into its row through the last constructor argument.
    for (ICode<?> code : codeType.getCodes(false)) {
      result.add(new LookupRow(code.getId(), code.getText(), code.getIconId(), code.getTooltipText(),
          code.getBackgroundColor(), code.getForegroundColor(), code.getFont(), code.isEnabled(),
          code.getParentCode() != null ? code.getParentCode().getId() : null, code.isActive()));
    }
    return result;
  }

  /**
   * Entity kinds whose status codes can be listed; each constant maps to one status code type in
   * the switch above.
   */
  public enum EntityType {
    COMPANY,
    PERSON,
    ACCOUNT,
    CARD,
    BONUS_ENROLLOMENT
  }

}
