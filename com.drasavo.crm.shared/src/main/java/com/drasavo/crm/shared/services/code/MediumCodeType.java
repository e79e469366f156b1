/*
 * Declares the medium code type with four fixed codes for letter, fax, e-mail and phone, each a
 * nested class returning a long ID and a Texts label. The IDs 100661 to 100664 follow the @Order
 * sequence but lie in a different range from the type ID 75993.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class MediumCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(MediumCodeType.class);

  private static final long serialVersionUID = 1L;
  /**
   * The type ID has five digits, unlike the six-digit IDs of the other code types here; getId
   * boxes it on return.
   */
  public static final long ID = 75993L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Medium");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10.0)
  public class LetterCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 100661L;

    @Override
    public String getConfiguredText() {
      // The key "LetterCode" keeps the class name, whereas the fax, e-mail and phone codes use
      // keys without the "Code" suffix; labels depend on these strings only.
      return Texts.get("LetterCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class FaxCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 100662L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Fax");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class EMailCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 100663L;

    @Override
    public String getConfiguredText() {
      return Texts.get("EMail");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class PhoneCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 100664L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Phone");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
