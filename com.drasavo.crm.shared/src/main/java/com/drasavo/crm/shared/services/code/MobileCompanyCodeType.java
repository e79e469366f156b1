/*
 * Declares the telco company code type by ID and Texts label only; the constructor just calls
 * super and passes on any ProcessingException from that call.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.Texts;

public class MobileCompanyCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;

  public static final long ID = 755930L;

  public MobileCompanyCodeType() throws ProcessingException {
    super();
  }

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("TelcoCompany");
  }
}
