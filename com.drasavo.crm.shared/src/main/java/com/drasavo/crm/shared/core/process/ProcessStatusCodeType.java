/*
 * Code type with ID 75956 listing ten process statuses: new entry, in progress, pending, done, and
 * escalated and overdue variants. Each code keeps a static UID built from its ID and this class,
 * and getId returns it. The @Order values run from 10 to 100 in steps of 10 and follow the class
 * names alphabetically, not the IDs.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ProcessStatusCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 75956L;

  /**
   * DoneCode comes first by order although its ID 75959 is higher than NewEntryCode's 75957, which
   * comes sixth at order 60.
   */
  @Order(10)
  public static class DoneCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 75959L;
    public static final Uid UID = Uid.create(ID, ProcessStatusCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(20)
  public static class EscalatedCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 75961L;
    public static final Uid UID = Uid.create(ID, ProcessStatusCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  /**
   * The processing and reaction variants of escalated and overdue use IDs in the 112xxx range,
   * apart from the 75957 to 75961 range of the plain statuses; the order still places them right
   * after their base name.
   */
  @Order(30)
  public static class EscalatedProcessingCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 112135L;
    public static final Uid UID = Uid.create(ID, ProcessStatusCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(40)
  public static class EscalatedReactionCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 112043L;
    public static final Uid UID = Uid.create(ID, ProcessStatusCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(50)
  public static class InProgessCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 75958L;
    public static final Uid UID = Uid.create(ID, ProcessStatusCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(60)
  public static class NewEntryCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 75957L;
    public static final Uid UID = Uid.create(ID, ProcessStatusCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(70)
  public static class OverdueProcessingCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 112134L;
    public static final Uid UID = Uid.create(ID, ProcessStatusCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(80)
  public static class OverdueReactionCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 112042L;
    public static final Uid UID = Uid.create(ID, ProcessStatusCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  /**
   * OverdueStepCode's ID 1031953901 lies far outside both other ranges; the code is otherwise
   * built like its neighbours.
   */
  @Order(90)
  public static class OverdueStepCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1031953901L;
    public static final Uid UID = Uid.create(ID, ProcessStatusCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  /**
   * PendingCode ends the order at 100; a new code meant to sort between two existing ones needs an
   * order value between theirs, for example 95 between OverdueStepCode and PendingCode.
   */
  @Order(100)
  public static class PendingCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 75960L;
    public static final Uid UID = Uid.create(ID, ProcessStatusCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
