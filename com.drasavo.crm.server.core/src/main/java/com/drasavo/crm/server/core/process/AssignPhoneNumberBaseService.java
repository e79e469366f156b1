/*
 * Fills the phone-number table of the assign-phone-number form with the phone and mobile addresses
 * of a person, or of the company when no person is set. load copies the person and company keys
 * from the parameter into the form data. It then calls loadPhoneTable, which reads the address
 * beans and adds one table row for each address it keeps.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.IAddressFormatter;
import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.AssignPhoneNumberFormData;
import com.drasavo.crm.shared.core.process.AssignPhoneNumberFormParam;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AssignPhoneNumberBaseService extends AbstractService implements IAssignPhoneNumberBaseService {

  /**
   * Row type labels: DIRECT for phone-channel addresses, MOBILE for the rest.
   */
  private static final String DIRECT = "Direct";

  private static final String MOBILE = "Mobile";

  /**
   * Changes the passed form data in place and returns that same object. The data must be an
   * AssignPhoneNumberFormData and every loaded bean an ElectronicAddressBean, or the casts throw
   * ClassCastException. With remarkSelectedAddress false, addresses whose channel value is empty
   * or blank are skipped; with true, every loaded address gets a row.
   */
  protected AssignPhoneNumberFormData loadPhoneTable(AbstractFormData data, boolean remarkSelectedAddress) throws ProcessingException {
    AssignPhoneNumberFormData formData = (AssignPhoneNumberFormData) data;
    IAddressFormatter<AbstractAddressBean> addressFormatter = DomainRegistry.getDomain(IAddressDomain.class).createAddressFormatter();
    //load phone and mobile addresses of the person, or else of the company
    AbstractAddressBean[] addressBeans = SERVICES.getService(IAddressBaseService.class).loadAddressBeans(
        formData.getPerson().getValue() != null ? (AbstractDomainRootKey) formData.getPerson().getValue() : (AbstractDomainRootKey) formData.getCompany().getValue(),
        AddressChannelCodeType.PhoneCode.UID,
        AddressChannelCodeType.MobileCode.UID);
    for (AbstractAddressBean addressBean : addressBeans) {
      String type = null;
      String phoneNumber = null;

      ElectronicAddressBean phoneNumberBean = ((ElectronicAddressBean) addressBean);
      if (remarkSelectedAddress || StringUtility.hasText(phoneNumberBean.getChannelValue())) {
        // Only the phone channel maps to DIRECT; since just phone and mobile channels are
        // requested, every other bean here is labelled mobile.
        type = CompareUtility.equals(AddressChannelCodeType.PhoneCode.UID, phoneNumberBean.getChannelUid()) ? DIRECT : MOBILE;

        phoneNumber = phoneNumberBean.getChannelValue();

        AssignPhoneNumberFormData.PhoneNumbersTable.PhoneNumbersTableRowData row = formData.getPhoneNumbersTable().addRow();
        row.setAddressUsages(addressFormatter.formatUsages(addressBean, ", ", 5));
        row.setType(type);
        row.setNumber(phoneNumber);
        // New rows always start unselected.
        row.setSelect(false);
      }
    }
    return formData;
  }

  @Override
  public void load(AssignPhoneNumberFormParam param, AbstractFormData data) throws ProcessingException {
    AssignPhoneNumberFormData formData = (AssignPhoneNumberFormData) data;
    formData.getPerson().setValue(param.getPersonKey());
    formData.getCompany().setValue(param.getCompanyKey());
    // Passes false, so addresses without a number are left out of the table.
    formData = loadPhoneTable(formData, false);
  }

}
