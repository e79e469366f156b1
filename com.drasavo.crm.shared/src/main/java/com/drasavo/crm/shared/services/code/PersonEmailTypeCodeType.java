/*
 * Defines e-mail types for persons as a two-level code type. The ADV code holds three child codes
 * for e-mail addresses, declared as inner classes of ADV, beside three top-level codes for
 * statement notification, newsletter and loyalty e-mail. No code here overrides getConfiguredText,
 * so the labels are not set in this class. IDs are fixed longs returned from getId: the type uses
 * 618001 and the codes use 618002 to 618006, 618019 and 618021.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class PersonEmailTypeCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  public static final long ID = 618001;

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * Nesting EMailAddress1 to EMailAddress3 inside ADV makes them children of this code rather than
   * top-level siblings, and their IDs are reached as ADV.EMailAddress1.ID and so on.
   */
  @Order(100)
  public class ADV extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 618002;

    @Override
    public Long getId() {
      return ID;
    }

    @Order(110)
    public class EMailAddress1 extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;
      public static final long ID = 618003;

      @Override
      public Long getId() {
        return ID;
      }

    }

    @Order(120)
    public class EMailAddress2 extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;
      public static final long ID = 618004;

      @Override
      public Long getId() {
        return ID;
      }

    }

    @Order(130)
    public class EMailAddress3 extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;
      public static final long ID = 618005;

      @Override
      public Long getId() {
        return ID;
      }

    }

  }

  /**
   * A class with the same simple name exists in PersonPhoneTypeCodeType with ID 618016, while this
   * one is 618006. Name the enclosing type when both are in scope.
   */
  @Order(200)
  public class StatementNotification extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 618006;

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(300)
  public class Newsletter extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 618019;

    @Override
    public Long getId() {
      return ID;
    }

  }
  
  @Order(300)
  public class LoyaltyEmail extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 618021;

    @Override
    public Long getId() {
      return ID;
    }

  }
}
