/*
 * Search form data for entry communications. It holds criteria for a my-service-lines flag,
 * several statuses at once, a responsible team, a responsible user and a service line. Each
 * criterion has a typed getter that fetches its field instance through getFieldByClass.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class EntryCommunicationSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A static nested class, unlike the inner field classes of CommunicationSearchFormData, so
   * instances hold no reference to the form data object.
   */
  public static class AllEntryCommunicationsOfMyServiceLines extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public AllEntryCommunicationsOfMyServiceLines getAllEntryCommunicationsOfMyServiceLines() {
    return getFieldByClass(AllEntryCommunicationsOfMyServiceLines.class);
  }

  /**
   * Holds an array of status codes, so one search can select several statuses at once; the value
   * may also be null.
   */
  public static class EntryCommunicationStatus extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public EntryCommunicationStatus getEntryCommunicationStatus() {
    return getFieldByClass(EntryCommunicationStatus.class);
  }

  public static class ResponsibleTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ResponsibleTeam getResponsibleTeam() {
    return getFieldByClass(ResponsibleTeam.class);
  }

  public static class ResponsibleUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public ResponsibleUser getResponsibleUser() {
    return getFieldByClass(ResponsibleUser.class);
  }

  public static class ServiceLine extends AbstractValueFieldData<ServiceLineKey> {
    private static final long serialVersionUID = 1L;
  }

  public ServiceLine getServiceLine() {
    return getFieldByClass(ServiceLine.class);
  }
}
