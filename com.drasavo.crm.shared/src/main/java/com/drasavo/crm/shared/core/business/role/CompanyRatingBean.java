/*
 * Serializable pair of a category uid and a rating uid, shaped like a row of the rating table in
 * BusinessRoleFormData; both stay null until set.
 */
package com.drasavo.crm.shared.core.business.role;

import java.io.Serializable;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public class CompanyRatingBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_categoryUid;

  public void setCategoryUid(Uid categoryUid) {
    m_categoryUid = categoryUid;
  }

  public Uid getCategoryUid() {
    return m_categoryUid;
  }
  private Uid m_ratingUid;

  public void setRatingUid(Uid ratingUid) {
    m_ratingUid = ratingUid;
  }

  public Uid getRatingUid() {
    return m_ratingUid;
  }
}
