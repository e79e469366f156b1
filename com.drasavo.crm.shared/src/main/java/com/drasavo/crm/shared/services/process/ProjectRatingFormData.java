/*
 * Holds one rating of a project in a category as a serializable form data object. The project
 * number, category uid and swot id are plain Long members set directly, while the Category and
 * Rating values live in inner field data reached through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ProjectRatingFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectRatingFormData.class);

  private static final long serialVersionUID = 1L;

  /**
   * All three plain members are boxed and stay null until their setter is called.
   */
  private Long m_projectNr;

  private Long m_categoryUid;

  private Long m_swotId;

  public Long getProjectNr() {
    return m_projectNr;
  }

  public void setProjectNr(Long value) {
    m_projectNr = value;
  }

  public Long getCategoryUid() {
    return m_categoryUid;
  }

  public void setCategoryUid(Long value) {
    m_categoryUid = value;
  }

  public Long getSwotId() {
    return m_swotId;
  }

  public void setSwotId(Long value) {
    m_swotId = value;
  }

  public Category getCategory() {
    return getFieldByClass(Category.class);
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  @Order(10.0)
  public class Category extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Rating holds a Long; no range is enforced here, so any whole number is accepted.
   */
  @Order(20.0)
  public class Rating extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

}
