package com.drasavo.crm.shared.core.configuration.code;

import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Marketing promotional item code form data.
 */
public class MarketingPromotionalItemCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_codeUid;
  private Uid m_childUid;

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }

  public Uid getChildUid() {
    return m_childUid;
  }

  public void setChildUid(Uid childUid) {
    m_childUid = childUid;
  }

  public AvailableItems getAvailableItems() {
    return getFieldByClass(AvailableItems.class);
  }

  public Costs getCosts() {
    return getFieldByClass(Costs.class);
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public class AvailableItems extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Costs extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
