/*
 * Code type whose address usage codes are loaded at run time from the address usage code process
 * service. Each loaded row becomes an AddressUsageCode through createCode. Two nested holders keep
 * the identifiers of two usages the code refers to directly.
 */
package com.drasavo.crm.shared.core.address;

import java.util.List;
import org.eclipse.scout.service.SERVICES;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class AddressUsageCodeType extends AbstractSqlCodeType<AddressUsageCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 113497L;

  /**
   * The codes come with their settings.
   */
  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    // With no service registered the type gets an empty array and therefore no codes, rather than
    // failing.
    IAddressUsageCodeProcessService svc = SERVICES.getService(IAddressUsageCodeProcessService.class);
    if (svc == null) {
      return new CoreCodeRow[0];
    }
    // Asking for this row class lets the service return rows that carry the allowed-channel and
    // key-descriptor sets AddressUsageCode reads.
    List<AddressUsageCodeRow> rows = svc.loadAddressUsageCodes(AddressUsageCodeRow.class);
    // The target array is sized to the list, so toArray fills it and returns that same array.
    return rows.toArray(new CoreCodeRow[rows.size()]);
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    return new AddressUsageCode(row);
  }

  @Override
  public AddressUsageCode getCode(Object id) {
    // Narrows the return type to AddressUsageCode for callers; the lookup itself is the base
    // class's.
    return super.getCode(id);
  }

  public static final class MailingCode {
    public static final Uid UID = Uid.create(372317983L, AddressUsageCodeType.class);

    private MailingCode() {
    }
  }

  public static final class PrivateCode {
    public static final Uid UID = Uid.create(113501L, AddressUsageCodeType.class);

    private PrivateCode() {
    }
  }
}
