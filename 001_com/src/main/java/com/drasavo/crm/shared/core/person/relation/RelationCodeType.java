package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class RelationCodeType extends AbstractCoreCodeType<RelationCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71086L;

  /**
   * The relation codes come with their relation settings.
   */
  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    IRelationCodeProcessService svc = SERVICES.getService(IRelationCodeProcessService.class);
    if (svc == null) {
      return new CoreCodeRow[0];
    }
    List<RelationCodeRow> rows = svc.loadRelationCodes(RelationCodeRow.class);
    return rows.toArray(new CoreCodeRow[rows.size()]);
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    return new RelationCode(row);
  }

  @Override
  public RelationCode getCode(Object id) {
    return (RelationCode) super.getCode(id);
  }
}
