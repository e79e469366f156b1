/*
 * Code type keyed by 650700 whose label comes from Texts.get("PictureStatus"); it declares no
 * nested codes itself.
 */
package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;

public class PictureStatusCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  public static final Long ID = 650700L;

  @Override
  public String getConfiguredText() {
    return Texts.get("PictureStatus");
  }

  @Override
  public Long getId() {
    return ID;
  }
}
