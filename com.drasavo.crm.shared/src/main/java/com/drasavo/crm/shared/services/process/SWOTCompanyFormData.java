/*
 * Carries one SWOT entry for a company. Three Long keys (SWOT id, competitor and category) are
 * plain properties, beside five ordered field holders. The holders are looked up through
 * getFieldByClass, so each getter returns the single nested instance kept by the AbstractFormData
 * base. Rating is the only multi-valued holder and carries a Long array. Text and Text2 hold Long
 * values, not strings.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class SWOTCompanyFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(SWOTCompanyFormData.class);

  private static final long serialVersionUID = 1L;

  private Long m_swotId;

  private Long m_competitorUid;

  /**
   * Category key stored as a plain property, separate from the Category field holder below;
   * setting one does not change the other.
   */
  private Long m_categoryUid;

  public Long getSwotId() {
    return m_swotId;
  }

  public void setSwotId(Long value) {
    m_swotId = value;
  }

  public Long getCompetitorUid() {
    return m_competitorUid;
  }

  public void setCompetitorUid(Long value) {
    m_competitorUid = value;
  }

  public Long getCategoryUid() {
    return m_categoryUid;
  }

  public void setCategoryUid(Long value) {
    m_categoryUid = value;
  }

  public Category getCategory() {
    return getFieldByClass(Category.class);
  }

  public Missing getMissing() {
    return getFieldByClass(Missing.class);
  }

  public Text getText() {
    return getFieldByClass(Text.class);
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  public Text2 getText2() {
    return getFieldByClass(Text2.class);
  }

  @Order(10.0)
  public class Category extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class Missing extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30.0)
  public class Text extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Rating carries several Long values in one array rather than a single Long, so callers handle
   * it as a set of selections.
   */
  @Order(40.0)
  public class Rating extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  @Order(50.0)
  public class Text2 extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
