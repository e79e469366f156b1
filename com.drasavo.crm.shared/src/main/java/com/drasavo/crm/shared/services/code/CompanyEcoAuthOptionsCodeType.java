/*
 * Declares the code type 730210, titled from the MoneyBelongs key, with eight codes in @Order
 * sequence. The two static lists split the eight code ids into an old set and a new set of four
 * each, and every code falls in exactly one of them.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

import java.util.Arrays;
import java.util.List;

public class CompanyEcoAuthOptionsCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;

  public static final long ID = 730210L;

  public static final List<Long> typesOld = Arrays.asList(ExclusiveCompanyCode.ID, OtherPersonCompanyCode.ID, CompanyAndCardholderCode.ID, CardholderCode.ID);
  public static final List<Long> typesNew = Arrays.asList(BelongsCardholderCode.ID,HeldTrustByCompanyForOtherPersonCode.ID,BelongsOtherPersonCode.ID,NoInfoRequiredCode.ID);
  
  @Order(10)
  public class ExclusiveCompanyCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 730211L;

    @Override
    public Long getId() {
      return ID;
    }
  }
  
  @Order(20)
  public class CompanyAndCardholderCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 730213L;

    @Override
    public Long getId() {
      return ID;
    }
  }
  
  @Order(30)
  public class CardholderCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 730214L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class OtherPersonCompanyCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 730212L;

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(50)
  public class NoInfoRequiredCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 730215L;

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(60)
  public class HeldTrustByCompanyForOtherPersonCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 730216L;

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(70)
  public class BelongsCardholderCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 730217L;

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(80)
  public class BelongsOtherPersonCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 730218L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("MoneyBelongs");
  }

  @Override
  public Long getId() {
    return ID;
  }
}
