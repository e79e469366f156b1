/*
 * Form data for rating one category of a business. Category and Rating are Uid value fields looked
 * up by class through getFieldByClass, while businessKey and swotUid are plain properties that
 * travel with the form data but are not fields.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class BusinessRatingFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Category extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Category getCategory() {
    return getFieldByClass(Category.class);
  }
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  public static class Rating extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }
  /**
   * Null until set; nothing in this class checks it against the chosen category or rating.
   */
  private Uid m_swotUid;

  public Uid getSwotUid() {
    return m_swotUid;
  }

  public void setSwotUid(Uid swotUid) {
    m_swotUid = swotUid;
  }
}
