/*
 * Carries the input for creating a new index. Template and Year are Long value fields found by
 * inner class through getFieldByClass, and the index model key is held as a plain property beside
 * them.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CPMNewIndexFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CPMNewIndexFormData.class);

  private static final long serialVersionUID = 1L;

  /**
   * A plain property outside the field tree, so getFieldByClass does not return it. It stays null
   * until setIndexModelUid is called.
   */
  private Long m_indexModelUid;

  public Long getIndexModelUid() {
    return m_indexModelUid;
  }

  public void setIndexModelUid(Long value) {
    m_indexModelUid = value;
  }

  public Template getTemplate() {
    return (Template) getFieldByClass(Template.class);
  }

  public Year getYear() {
    return (Year) getFieldByClass(Year.class);
  }

  /**
   * The Order values 10 and 20 place Template before Year; both carry a single Long value.
   */
  @Order(10)
  public class Template extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Year extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
