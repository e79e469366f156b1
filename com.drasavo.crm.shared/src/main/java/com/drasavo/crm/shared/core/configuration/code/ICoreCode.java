package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.services.common.code.ICode;

/**
 * Code of a code type stored in the code table.
 */
public interface ICoreCode extends ICode<Uid> {

  Uid getValueUid();

  Integer getSortNo();

  String getShortcut();

  String getDescription();

  /**
   * Narrowed so callers get code table codes without casting.
   */
  @Override
  ICoreCode getParentCode();

  /**
   * Narrowed to ICoreCode arrays, like getParentCode.
   */
  @Override
  ICoreCode[] getChildCodes();

  @Override
  ICoreCode[] getChildCodes(boolean activeOnly);
}
