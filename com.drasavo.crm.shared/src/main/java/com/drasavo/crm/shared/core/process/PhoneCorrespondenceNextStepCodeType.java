/*
 * Defines a code type holding five codes for the next step after a phone correspondence. Each
 * nested code builds its Uid once, as a static constant, from its own ID and this code type's
 * class, and getId returns that same constant. Callers can therefore compare a code's UID field
 * with an id taken from a code instance. The @Order values 10 to 40 set the sort order of the
 * first four codes.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class PhoneCorrespondenceNextStepCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 432349488L;

  @Order(10)
  public static class FinishCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 908518657L;
    /**
     * Built once when the nested class is initialized. The enclosing code type class is passed in,
     * so the same numeric ID under another code type yields a different Uid.
     */
    public static final Uid UID = Uid.create(ID, PhoneCorrespondenceNextStepCodeType.class);

    /**
     * Returns the shared static constant rather than building a new Uid on each call, so every
     * caller gets the same instance.
     */
    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(20)
  public static class NextStepAndWaitCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 271939842L;
    public static final Uid UID = Uid.create(ID, PhoneCorrespondenceNextStepCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(30)
  public static class NextStepCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 368928878L;
    public static final Uid UID = Uid.create(ID, PhoneCorrespondenceNextStepCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(40)
  public static class WrittenCorrespondenceCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 200365106L;
    public static final Uid UID = Uid.create(ID, PhoneCorrespondenceNextStepCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  public static class NextStepAndTransferCase extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 20670617L;
    public static final Uid UID = Uid.create(ID, PhoneCorrespondenceNextStepCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
