/*
 * SQL-backed code type with ID 751800 that adds only a caption from Texts under the key
 * "DistributionChannel" and declares no codes.
 */
package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;

public class DistributionChannelCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 751800;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("DistributionChannel");
  }

}
