/*
 * Form data for editing an address usage code: to the inherited code fields it adds a map from
 * item-kind descriptor to a list of code identifiers.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.List;
import java.util.Map;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class AddressUsageCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Null until set; one list per descriptor, with no check against duplicates in a list.
   */
  private Map<IDomainKeyDescriptor, List<Uid>> m_addressUsageMap;

  public Map<IDomainKeyDescriptor, List<Uid>> getAddressUsageMap() {
    return m_addressUsageMap;
  }

  public void setAddressUsageMap(Map<IDomainKeyDescriptor, List<Uid>> addressUsageMap) {
    m_addressUsageMap = addressUsageMap;
  }

}
