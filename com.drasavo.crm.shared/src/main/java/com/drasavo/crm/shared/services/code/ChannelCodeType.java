/*
 * Code type extending AbstractSqlCodeType, with id 100660, label Channel and icon gear, that lists
 * eleven Long codes ordered 10 to 110 by @Order. The first five, LetterCode to WebCode, take their
 * labels from Texts.get. The remaining six override only getId.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ChannelCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ChannelCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 100660;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Channel");
  }

  /**
   * Same gear icon as ChangesCodeType and the other gear-marked types in this package.
   */
  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * Ids follow type id plus order / 10 up to order 90: order 10 gives 100660 + 1 = 100661, and
   * KofCode at order 90 gives 100669.
   */
  @Order(10.0)
  public class LetterCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 100661;

    /**
     * The key LetterCode matches the class name, whereas the later codes use shorter or different
     * keys such as Fax, EMail and Phone.
     */
    public String getConfiguredText() {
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
    public static final long ID = 100662;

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
    public static final long ID = 100663;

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
    public static final long ID = 100664;

    public String getConfiguredText() {
      return Texts.get("Phone");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class WebCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 100665;

    /**
     * The key is WebForm rather than WebCode, so the label does not track the class name.
     */
    public String getConfiguredText() {
      return Texts.get("WebForm");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * From this code on, no getConfiguredText is declared, so the label is whatever the inherited
   * default yields rather than a Texts entry.
   */
  @Order(60.0)
  public class EmesCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 100666;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(70.0)
  public class DWHCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 100667;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(80.0)
  public class SystemCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 100668;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(90.0)
  public class KofCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 100669;

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Here the id leaves the pattern: order 100 would give 100670, but this code uses 100700. Any
   * new id must therefore be checked against both blocks.
   */
  @Order(100.0)
  public class InternetAuftrag extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 100700;

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * A code separate from KofCode: order 110 and id 100701 here, against order 90 and id 100669
   * there.
   */
  @Order(110.0)
  public class KofaxCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 100701;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
