package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public class RelationCodeType extends AbstractCoreCodeType<RelationCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 541092688L;

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    return new RelationCode(row);
  }

  @Override
  public RelationCode getCode(Object id) {
    return (RelationCode) super.getCode(id);
  }
}
