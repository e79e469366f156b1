/*
 * Code type with three follow-up codes: DateRange, InFuture and NoOrInPast, ordered 10, 20 and 30
 * by their @Order annotations. Each code builds its Uid once from its own numeric ID and the
 * FollowUpCodeType class, and getId returns that Uid. Changing an ID changes the Uid the code is
 * known by.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class FollowUpCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 933760525L;

  /**
   * First in order; its Uid is fixed when the class loads.
   */
  @Order(10)
  public static class DateRangeCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 761389557L;
    public static final Uid UID = Uid.create(ID, FollowUpCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  /**
   * Second in order, between DateRange and NoOrInPast.
   */
  @Order(20)
  public static class InFutureCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 104055490L;
    public static final Uid UID = Uid.create(ID, FollowUpCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  /**
   * Last of the three codes by order value.
   */
  @Order(30)
  public static class NoOrInPastCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 574816972L;
    public static final Uid UID = Uid.create(ID, FollowUpCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
