/*
 * Declares an SQL-backed code type that adds no codes of its own; it sets only the type ID 703075
 * and its caption key.
 */
package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;

public class AffinityBrandingPartnerCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  public final static Long ID = 703075L;

  public AffinityBrandingPartnerCodeType() {
    super();
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("AffinityBrandingPartner");
  }

  @Override
  public Long getId() {
    return ID;
  }
}
