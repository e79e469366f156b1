/*
 * Form data for editing several businesses at once. It holds the array of target BusinessKey
 * values, a business type uid, and nine value boxes: status, customer, sales person, project
 * manager, two probabilities, and start, end and follow-up dates. Each box keeps a boolean checked
 * flag next to its value. The base form data keeps one instance of each nested box class, and the
 * typed getters below only look that instance up by class.
 */
package com.drasavo.crm.shared.core.business;

import java.util.Date;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.List;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;

public class MultiBusinessFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Stored by reference: setBusinessKeys keeps the caller's array and getBusinessKeys returns that
   * same array, so a change made through either side shows through. The value is null until set.
   */
  private BusinessKey[] m_businessKeys;

  public BusinessKey[] getBusinessKeys() {
    return m_businessKeys;
  }
  private Uid m_businessTypeUid;

  public void setBusinessTypeUid(Uid businessTypeUid) {
    m_businessTypeUid = businessTypeUid;
  }

  /**
   * The checked flag is a separate field from the box value, so each can be read on its own. The
   * flag starts false.
   */
  public static class StatusBox extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;

    private boolean m_checked;

    public boolean isChecked() {
      return m_checked;
    }
  }

  public StatusBox getStatusBox() {
    return getFieldByClass(StatusBox.class);
  }

  /**
   * The customer value is typed by the ILegalEntityKey interface, so any implementation of that
   * key fits here.
   */
  public static class CustomerBox extends AbstractValueFieldData<ILegalEntityKey> {
    private static final long serialVersionUID = 1L;

    private boolean m_checked;

    public boolean isChecked() {
      return m_checked;
    }
  }

  public CustomerBox getCustomerBox() {
    return getFieldByClass(CustomerBox.class);
  }

  /**
   * The sales person box and the project manager box both hold a UserKey. They are told apart only
   * by their class, which is what getFieldByClass looks up.
   */
  public static class SalesPersonBox extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;

    private boolean m_checked;

    public boolean isChecked() {
      return m_checked;
    }
  }

  public SalesPersonBox getSalesPersonBox() {
    return getFieldByClass(SalesPersonBox.class);
  }

  public static class ProjectManagerBox extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;

    private boolean m_checked;

    public boolean isChecked() {
      return m_checked;
    }
  }

  public ProjectManagerBox getProjectManagerBox() {
    return getFieldByClass(ProjectManagerBox.class);
  }

  /**
   * Both probability boxes hold a Uid value, not a number.
   */
  public static class ProbabilityRealisationBox extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;

    private boolean m_checked;

    public boolean isChecked() {
      return m_checked;
    }
  }

  public ProbabilityRealisationBox getProbabilityRealisationBox() {
    return getFieldByClass(ProbabilityRealisationBox.class);
  }

  public static class ProbabilityOwnBox extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;

    private boolean m_checked;

    public boolean isChecked() {
      return m_checked;
    }
  }

  public ProbabilityOwnBox getProbabilityOwnBox() {
    return getFieldByClass(ProbabilityOwnBox.class);
  }

  /**
   * The three date boxes hold java.util.Date values, so a time of day travels with each date.
   */
  public static class StartDateBox extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    private boolean m_checked;

    public boolean isChecked() {
      return m_checked;
    }
  }

  public StartDateBox getStartDateBox() {
    return getFieldByClass(StartDateBox.class);
  }

  public static class EndDateBox extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    private boolean m_checked;

    public boolean isChecked() {
      return m_checked;
    }
  }

  public EndDateBox getEndDateBox() {
    return getFieldByClass(EndDateBox.class);
  }

  public static class FollowUpDateBox extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    private boolean m_checked;

    public boolean isChecked() {
      return m_checked;
    }
  }

  public FollowUpDateBox getFollowUpDateBox() {
    return getFieldByClass(FollowUpDateBox.class);
  }


  /**
   * Pairs with getBusinessKeys at the top of the class. It stores the given array as is, including
   * null.
   */
  public void setBusinessKeys(BusinessKey[] businessKeys) {
    m_businessKeys = businessKeys;
  }
}
