/*
 * Form data for the service line detail page: each value field is a nested AbstractValueFieldData
 * subclass fetched through getFieldByClass, while the key and three box-empty flags are plain
 * properties. Its setter names match IServiceLineDetailPageObjectFacade; the facade's country
 * corresponds to the Location field, which is reachable as both getLocation and getCountry.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ServiceLineDetailPageFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class ShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Every getter like this one looks up the nested field by its class, so renaming or removing a
   * nested class breaks the matching getter at compile time.
   */
  public ShortName getShortName() {
    return getFieldByClass(ShortName.class);
  }

  /**
   * Holds a PersonKey, unlike ServiceLineFormData, whose representative field holds a UserKey.
   */
  public static class ServiceLineRepresentative extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public ServiceLineRepresentative getServiceLineRepresentative() {
    return getFieldByClass(ServiceLineRepresentative.class);
  }

  /**
   * Holds a CompanyKey, the type that the facade's setCompanyKey takes.
   */
  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  /**
   * Holds a Uid, the same type that the facade's setCountryUid takes, which matches the getCountry
   * alias below.
   */
  public static class Location extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Location getLocation() {
    return getFieldByClass(Location.class);
  }

  /**
   * The location as the service line detail page facade names it (CountryUid).
   */
  public Location getCountry() {
    // Returns the same Location object, so a value set through getCountry is also seen through
    // getLocation.
    return getLocation();
  }

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  /**
   * This field and the four Long count fields after it match the facade's setNrOf and setNrCases
   * setters one to one.
   */
  public static class NrOfOpenEntryCommunications extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public NrOfOpenEntryCommunications getNrOfOpenEntryCommunications() {
    return getFieldByClass(NrOfOpenEntryCommunications.class);
  }

  public static class NrOfOpenCases extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public NrOfOpenCases getNrOfOpenCases() {
    return getFieldByClass(NrOfOpenCases.class);
  }

  public static class NrCasesInWork extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public NrCasesInWork getNrCasesInWork() {
    return getFieldByClass(NrCasesInWork.class);
  }

  public static class NrCasesOverdue extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public NrCasesOverdue getNrCasesOverdue() {
    return getFieldByClass(NrCasesOverdue.class);
  }

  public static class NrCasesEscalation extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public NrCasesEscalation getNrCasesEscalation() {
    return getFieldByClass(NrCasesEscalation.class);
  }

  /**
   * A plain String here, whereas the routing table rows in ServiceLineFormData type their role as
   * a Uid.
   */
  public static class Role extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Role getRole() {
    return getFieldByClass(Role.class);
  }

  public static class EmployeesHtml extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public EmployeesHtml getEmployeesHtml() {
    return getFieldByClass(EmployeesHtml.class);
  }

  public static class Document extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Document getDocument() {
    return getFieldByClass(Document.class);
  }

  /**
   * Kept outside the field map, so it is read and written directly rather than through
   * getFieldByClass.
   */
  private ServiceLineKey m_serviceLineKey;

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    m_serviceLineKey = serviceLineKey;
  }

  /**
   * The box-empty flags are primitive booleans and default to false until set.
   */
  private boolean m_personRoleBoxEmpty;

  public void setPersonRoleBoxEmpty(boolean personRoleBoxEmpty) {
    m_personRoleBoxEmpty = personRoleBoxEmpty;
  }

  private boolean m_employeesBoxEmpty;

  public void setEmployeesBoxEmpty(boolean employeesBoxEmpty) {
    m_employeesBoxEmpty = employeesBoxEmpty;
  }

  private boolean m_documentsBoxEmpty;

  public void setDocumentsBoxEmpty(boolean documentsBoxEmpty) {
    m_documentsBoxEmpty = documentsBoxEmpty;
  }
}
