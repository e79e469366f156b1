/*
 * Code type whose codes come from the relation code process service. execLoadCodes fetches
 * RelationCodeRow rows, createCode wraps each row in a RelationCode, and getCode returns that
 * type.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.ICoreRelationCodeType;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

/**
 * Relation types (maintained in the code table) with their roles as child codes.
 */
public class RelationCodeType extends AbstractSqlCodeType<RelationCode> implements ICoreRelationCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71086L;

  @Override
  public String getConfiguredText() {
    return "Relation";
  }

  @Override
  protected Class<? extends CoreCodeRow> getConfiguredCodeRowType() {
    return RelationCodeRow.class;
  }

  /**
   * The relation codes come with their relation settings.
   */
  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    IRelationCodeProcessService svc = SERVICES.getService(IRelationCodeProcessService.class);
    // With no registered service the type loads an empty code list instead of failing.
    if (svc == null) {
      return new CoreCodeRow[0];
    }
    List<RelationCodeRow> rows = svc.loadRelationCodes(RelationCodeRow.class);
    // The array is sized to the list, so an empty list yields an empty array.
    return rows.toArray(new CoreCodeRow[rows.size()]);
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    return new RelationCode(row);
  }

  @Override
  public RelationCode getCode(Object id) {
    // Only narrows the declared return type; the type parameter RelationCode already fixes it.
    return super.getCode(id);
  }
}
