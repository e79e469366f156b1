/*
 * Declares a SQL-backed code type with id 670003 and four nested codes, ordered 10 to 40, with
 * fixed Long ids 670004 to 670007. Each code is labelled through Texts, and the type itself uses
 * the icon name link. Each nested class declares its own static ID, which hides the outer one, so
 * a getId inside a code returns that code's number.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class StatusTypeCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1l;
  /**
   * A public constant lets callers name the type without an instance; getId boxes it to a Long.
   */
  public static final long ID = 670003L;
  private static IScoutLogger logger = ScoutLogManager.getLogger(StatusTypeCodeType.class);

  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Status");
  }

  /**
   * Order sets each code's place in the type, so GreifenderStatus comes first and
   * KuendigungsStatus last, whatever their ids.
   */
  @Order(10)
  public class GreifenderStatus extends AbstractCode<Long> {
    private static final long serialVersionUID = 1l;

    public Long getId() {
      return ID;
    }

    /**
     * Declared after getId, yet getId still reads it, because a static constant is resolved
     * wherever it sits in the class body.
     */
    public final static long ID = 670004L;

    @Override
    public String getConfiguredText() {
      return Texts.get("GreifenderStatus");
    }
  }

  @Order(20)
  public class DirektGesetzterStatus extends AbstractCode<Long> {
    private static final long serialVersionUID = 1l;

    public Long getId() {
      return ID;
    }

    public final static long ID = 670005L;

    @Override
    public String getConfiguredText() {
      return Texts.get("DirectlySetStatus");
    }
  }

  @Order(30)
  public class VererbterStatus extends AbstractCode<Long> {
    private static final long serialVersionUID = 1l;

    public Long getId() {
      return ID;
    }

    public final static long ID = 670006L;

    @Override
    public String getConfiguredText() {
      return Texts.get("InheritedStatus");
    }
  }

  @Order(40)
  public class KuendigungsStatus extends AbstractCode<Long> {
    private static final long serialVersionUID = 1l;

    public Long getId() {
      return ID;
    }

    public final static long ID = 670007L;

    @Override
    public String getConfiguredText() {
      return Texts.get("DeactivationStatus");
    }
  }

  @Override
  public String getConfiguredIconId() {
    return "link";
  }

}
