/*
 * Search form data for bank connections. Each nested class is one value field holding a typed
 * search value: a legal entity key for the account holder and strings for the other six.
 */
package com.drasavo.crm.shared.core.bankconnection;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class BankConnectionSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Typed by the ILegalEntityKey interface, so any implementing key can be set.
   */
  public class AccountHolder extends AbstractValueFieldData<ILegalEntityKey> {
    private static final long serialVersionUID = 1L;
  }

  public class BankCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class FinanceInstitute extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * One string field serves both forms of account number; nothing here splits or checks the value.
   */
  public class IbanOrAccountNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SwiftBic extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
