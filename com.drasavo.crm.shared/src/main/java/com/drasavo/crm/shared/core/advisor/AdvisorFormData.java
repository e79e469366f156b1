/*
 * Holds the advisor form's values. It has three field data holders: the advisor user, the legal
 * entity and a list of type Uids. It also has two plain properties, a legal entity key and the
 * locked advisor Uids.
 */
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class AdvisorFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public AdvisorUser getAdvisorUser() {
    // getFieldByClass returns the inner field data instance of that class, so this yields the
    // holder, whose getValue gives the UserKey.
    return getFieldByClass(AdvisorUser.class);
  }

  public class AdvisorUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public LegalEntity getLegalEntity() {
    return getFieldByClass(LegalEntity.class);
  }

  public class LegalEntity extends AbstractValueFieldData<ILegalEntityKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Declared as IDomainKey while the LegalEntity field holds an ILegalEntityKey, so the two can
   * carry different key types.
   */
  private IDomainKey m_legalEntityKey;

  public IDomainKey getLegalEntityKey() {
    return m_legalEntityKey;
  }

  public void setLegalEntityKey(IDomainKey legalEntityKey) {
    m_legalEntityKey = legalEntityKey;
  }

  public TypeList getTypeList() {
    return getFieldByClass(TypeList.class);
  }

  /**
   * The value is an array, so callers must tell null from an empty array.
   */
  public class TypeList extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The array is stored and returned as passed in, with no copy, so caller and form data share it.
   */
  private Uid[] m_lockedAdvisorUids;

  public Uid[] getLockedAdvisorUids() {
    return m_lockedAdvisorUids;
  }

  public void setLockedAdvisorUids(Uid[] lockedAdvisorUids) {
    m_lockedAdvisorUids = lockedAdvisorUids;
  }
}
