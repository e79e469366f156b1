/*
 * Carries the data of an archive job configuration form: one job number kept as a plain bean
 * property, and four field holders for an ID, a description and two Boolean flags. The holders are
 * not stored in fields of this class; each getter fetches, via getFieldByClass, the instance the
 * base form data keeps for that inner class, and casts it.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ArchiveJobConfigurationFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Null until set; it travels separately from the field holders below.
   */
  private Long m_jobNr;

  @BsiCaseBeanProperty
  public Long getJobNr() {
    return m_jobNr;
  }

  @BsiCaseBeanProperty
  public void setJobNr(Long jobNr) {
    this.m_jobNr = jobNr;
  }

  public JobID getJobID() {

    return (JobID) getFieldByClass(JobID.class);

  }

  public JobDescription getJobDescription() {

    return (JobDescription) getFieldByClass(JobDescription.class);

  }

  public JobEnabled getJobEnabled() {

    return (JobEnabled) getFieldByClass(JobEnabled.class);

  }

  public TestModeOnly getTestModeOnly() {

    return (TestModeOnly) getFieldByClass(TestModeOnly.class);

  }

  public class JobID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class JobDescription extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class JobEnabled extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class TestModeOnly extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

}
