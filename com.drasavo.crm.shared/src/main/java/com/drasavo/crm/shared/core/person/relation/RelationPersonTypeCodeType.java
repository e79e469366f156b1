/*
 * Declares a core code type with ID 111720 and two nested holders, AllPersonCode and
 * InternalPersonOnlyCode. Each holder exposes only a static Uid, built by Uid.create from a fixed
 * number and this code type class. Their private constructors keep the holders from being
 * instantiated.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class RelationPersonTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 111720L;

  public static final class AllPersonCode {
    public static final Uid UID = Uid.create(498529390L, RelationPersonTypeCodeType.class);

    private AllPersonCode() {
    }
  }

  public static final class InternalPersonOnlyCode {
    public static final Uid UID = Uid.create(345417795L, RelationPersonTypeCodeType.class);

    private InternalPersonOnlyCode() {
    }
  }
}
