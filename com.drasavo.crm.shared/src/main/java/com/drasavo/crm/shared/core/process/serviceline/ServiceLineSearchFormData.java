/*
 * Scout form data carrying the filter values of a service line search. Each nested class is one
 * typed value field, and the matching getter fetches that field's holder from the form data by its
 * class through getFieldByClass. To read a filter, call getX().getValue(); to write one, call
 * getX().setValue(...). The fields hold user, account, company and business keys, a Uid, two
 * Boolean flags and a name string.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ServiceLineSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The type is Boolean rather than boolean, so the field can be unset (null) as well as true or
   * false; MyServiceLines works the same way.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public static class ServiceLineRepresentative extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public ServiceLineRepresentative getServiceLineRepresentative() {
    return getFieldByClass(ServiceLineRepresentative.class);
  }

  /**
   * The field is typed on EmailAccountKey, so the filter selects a sender account by key rather
   * than by an address string.
   */
  public static class SenderEmail extends AbstractValueFieldData<EmailAccountKey> {
    private static final long serialVersionUID = 1L;
  }

  public SenderEmail getSenderEmail() {
    return getFieldByClass(SenderEmail.class);
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public static class MyServiceLines extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public MyServiceLines getMyServiceLines() {
    return getFieldByClass(MyServiceLines.class);
  }

  public static class ResponsibelVirtualTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ResponsibelVirtualTeam getResponsibelVirtualTeam() {
    return getFieldByClass(ResponsibelVirtualTeam.class);
  }

  public static class ResponsibleViaVirtualTeam extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public ResponsibleViaVirtualTeam getResponsibleViaVirtualTeam() {
    return getFieldByClass(ResponsibleViaVirtualTeam.class);
  }

  public static class ServiceLineName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ServiceLineName getServiceLineName() {
    return getFieldByClass(ServiceLineName.class);
  }
}
