/*
 * Declares the marketing-prospect elaboration status as a fixed code type of five statuses, each a
 * nested class with a long ID and a Texts label. The IDs run from 753901 to 753905, directly above
 * the type ID 753900, and @Order lists them in that same sequence.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class MarketingProspectElaborationStatusCodeType extends AbstractCodeType<Long> {
  private static final long serialVersionUID = 1L;
  /**
   * Extends AbstractCodeType directly and overrides no loading method, so the nested classes below
   * are its code definitions.
   */
  public static final long ID = 753900L;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class Registered extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753901L;

    @Override
    public String getConfiguredText() {
      // Four of the label keys share the prefix "MarkProsp", while Expired uses the unprefixed key
      // "Expired".
      return Texts.get("MarkProspRegistered");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class InProgress extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753902L;

    @Override
    public String getConfiguredText() {
      return Texts.get("MarkProspInProgress");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class Complete extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753903L;

    @Override
    public String getConfiguredText() {
      return Texts.get("MarkProspComplete");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class ManuallyCompleted extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753904L;

    @Override
    public String getConfiguredText() {
      // The key ends in "Complete" while the class is named ManuallyCompleted; lookups go by the
      // key string only.
      return Texts.get("MarkProspManuallyComplete");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class Expired extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753905L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Expired");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
