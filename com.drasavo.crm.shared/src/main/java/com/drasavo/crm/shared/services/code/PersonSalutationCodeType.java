/*
 * Defines the salutation code type, ID 71084, as a two-level hierarchy. Three top-level codes,
 * ordered 10 to 30, each hold one nested child code carrying the longer "Dear …" form. Top-level
 * IDs are 3193, 3194 and 3197; child IDs are 3225 to 3227. Every code supplies a text key through
 * Texts.get and returns its static ID from getId.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class PersonSalutationCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonSalutationCodeType.class);

  private static final long serialVersionUID = 1L;

  public final static long ID = 71084;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Salutation");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * Returns true, which marks the salutations as a hierarchy, so that nested codes such as
   * DearMsCode sit under their enclosing code.
   */
  public boolean getConfiguredIsHierarchy() {
    return true;
  }

  @Order(10)
  public class MsCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 3194;

    public String getConfiguredText() {
      return Texts.get("MsCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

    @Order(10)
    public class DearMsCode extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;

      public final static long ID = 3226;

      public String getConfiguredText() {
        return Texts.get("DearMsCode");
      }

      @Override
      public Long getId() {
        return ID;
      }
    }
  }

  @Order(20)
  public class MrCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 3193;

    public String getConfiguredText() {
      return Texts.get("MrCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

    @Order(10)
    public class DearMrCode extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;

      public final static long ID = 3225;

      public String getConfiguredText() {
        return Texts.get("DearMrCode");
      }

      @Override
      public Long getId() {
        return ID;
      }
    }
  }

  @Order(30)
  public class DearSirOrMadamCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 3197;

    public String getConfiguredText() {
      return Texts.get("DearSirOrMadamCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

    /**
     * The child of DearSirOrMadamCode (3197). Its ID 3227 follows 3225 for DearMrCode and 3226 for
     * DearMsCode, so each parent has exactly one child.
     */
    @Order(10)
    public class DearSirOrMadam2Code extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;

      public final static long ID = 3227;

      public String getConfiguredText() {
        return Texts.get("DearSirOrMadam2Code");
      }

      @Override
      public Long getId() {
        return ID;
      }
    }
  }
}
