/*
 * Carries a judgment's data: a judgment number kept as a plain property, and four field-data
 * holders, three holding Long values and one holding free text. Each getter fetches its holder by
 * class, and the value is then read or set on that holder.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class JudgmentFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Null until a caller sets it; it is not one of the fields reached through getFieldByClass.
   */
  private Long m_judgmentNr;

  @BsiCaseBeanProperty
  public Long getJudgmentNr() {
    return m_judgmentNr;
  }

  @BsiCaseBeanProperty
  public void setJudgmentNr(Long judgmentNr) {
    m_judgmentNr = judgmentNr;
  }

  public Category getCategory() {
    return (Category) getFieldByClass(Category.class);
  }

  public Topic getTopic() {
    return (Topic) getFieldByClass(Topic.class);
  }

  public Effect getEffect() {
    return (Effect) getFieldByClass(Effect.class);
  }

  public Notes getNotes() {
    return (Notes) getFieldByClass(Notes.class);
  }

  /**
   * Category, Topic and Effect each hold a Long rather than text, so callers store a number, not a
   * label.
   */
  public class Category extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Topic extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Effect extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
