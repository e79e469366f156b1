/*
 * Defines phone types for persons as a two-level code type, built the same way as the e-mail type
 * codes. The ADV code holds six child codes for home, company, extension, fax and mobile numbers,
 * and three top-level codes stand beside it. None of the codes overrides getConfiguredText, so the
 * labels are not set here. Each code contributes only its order and its fixed ID from getId. The
 * type ID is 618007 and the code IDs lie between 618008 and 618018.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class PersonPhoneTypeCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  public static final long ID = 618007;

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * Children such as HomeNumber1 are inner classes of ADV, so they sit one level below it and
   * their IDs are reached as ADV.HomeNumber1.ID.
   */
  @Order(100)
  public class ADV extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 618008;

    @Override
    public Long getId() {
      return ID;
    }

    @Order(110)
    public class HomeNumber1 extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;
      public static final long ID = 618009;

      @Override
      public Long getId() {
        return ID;
      }

    }

    @Order(120)
    public class HomeNumber2 extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;
      public static final long ID = 618011;

      @Override
      public Long getId() {
        return ID;
      }

    }

    @Order(140)
    public class CompanyNumber extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;
      public static final long ID = 618012;

      @Override
      public Long getId() {
        return ID;
      }

    }

    @Order(150)
    public class ExtensionNumber extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;
      public static final long ID = 618013;

      @Override
      public Long getId() {
        return ID;
      }

    }

    @Order(160)
    public class FaxNumber extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;
      public static final long ID = 618014;

      @Override
      public Long getId() {
        return ID;
      }

    }

    @Order(170)
    public class MobilePhoneNumber extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;
      public static final long ID = 618015;

      @Override
      public Long getId() {
        return ID;
      }

    }

  }

  /**
   * This class has the same simple name as the one in PersonEmailTypeCodeType but a different ID,
   * 618016 against 618006, so the enclosing type must be named when both are in scope.
   */
  @Order(200)
  public class StatementNotification extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 618016;

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(300)
  public class SMSService extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 618017;

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(400)
  public class Internal extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 618018;

    @Override
    public Long getId() {
      return ID;
    }

  }

}
