/*
 * Serves the service line pages. The table query lists service lines. The detail form is filled,
 * after a read-permission check, with the line's own fields, case and open-communication counts,
 * and HTML boxes for documents, business roles and team members. load drives everything through a
 * facade over the form data. Each box helper runs its own query, encodes each value, writes one
 * table row per result and stores the finished markup on the facade. Every query gets its own
 * CoreBinds, filled while the query is built and applied before results are read.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.common.CoreHtmlUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.person.IPersonDomain;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.serviceline.IServiceLineDetailPageObjectFacade;
import com.drasavo.crm.shared.core.process.serviceline.IServiceLinePageService;
import com.drasavo.crm.shared.core.process.serviceline.ReadServiceLinePermission;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineDetailPageFormData;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineDetailPageFormParam;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineTablePageData;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineTablePageParam;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ServiceLinePageService extends AbstractService implements IServiceLinePageService {

  /**
   * Each call gets a new page query bound to the given parameters, so no state carries over
   * between requests.
   */
  @Override
  public AbstractTablePageData getServiceLineTableData(ServiceLineTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ServiceLineTablePageQuery pageQuery = new ServiceLineTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Builds the table page query around a service line root entity; the aliased entity it exposes
   * supplies the columns used in createQueryContribution.
   */
  protected static class ServiceLineTablePageQuery extends AbstractTablePageQuery<ServiceLineTablePageData> {
    private final ServiceLineTablePageParam m_param;
    private final ServiceLineBuilderParts.IServiceLineEntityPart m_entityPart;

    public ServiceLineTablePageQuery(ServiceLineTablePageParam param) {
      m_param = param;
      // getBuilder() runs from the constructor body, after the base constructor, and its root part
      // is kept so every later call to getServiceLine sees the same aliased entity.
      m_entityPart = getBuilder().newRootEntityPart(ServiceLineBuilderParts.IServiceLineEntityPart.class);
    }

    public ServiceLineTablePageParam getParam() {
      return m_param;
    }

    @Override
    public ServiceLineBuilderParts.IServiceLineEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiServiceLine_aliased getServiceLine() {
      return getRootEntityPart().getServiceLine();
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Four columns are selected under the aliases serviceLineKey, shortName, name and
      // lineManager; shortName comes from displayName and lineManager from userKey. This
      // contribution adds no where clause of its own.
      return QL
          .select(
              QL.col(getServiceLine().key, "serviceLineKey"),
              QL.col(getServiceLine().displayName, "shortName"),
              QL.col(getServiceLine().name, "name"),
              QL.col(getServiceLine().userKey, "lineManager"))
          .from(getServiceLine().TABLE)
          .toContribution();
    }
  }

  @Override
  public AbstractFormData load(ServiceLineDetailPageFormParam param) throws ProcessingException {
    // The permission is checked for this specific key before anything is read; refusal throws a
    // VetoException with the localized NotAllowedToSeeThisData text.
    if (!CoreAccess.check(new ReadServiceLinePermission(param.getServiceLineKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(ServiceLineDetailPageFormData.class);
    // The facade writes into formData, which is the object finally returned, so every setter below
    // fills the result.
    IServiceLineDetailPageObjectFacade facade = DomainRegistry.newObjectFacade(IServiceLineDetailPageObjectFacade.class, formData);
    facade.setServiceLineKey(param.getServiceLineKey());

    BsiServiceLine crmServiceLine = JPA.get(BsiServiceLine.class, param.getServiceLineKey());
    // If no entity exists for the key, these header fields stay unset, but the counts and boxes
    // below are still loaded.
    if (crmServiceLine != null) {
      facade.setShortName(crmServiceLine.getDisplayName());// ShortName
      // The stored user key is converted to a person key for the representative field.
      facade.setServiceLineRepresentativePersonKey(crmServiceLine.getUserKey().toPersonKey());// ServiceLineRepresentative
      facade.setCompanyKey(crmServiceLine.getCompanyKey());// Company
      facade.setCountryUid(crmServiceLine.getCountryUid());// Location
      facade.setBusinessKey(crmServiceLine.getBusinessKey());// Business
    }

    facade.setNrOfOpenEntryCommunications(countOpenEntryCommunications(param.getServiceLineKey()));
    // Open cases count six statuses together; the three counts below each take one of those
    // statuses, so each is a subset. For example, 4 in progress, 2 overdue processing and 1
    // pending give 7 open, 4 in work, 2 overdue and 0 escalated.
    facade.setNrOfOpenCases(countCaseInState(param.getServiceLineKey(), Arrays.asList(
        ProcessStatusCodeType.InProgessCode.UID,
        ProcessStatusCodeType.OverdueProcessingCode.UID,
        ProcessStatusCodeType.EscalatedProcessingCode.UID,
        ProcessStatusCodeType.OverdueStepCode.UID,
        ProcessStatusCodeType.PendingCode.UID,
        ProcessStatusCodeType.EscalatedCode.UID)));
    facade.setNrCasesInWork(countCaseInState(param.getServiceLineKey(), Arrays.asList(ProcessStatusCodeType.InProgessCode.UID)));
    facade.setNrCasesOverdue(countCaseInState(param.getServiceLineKey(), Arrays.asList(ProcessStatusCodeType.OverdueProcessingCode.UID)));
    facade.setNrCasesEscalation(countCaseInState(param.getServiceLineKey(), Arrays.asList(ProcessStatusCodeType.EscalatedProcessingCode.UID)));

    // The box helpers read the key back from the facade, so they must run after setServiceLineKey
    // above.
    loadDocumentsBox(facade);
    loadBusinessRolesBox(facade);
    loadTeamMembersBox(facade);

    return formData;
  }

  /**
   * Builds an HTML table of the persons holding a business role on the service line's business,
   * with role, phone and email columns, and stores it via setRole.
   */
  protected void loadBusinessRolesBox(IServiceLineDetailPageObjectFacade facade) throws ProcessingException {
    // create HTML
    final StringBuilder htmlRolePerson = new StringBuilder();
    // The table is closed only after the loop, so an empty result still yields a well-formed table
    // holding just the header row.
    htmlRolePerson.append(new StringBuilder("<html>").append(CoreHtmlUtility.getHTMLHeadWithCorrectFontSize(0)).append("<body>").toString());
    htmlRolePerson.append("<table style='vertical-align:middle;width:100%;border-collapse:collapse'>");
    // header
    htmlRolePerson.append("<tr>");// header
    htmlRolePerson.append(CoreHtmlUtility.getTdBold(TEXTS.get("Person"), 150));
    htmlRolePerson.append(CoreHtmlUtility.getTdBold(TEXTS.get("Role"), 150));
    htmlRolePerson.append(CoreHtmlUtility.getTdBold(TEXTS.get("Phone"), 140));
    htmlRolePerson.append(CoreHtmlUtility.getTdBold(TEXTS.get("Email"), 140));
    htmlRolePerson.append("</tr>");

    final BsiServiceLine_aliased serviceLine = new BsiServiceLine_aliased("sl");
    final BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased("bp");
    final BsiBusiness_aliased business = new BsiBusiness_aliased("b");
    final BsiPerson_aliased person = new BsiPerson_aliased("p");
    final BsiDefaultAddressView_aliased defaultAddresses = new BsiDefaultAddressView_aliased("a");
    final IPersonDomain personDomain = DomainRegistry.getDomain(IPersonDomain.class);

    CoreBinds binds = new CoreBinds();
    // The path runs from service line to business to business persons to person with inner joins,
    // so rows exist only where all of these match. The default address is outer-joined, so a
    // person without one still appears with null phone and email. The role uid goes through
    // bsiutl_.ucText with the session language uid bound as a parameter.
    Object[][] rows = JPAOutline.applyMaxRowCount(binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL
            .select(
                person.key,
                person.displayName,
                bsiutl_.ucText(businessPerson.roleUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
                defaultAddresses.phone,
                defaultAddresses.email)
            .from(serviceLine.TABLE)
            .joinImplicit(serviceLine.joinBusiness, business.ALIAS)
            .joinImplicit(business.joinBusinessPersons, businessPerson.ALIAS)
            .joinImplicit(businessPerson.joinPerson, person.ALIAS)
            .leftOuterJoinImplicit(person.joinDefaultAddressView, defaultAddresses.ALIAS)
            .where(QL.eq(serviceLine.key, binds.setServiceLineKey(facade.getServiceLineKey())))))).arrayResult();

    // The box is marked non-empty only when at least one row exists; with no rows the flag keeps
    // whatever value it had.
    for (final Object[] roleEntry : rows) {
      // Load box content
      facade.setPersonRoleBoxEmpty(false);
      // c walks the columns in select order: 0 person key, 1 display name, 2 role, 3 phone, 4
      // email. The select list and these reads must change together.
      int c = 0;
      PersonKey personKey = (PersonKey) roleEntry[c++];
      // Null columns become empty strings, so htmlEncode and formatPhoneNumber get no null from
      // here.
      String personUrl = roleEntry[c] != null ? TypeCastUtility.castValue(roleEntry[c], String.class) : ""; // Person
      // The name is encoded now, before createHtmlLink wraps it below, so only the name is escaped
      // and the link markup stays intact.
      personUrl = StringUtility.htmlEncode(personUrl);
      c++;
      String function = roleEntry[c] != null ? TypeCastUtility.castValue(roleEntry[c], String.class) : ""; // Role
      function = StringUtility.htmlEncode(function);
      c++;
      String phone = roleEntry[c] != null ? TypeCastUtility.castValue(roleEntry[c], String.class) : "";// phone
      // Formatting runs before htmlEncode, so any characters the formatter adds are escaped too.
      phone = formatPhoneNumber(phone);
      phone = StringUtility.htmlEncode(phone);
      c++;
      String email = roleEntry[c] != null ? TypeCastUtility.castValue(roleEntry[c], String.class) : ""; // email
      email = StringUtility.htmlEncode(email);

      // create HTML
      htmlRolePerson.append("<tr>");

      // link --> Person url
      personUrl = DomainUtility.createHtmlLink(personDomain.createUrl(personKey), personUrl);
      htmlRolePerson.append(CoreHtmlUtility.getTd(personUrl));
      htmlRolePerson.append(CoreHtmlUtility.getTd(function));
      htmlRolePerson.append(CoreHtmlUtility.getTd(phone));
      htmlRolePerson.append(CoreHtmlUtility.getTd(email));
      htmlRolePerson.append("</tr>");
    }
    htmlRolePerson.append("</table>");
    htmlRolePerson.append("</body></html>");

    facade.setRole(htmlRolePerson.toString());
  }

  /**
   * Builds the team members box the same way as the roles box, but from the service line's teams,
   * adding team and partition columns.
   */
  protected void loadTeamMembersBox(IServiceLineDetailPageObjectFacade facade) throws ProcessingException {
    // create HTML
    final StringBuilder htmlPersonTeam = new StringBuilder();
    htmlPersonTeam.append(new StringBuilder("<html>").append(CoreHtmlUtility.getHTMLHeadWithCorrectFontSize(0)).append("<body>").toString());
    htmlPersonTeam.append("<table style='vertical-align:middle;width:100%;border-collapse:collapse'>");
    // header
    htmlPersonTeam.append("<tr>");// header
    htmlPersonTeam.append(CoreHtmlUtility.getTdBold(TEXTS.get("Person"), 150));
    htmlPersonTeam.append(CoreHtmlUtility.getTdBold(TEXTS.get("Role"), 110));
    htmlPersonTeam.append(CoreHtmlUtility.getTdBold(TEXTS.get("Team"), 150));
    htmlPersonTeam.append(CoreHtmlUtility.getTdBold(TEXTS.get("Partition"), 150));
    htmlPersonTeam.append(CoreHtmlUtility.getTdBold(TEXTS.get("Phone"), 140));
    htmlPersonTeam.append(CoreHtmlUtility.getTdBold(TEXTS.get("Email"), 140));
    htmlPersonTeam.append("</tr>");

    final BsiServiceLineTeam_aliased serviceLineTeam = new BsiServiceLineTeam_aliased("st");
    final BsiTeamUser_aliased teamUser = new BsiTeamUser_aliased("tu");
    final BsiPerson_aliased person = new BsiPerson_aliased("p");
    final BsiDefaultAddressView_aliased defaultAddresses = new BsiDefaultAddressView_aliased("a");
    final IPersonDomain personDomain = DomainRegistry.getDomain(IPersonDomain.class);

    CoreBinds binds = new CoreBinds();
    // Team users are inner-joined to persons, and the default address is outer-joined so missing
    // contact data gives null phone and email. Role, team and partition uids each go through
    // bsiutl_.ucText with the session language uid bound separately. Ordering by teamUid then
    // partitionUid keeps members of one team together.
    Object[][] rows = JPAOutline.applyMaxRowCount(binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL
            .select(
                person.key,
                person.displayName,
                bsiutl_.ucText(teamUser.roleUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
                bsiutl_.ucText(teamUser.teamUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
                bsiutl_.ucText(teamUser.partitionUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
                defaultAddresses.phone,
                defaultAddresses.email)
            .from(serviceLineTeam.TABLE)
            .joinImplicit(serviceLineTeam.joinTeamUsers, teamUser.ALIAS)
            .joinImplicit(teamUser.joinPerson, person.ALIAS)
            .leftOuterJoinImplicit(person.joinDefaultAddressView, defaultAddresses.ALIAS)
            .where(QL.eq(serviceLineTeam.serviceLineKey, binds.setServiceLineKey(facade.getServiceLineKey())))
            .orderBy(teamUser.teamUid, teamUser.partitionUid)))).arrayResult();

    // As in the roles box, the empty flag is cleared only when a row exists.
    for (final Object[] employeeEntry : rows) {
      // Load box content
      facade.setEmployeesBoxEmpty(false);
      // Columns are read by position: 0 key, 1 name, 2 role, 3 team, 4 partition, 5 phone, 6
      // email, matching the select list order.
      int c = 0;
      PersonKey personKey = (PersonKey) employeeEntry[c++];
      String personUrl = (employeeEntry[c] != null) ? TypeCastUtility.castValue(employeeEntry[c], String.class) : ""; // Person
      personUrl = StringUtility.htmlEncode(personUrl);
      c++;
      String role = (employeeEntry[c] != null) ? TypeCastUtility.castValue(employeeEntry[c], String.class) : ""; // Role
      role = StringUtility.htmlEncode(role);
      c++;
      String team = (employeeEntry[c] != null) ? TypeCastUtility.castValue(employeeEntry[c], String.class) : ""; // Team
      team = StringUtility.htmlEncode(team);
      c++;
      String partition = (employeeEntry[c] != null) ? TypeCastUtility.castValue(employeeEntry[c], String.class) : ""; // Partition
      partition = StringUtility.htmlEncode(partition);
      c++;
      String phone = (employeeEntry[c] != null) ? TypeCastUtility.castValue(employeeEntry[c], String.class) : "";// phone
      phone = formatPhoneNumber(phone);
      phone = StringUtility.htmlEncode(phone);
      c++;
      String email = (employeeEntry[c] != null) ? TypeCastUtility.castValue(employeeEntry[c], String.class) : ""; // Email
      email = StringUtility.htmlEncode(email);

      // create HTML
      htmlPersonTeam.append("<tr>");
      // link --> Person
      personUrl = DomainUtility.createHtmlLink(personDomain.createUrl(personKey), personUrl);
      htmlPersonTeam.append(CoreHtmlUtility.getTd(personUrl));
      htmlPersonTeam.append(CoreHtmlUtility.getTd(role));
      htmlPersonTeam.append(CoreHtmlUtility.getTd(team));
      htmlPersonTeam.append(CoreHtmlUtility.getTd(partition));
      htmlPersonTeam.append(CoreHtmlUtility.getTd(phone));
      htmlPersonTeam.append(CoreHtmlUtility.getTd(email));

      htmlPersonTeam.append("</tr>");
    }
    htmlPersonTeam.append("</table>");
    htmlPersonTeam.append("</body></html>");
    facade.setEmployeesHtml(htmlPersonTeam.toString());
  }

  /**
   * Builds the documents box from IDocumentBaseService.getDocuments for the service line key. Each
   * document becomes one row with a linked name, a description and a type text, and the markup is
   * stored via setDocument.
   */
  protected void loadDocumentsBox(IServiceLineDetailPageObjectFacade facade) throws ProcessingException {
    final StringBuilder html = new StringBuilder();
    html.append(new StringBuilder("<html>").append(CoreHtmlUtility.getHTMLHeadWithCorrectFontSize(0)).append("<body>").toString());
    html.append("<table style='vertical-align:middle;border-collapse:collapse'>");
    // header
    html.append("<tr>");
    html.append(CoreHtmlUtility.getTdBold(TEXTS.get("Name"), 200));
    html.append(CoreHtmlUtility.getTdBold(TEXTS.get("Description"), 300));
    html.append(CoreHtmlUtility.getTdBold(TEXTS.get("Type"), 150));
    html.append("</tr>");

    // box content
    for (DocumentData doc : SERVICES.getService(IDocumentBaseService.class).getDocuments(facade.getServiceLineKey())) {
      // This flag is cleared for each document; with no documents it keeps its previous value.
      facade.setDocumentsBoxEmpty(false);

      String name = doc.getName();
      // Name and description are encoded only when present; a null passes on unchanged.
      if (name != null) {
        name = StringUtility.htmlEncode(name);
      }
      DocumentKey id = doc.getDocumentKey();
      String description = doc.getDescription();
      if (description != null) {
        description = StringUtility.htmlEncode(description);
      }
      Uid docTypeId = doc.getDocumentTypeUid();
      // The type shown is the text of the DocumentTypeCodeType code for the document's type uid.
      String docType = CODES.getCodeType(DocumentTypeCodeType.class).getCode(docTypeId).getText();

      html.append("<tr>");
      // Unlike the person boxes, the link is built from the DocumentKey directly, and each cell
      // gets an explicit width matching its header.
      html.append(CoreHtmlUtility.getTd(DomainUtility.createHtmlLink(id, name), 200));
      html.append(CoreHtmlUtility.getTd(description, 300));
      html.append(CoreHtmlUtility.getTd(docType, 150));
      html.append("</tr>");
    }
    html.append("</table>");
    html.append("</body></html>");

    facade.setDocument(html.toString());
  }

  /**
   * Counts BsiCase rows for the service line whose statusUid is in the given collection, returning
   * that single count.
   */
  protected Long countCaseInState(ServiceLineKey serviceLineKey, Collection<Uid> processStatusUids) {
    CoreBinds binds = new CoreBinds();
    HQuery<Long> countCaseQuery = JPA.createSQL92Query(Long.class,
        QL
            .select(
                QL.count("1"))
            .from("BsiCase")
            .where(
                QL.eq("serviceLineKey", binds.setServiceLineKey(serviceLineKey)),
                QL.in("statusUid", binds.setList(processStatusUids, Uid.class))));

    // Both binds are registered while the query is built, so they are applied after construction
    // and before uniqueResult reads the count.
    binds.applyQueryParameters(countCaseQuery);

    return countCaseQuery.uniqueResult();
  }

  /**
   * Counts BsiCaseFrame rows for the service line whose evtEnd is null, which load reports as open
   * entry communications.
   */
  protected Long countOpenEntryCommunications(ServiceLineKey serviceLineKey) {
    CoreBinds binds = new CoreBinds();
    HQuery<Long> countEntryCommunicationsQuery = JPA.createSQL92Query(Long.class,
        QL
            .select(
                QL.count("1"))
            .from("BsiCaseFrame")
            .where(
                QL.eq("serviceLineKey", binds.setServiceLineKey(serviceLineKey)),
                QL.isNull("evtEnd")));

    // The binds are applied after the query is built, for the same reason as in countCaseInState.
    binds.applyQueryParameters(countEntryCommunicationsQuery);

    return countEntryCommunicationsQuery.uniqueResult();
  }

  protected String formatPhoneNumber(String rawValue) {
    // A null number becomes an empty string instead of being passed to the phone service.
    if (rawValue == null) {
      return "";
    }
    // Formatting is lenient and uses the country of the current session's locale.
    return SERVICES.getService(IPhoneNumberService.class).formatLenient(rawValue, AbstractCoreServerSession.get().getLocale().getCountry(), false);
  }
}
