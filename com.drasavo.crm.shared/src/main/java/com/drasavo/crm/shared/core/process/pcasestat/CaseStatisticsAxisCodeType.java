/*
 * Code type for the axes of case statistics. It has a case section code, and a step code is
 * declared inside that code. Each code builds its Uid from its own ID and this code type's class,
 * and getId returns that constant.
 */
package com.drasavo.crm.shared.core.process.pcasestat;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CaseStatisticsAxisCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 494118594L;

  @Order(10)
  public static class CaseSectionCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 516065320L;
    /**
     * Both codes pass the same code type class to Uid.create, so their Uids differ only by ID; a
     * duplicate ID would make them equal.
     */
    public static final Uid UID = Uid.create(ID, CaseStatisticsAxisCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }

    public static class StepCode extends AbstractCode<Uid> {
      private static final long serialVersionUID = 1L;
      public static final long ID = 106245L;
      public static final Uid UID = Uid.create(ID, CaseStatisticsAxisCodeType.class);

      @Override
      public Uid getId() {
        return UID;
      }
    }
  }
}
