/*
 * Defines a participant-role code type whose codes are the five inner classes, ordered 10 to 50.
 * It is the only type in this package that extends Scout's AbstractCodeType directly instead of
 * AbstractSqlCodeType. Each inner code pairs a public ID constant with a Texts key that equals its
 * own class name.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class ContactParticipantCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ContactParticipantCodeType.class);

  private static final long serialVersionUID = 1L;

  public static final long ID = 458557l;

  @Override
  public Long getId() {
    return ID;
  }

  public String getConfiguredText() {
    return Texts.get("KontaktTeilnehmer");
  }

  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * The ID constants are public and static, so callers can compare a stored Long with, for
   * example, EnVerantwortlicherCode.ID (458567) without creating the code type.
   */
  @Order(10.0)
  public class EnVerantwortlicherCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 458567l;

    public String getConfiguredText() {
      return Texts.get("EnVerantwortlicherCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class EnKontaktpersonCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 458570l;

    public String getConfiguredText() {
      return Texts.get("EnKontaktpersonCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class EnVerteilerCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 458583l;

    public String getConfiguredText() {
      return Texts.get("EnVerteilerCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class EnTeilnehmerCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 458574l;

    public String getConfiguredText() {
      return Texts.get("EnTeilnehmerCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class EnEMailEmpfaengerCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 458580l;

    public String getConfiguredText() {
      return Texts.get("EnEMailEmpfaengerCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
