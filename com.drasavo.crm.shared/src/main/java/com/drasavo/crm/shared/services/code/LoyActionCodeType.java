/*
 * Declares the loyalty-action code type with eleven codes. Each code is a nested class holding a
 * long ID, and most of them also have a text key looked up through Texts. The type ID and code IDs
 * are public constants, so other code can compare against LoyActionCodeType.ID or a nested ID
 * without creating the type. Sequence in lists follows the @Order values, not the numeric IDs.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class LoyActionCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The type ID is a boxed Long, while each nested ID is a primitive long that getId autoboxes on
   * return, so both can be read as constants without an instance.
   */
  public static final Long ID = 755880L;

  @Override
  public String getConfiguredText() {
    return Texts.get("LoyAction");
  }

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class NewActivation extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755881L;

    @Override
    public String getConfiguredText() {
      return Texts.get("NewActivation");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class ChangeStatus extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755882L;

    @Override
    public String getConfiguredText() {
      return Texts.get("ChangeStatus");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class ChangeEmail extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755883L;

    @Override
    public String getConfiguredText() {
      return Texts.get("ChangeEmail");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class RegisterLoyaltyId extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755884L;

    @Override
    public String getConfiguredText() {
      return Texts.get("RegisterLoyaltyId");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class IssuePoints extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755885L;

    @Override
    public String getConfiguredText() {
      // The text key differs from the class name, so renaming IssuePoints leaves the displayed
      // label unchanged, and changing the key needs a matching text entry.
      return Texts.get("SurprizeIssuePoints");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60.0)
  public class ChangeLanguage extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755886L;

    @Override
    public String getConfiguredText() {
      return Texts.get("ChangeLanguage");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(70.0)
  public class TransferPoints extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755887L;

    @Override
    public String getConfiguredText() {
      // As with IssuePoints, the key is spelled differently from the class name; the lookup goes
      // by this string alone.
      return Texts.get("SurprizeTransferPoints");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(80.0)
  public class ResetPassword extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755888L;

    @Override
    public String getConfiguredText() {
      return Texts.get("ResetPassword");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Emission overrides no getConfiguredText, so its label is whatever the inherited AbstractCode
   * default yields; Mutation below is the same.
   */
  @Order(90.0)
  public class Emission extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755889L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(100.0)
  public class ChangeUsername extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755920L;

    @Override
    public String getConfiguredText() {
      // The key "ChangeUser" is shorter than the class name ChangeUsername; the label depends only
      // on this key.
      return Texts.get("ChangeUser");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(110.0)
  public class Mutation extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 700020L;

    @Override
    public Long getId() {
      return ID;
    }

  }
}
