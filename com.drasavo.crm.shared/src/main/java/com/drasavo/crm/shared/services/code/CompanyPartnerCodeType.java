/*
 * Declares a plain code type, built directly on AbstractCodeType rather than AbstractSqlCodeType,
 * with three fixed company-partner codes, each with a Texts-based label. The type's own id is the
 * boxed Long 0, which getId returns unchanged.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class CompanyPartnerCodeType extends AbstractCodeType{
  private static final long serialVersionUID = 1L;

  public static final Long ID = 0L;
  
  public String getConfiguredText() {
    return com.drasavo.crm.shared.Texts.get("CompanyPartner");
  }
  
  @Override
  public Long getId() {
    return ID;
  }
  
  @Order(10)
  public class HeadquarterCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 601279L;
    
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("Headquarter");
    }
    
    @Override
    public Long getId() {
      return ID;
    }
  }
  
  @Order(20)
  public class HeadendCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 601280L;
    
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("Headend");
    }
    
    @Override
    public Long getId() {
      return ID;
    }
  }
  
  @Order(30)
  public class BranchCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 601281L;

    /**
     * BranchCode takes its label from the key Sector rather than from a key named after the class.
     */
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("Sector");
    }
    
    @Override
    public Long getId() {
      return ID;
    }
  }
}
