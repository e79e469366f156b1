/*
 * Account status code type whose rows come from ORS_UC entries of type 690020 through
 * AbstractSqlCodeType. Seven fixed codes are declared as inner classes. Each of them adds an
 * offset of 1 to 7 to the type id and reads its text from Texts, and their @Order values 10 to 70
 * follow the same sequence.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class AccountStatusCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * AccountLockedStatusCodeType repeats this number as a literal in its query, so a change here
   * must also be made there.
   */
  public static final long ID = 690020;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10)
  public class ActivCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 690020 + 1 = 690021. Each later code adds one more, in step with its order.
     */
    public static final long ID = AccountStatusCodeType.ID + 1;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("Active");
    }
  }

  @Order(20)
  public class DeniedCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 690020 + 2 = 690022.
     */
    public static final long ID = AccountStatusCodeType.ID + 2;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      // Uses the text key "Denied", so this code is shown as denied.
      return Texts.get("Denied");
    }
  }

  @Order(30)
  public class FailedCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 690020 + 3 = 690023.
     */
    public static final long ID = AccountStatusCodeType.ID + 3;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("Failed");
    }
  }

  @Order(40)
  public class NothingCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 690020 + 4 = 690024.
     */
    public static final long ID = AccountStatusCodeType.ID + 4;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("Nothing");
    }
  }

  @Order(50)
  public class RequestedCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 690020 + 5 = 690025.
     */
    public static final long ID = AccountStatusCodeType.ID + 5;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("Requested");
    }
  }

  @Order(60)
  public class SubscribedCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 690020 + 6 = 690026.
     */
    public static final long ID = AccountStatusCodeType.ID + 6;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("Subscribed");
    }
  }

  @Order(70)
  public class WithdrawnCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 690020 + 7 = 690027, the highest of the fixed ids.
     */
    public static final long ID = AccountStatusCodeType.ID + 7;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("Withdrawn");
    }
  }
}
