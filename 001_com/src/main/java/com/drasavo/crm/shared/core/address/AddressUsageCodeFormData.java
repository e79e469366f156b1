package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.List;
import java.util.Map;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class AddressUsageCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private Map<IDomainKeyDescriptor, List<Uid>> m_addressUsageMap;

  public Map<IDomainKeyDescriptor, List<Uid>> getAddressUsageMap() {
    return m_addressUsageMap;
  }

  public void setAddressUsageMap(Map<IDomainKeyDescriptor, List<Uid>> addressUsageMap) {
    m_addressUsageMap = addressUsageMap;
  }

  private Uid m_codeUid;

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
