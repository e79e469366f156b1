/*
 * Holds the values of the bank connection form. Value field data hold the account holder, bank
 * code, city, country, finance institute name and street, IBAN or account number, notes,
 * SWIFT/BIC, zip code and the bank connection type choice. There are also a documents box, a
 * timemachine box and two plain properties, the bank connection key and the city key. Each getter
 * returns the inner holder found by class through getFieldByClass, and values are read and written
 * on that holder.
 */
package com.drasavo.crm.shared.core.bankconnection;

import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.address.CityKey;

public class BankConnectionFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;

  public AccountHolder getAccountHolder() {
    return getFieldByClass(AccountHolder.class);
  }

  /**
   * PersonAdvisorKey and CompanyAdvisorKey show that PersonKey and CompanyKey both fit
   * ILegalEntityKey, so either can be the account holder.
   */
  public class AccountHolder extends AbstractValueFieldData<ILegalEntityKey> {
    private static final long serialVersionUID = 1L;
  }

  public BankCode getBankCode() {
    return getFieldByClass(BankCode.class);
  }

  public class BankCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A plain property rather than a field holder; null until set.
   */
  private BankConnectionKey m_bankConnectionKey;

  public BankConnectionKey getBankConnectionKey() {
    return m_bankConnectionKey;
  }

  public void setBankConnectionKey(BankConnectionKey bankConnectionKey) {
    m_bankConnectionKey = bankConnectionKey;
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Held apart from the City text field; nothing in this class keeps the two in step.
   */
  private CityKey m_cityKey;

  public CityKey getCityKey() {
    return m_cityKey;
  }

  public void setCityKey(CityKey cityKey) {
    m_cityKey = cityKey;
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  /**
   * A code Uid, matching the country column of the bank connection row data.
   */
  public class Country extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  /**
   * Adds nothing to its base; its own class is what getFieldByClass uses to find it.
   */
  public class DocumentsBox extends AbstractDocumentTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  public FinanceInsituteStreet getFinanceInsituteStreet() {
    return getFieldByClass(FinanceInsituteStreet.class);
  }

  public class FinanceInsituteStreet extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public FinanceInstituteName getFinanceInstituteName() {
    return getFieldByClass(FinanceInstituteName.class);
  }

  public class FinanceInstituteName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public IbanOrAccountNo getIbanOrAccountNo() {
    return getFieldByClass(IbanOrAccountNo.class);
  }

  public class IbanOrAccountNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public RadioButtonGroup getRadioButtonGroup() {
    return getFieldByClass(RadioButtonGroup.class);
  }

  /**
   * The value is an IBankConnectionProcessService.BankConnectionType, so the chosen radio button
   * travels as that type.
   */
  public class RadioButtonGroup extends AbstractValueFieldData<IBankConnectionProcessService.BankConnectionType> {
    private static final long serialVersionUID = 1L;
  }

  public SwiftBic getSwiftBic() {
    return getFieldByClass(SwiftBic.class);
  }

  public class SwiftBic extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public TimemachineBox getTimemachineBox() {
    return getFieldByClass(TimemachineBox.class);
  }

  /**
   * Adds nothing to its base; its own class is what getFieldByClass uses to find it.
   */
  public class TimemachineBox extends AbstractTimemachineTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  public ZipCode getZipCode() {
    return getFieldByClass(ZipCode.class);
  }

  public class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
