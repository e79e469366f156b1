package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.List;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class MultiBusinessFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private BusinessKey[] m_businessKeys;

  public BusinessKey[] getBusinessKeys() {
    return m_businessKeys;
  }
  private Uid m_businessTypeUid;

  public void setBusinessTypeUid(Uid businessTypeUid) {
    m_businessTypeUid = businessTypeUid;
  }

  public static class StatusBox extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public StatusBox getStatusBox() {
    return getFieldByClass(StatusBox.class);
  }

  public static class CustomerBox extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public CustomerBox getCustomerBox() {
    return getFieldByClass(CustomerBox.class);
  }

  public static class SalesPersonBox extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public SalesPersonBox getSalesPersonBox() {
    return getFieldByClass(SalesPersonBox.class);
  }

  public static class ProjectManagerBox extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public ProjectManagerBox getProjectManagerBox() {
    return getFieldByClass(ProjectManagerBox.class);
  }

  public static class ProbabilityRealisationBox extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public ProbabilityRealisationBox getProbabilityRealisationBox() {
    return getFieldByClass(ProbabilityRealisationBox.class);
  }

  public static class ProbabilityOwnBox extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public ProbabilityOwnBox getProbabilityOwnBox() {
    return getFieldByClass(ProbabilityOwnBox.class);
  }

  public static class StartDateBox extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public StartDateBox getStartDateBox() {
    return getFieldByClass(StartDateBox.class);
  }

  public static class EndDateBox extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public EndDateBox getEndDateBox() {
    return getFieldByClass(EndDateBox.class);
  }

  public static class FollowUpDateBox extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public FollowUpDateBox getFollowUpDateBox() {
    return getFieldByClass(FollowUpDateBox.class);
  }
  private List<Object> m_attributeBeans;

  public List<Object> getAttributeBeans() {
    return m_attributeBeans;
  }

  public void setBusinessKeys(BusinessKey[] businessKeys) {
    m_businessKeys = businessKeys;
  }
}
