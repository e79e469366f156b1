/*
 * Defines the contact-type code type (ID 71074) with ten Long-keyed inner codes. Each code returns
 * its own ID constant, and eight of them also take a label from Texts.get. Scout sorts the codes
 * by their @Order values, so the position of a class in the file does not decide where it is
 * displayed.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ContactTypeCodeType extends com.drasavo.crm.shared.services.code.AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ContactTypeCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long ID = 71074l;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("ContactType");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10.0)
  public class VisitCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 349616l;

    public String getConfiguredText() {
      return Texts.get("VisitCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class PhoneCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 129452l;

    public String getConfiguredText() {
      return Texts.get("Phone");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * LetterCode is declared between PhoneCode (20) and EMailCode (30) but carries order 70. It
   * therefore sorts after InternalCode (60) and before SystemCode (80).
   */
  @Order(70.0)
  public class LetterCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 504771l;

    public String getConfiguredText() {
      return Texts.get("LetterCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class EMailCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 504766l;

    public String getConfiguredText() {
      return Texts.get("EMail");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class KofCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 504767l;

    public String getConfiguredText() {
      return Texts.get("Kof");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class FaxCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 504768l;

    public String getConfiguredText() {
      return Texts.get("Fax");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * This code's label key is "InternalOperation", not its class name.
   */
  @Order(60.0)
  public class InternalCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 504769l;

    public String getConfiguredText() {
      return Texts.get("InternalOperation");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(70.0)
  public class DocumentCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 504770l;

    public String getConfiguredText() {
      return Texts.get("Document");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * SystemCode and KofaxCode define no getConfiguredText, so unlike the eight codes above they
   * take no label from Texts in this class.
   */
  @Order(80.0)
  public class SystemCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 504772l;
    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(90.0)
  public class KofaxCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 504773l;
    @Override
    public Long getId() {
      return ID;
    }
  }
}
