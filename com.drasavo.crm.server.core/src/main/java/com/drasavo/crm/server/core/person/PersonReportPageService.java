/*
 * Builds the table data for a person report page. The service creates one query object per call
 * and passes the form data and custom columns to its execute. The query checks read permission,
 * then contributes a select of person fields, default-address contact data, a postal address
 * column and several correlated subqueries for advisors and communication counts, dates and users.
 * The alias objects are created once in the constructor and returned by the getters, so every part
 * of the contribution refers to the same aliased tables.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.AddressColumnContributor;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.address.IAddressServerDomain;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.text.BsiGlobalText_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.IPersonReportPageService;
import com.drasavo.crm.shared.core.person.PersonReportTablePageData;
import com.drasavo.crm.shared.core.person.PersonReportTablePageParam;
import com.drasavo.crm.shared.core.person.ReadPersonPermission;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class PersonReportPageService extends AbstractService implements IPersonReportPageService {

  /**
   * A new query object is created for each call because it keeps its aliases and address
   * contributor in fields.
   */
  public AbstractTablePageData getPersonReportTableData(PersonReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonReportTablePageQuery pageQuery = new PersonReportTablePageQuery(param);

    return pageQuery.execute(formData, customColumns);
  }

  protected static class PersonReportTablePageQuery extends AbstractTablePageQuery<PersonReportTablePageData> {

    private final PersonReportTablePageParam m_param;
    /**
     * The root entity part comes from the builder, and getPerson returns its person alias, so all
     * person columns below share that one alias.
     */
    private final PersonBuilderParts.IPersonEntityPart m_entityPart;
    /**
     * This alias is joined as a left outer join in createQueryContribution, so persons without a
     * default address still produce a row with null contact columns.
     */
    private final BsiDefaultAddressView_aliased m_defaultAddresses;
    /**
     * The contributor is built on this query's builder, and getCity, getAddress and
     * getPoBoxGlobalText return its aliases rather than creating new ones.
     */
    private final AddressColumnContributor m_addressColumnContributor;

    public PersonReportTablePageQuery(PersonReportTablePageParam param) {
      super();

      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(PersonBuilderParts.IPersonEntityPart.class);
      m_defaultAddresses = new BsiDefaultAddressView_aliased(getBuilder().newAlias("da"));
      m_addressColumnContributor = DomainRegistry.getDomain(IAddressServerDomain.class).createAddressColumnContributor(getBuilder());
    }

    public PersonReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public PersonBuilderParts.IPersonEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiPerson_aliased getPerson() {
      return getRootEntityPart().getPerson();
    }

    public BsiDefaultAddressView_aliased getDefaultAddresses() {
      return m_defaultAddresses;
    }

    public AddressColumnContributor getAddressColumnContributor() {
      return m_addressColumnContributor;
    }

    public BsiCity_aliased getCity() {
      return m_addressColumnContributor.getCity();
    }

    public BsiAddress_aliased getAddress() {
      return m_addressColumnContributor.getAddress();
    }

    public BsiGlobalText_aliased getPoBoxGlobalText() {
      return m_addressColumnContributor.getGlobalText();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Permission is checked for the current partition. A failed check throws a VetoException
      // with a localized text instead of returning empty data.
      if (!CoreAccess.quickCheck(ReadPersonPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // uc is left-outer-joined on parentUid equal to the person's salutation uid, or "-2" when
      // that uid is "0". For example, salutationUid "0" makes the join compare parentUid with
      // "-2". Its key fills salutationForLetters, which is null when no uc row matches.
      BsiUc_aliased uc = new BsiUc_aliased("s");

      // additionalName joins the two postal additional lines with a space and trims both ends.
      // poBox joins the PO-box text with the address PO-box text and trims only the right end.
      IContribution contrib = QL.select(
          QL.col(getPerson().key, "personKey"),
          QL.col(getPerson().lastName, "name"),
          QL.col(getPerson().firstName, "firstName"),
          QL.col(getPerson().companyDisplayNames, "companyShortName"),
          QL.col(getPerson().noPerson, "impersonal"),
          QL.col(getPerson().mailingDisabled, "noInteractions"),
          QL.col(getPerson().organisation, "department"),
          QL.col(getPerson().languageUid, "language"),
          QL.col(getPerson().salutationUid, "salutation"),
          QL.col(uc.key, "salutationForLetters"),
          QL.col(getPerson().functionTypeUid, "function"),
          QL.col(getPerson().functionLevelUid, "level"),
          QL.col(getPerson().title, "title"),
          QL.col(getPerson().position, "positionDescription"),
          QL.col(getPerson().evtBirth, "birthdate"),

          QL.col(
              QL.trim(getBinds().printf("%s %s",
                  getAddress().postalAdditionalLine1,
                  getAddress().postalAdditionalLine2)),
              "additionalName"),

          QL.col(getAddress().postalDisplayStreet, "street"),
          QL.col(
              QL.rtrim(getBinds().printf("%s %s",
                  getPoBoxGlobalText().text,
                  getAddress().postalPoBoxText)),
              "poBox"),
          QL.col(getCity().zipCode, "zipCode"),
          QL.col(getCity().city, "city"),
          QL.col(getCity().state, "stateProvince"),
          QL.col(getCity().countryUid, "country"),
          QL.col(getDefaultAddresses().phone, "phone"),
          QL.col(getDefaultAddresses().fax, "fax"),
          QL.col(getDefaultAddresses().mobile, "mobile"),
          QL.col(getDefaultAddresses().email, "email"),
          QL.col(getDefaultAddresses().website, "www"))
          .from(getPerson().TABLE)
          .leftOuterJoinImplicit(getPerson().joinDefaultAddressView, getDefaultAddresses().ALIAS)
          .leftOuterJoin(uc.TABLE,
              QL.eq(uc.parentUid,
                  QL.caseWhen()
                      .when(QL.ne(getPerson().salutationUid, "0"), getPerson().salutationUid)
                      .otherwise("-2")))
          .toContribution();

      // The address column is added after the base select exists because it is appended to
      // contrib, keyed by the default address's postal address key.
      getAddressColumnContributor().contributeAddressColumn(contrib, getDefaultAddresses().postalAddressKey, "address", true);

      // Each helper appends one correlated column to contrib, so their order sets the order of
      // these trailing columns.
      selectPersonAdvisors(contrib);
      selectCountPersonCommunicationLastYear(contrib);
      selectCountPersonCommunicationDone(contrib);
      selectPersonLastCommunicationDone(contrib);
      selectPersonLastCommunicationUser(contrib);

      return contrib;
    }

    protected void selectPersonAdvisors(IContribution contrib) {
      BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased(getBuilder().newAlias("pax"));
      BsiPerson_aliased advisor = new BsiPerson_aliased(getBuilder().newAlias("px"));
      // The advisor subquery is rendered to native SQL with the placeholders "$languageUid" and
      // "$joinNr" and row-level constraints turned off. Each of its rows is formatted as "<advisor
      // uc text>: <advisor display name>" and ordered by that text. The SQL string is then bound
      // as a string and passed to bsiutl_.innerSelect along with the person key, the session
      // language uid and the partition uid.
      @SuppressWarnings("deprecation")
      String nativeSql = getBinds().applyQueryParameters(JPA.createSQL92Query(
          QL.select(getBinds().printf("%s: %s", bsiutl_.ucText(personAdvisor.advisorUid, "$languageUid"), advisor.displayName))
              .from(personAdvisor.TABLE)
              .joinImplicit(personAdvisor.joinAdvisorPerson, advisor.ALIAS)
              .where(QL.eq(personAdvisor.personKey, "$joinNr"))
              .orderBy("1")))
          .enableRowLevelConstraints(false)
          .toNativeSQL(true);
      contrib.select(QL.col(
          bsiutl_.innerSelect(getBinds().setString(nativeSql),
              getPerson().key,
              QL.NULL_LONG,
              getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
              getBinds().setUid(PartitionUid.get()),
              QL.NULL_STRING,
              QL.NULL_LONG),
          "advisor"));
    }

    /**
     * Counts the person's communications in role "336472" with status "3513" whose start is no
     * earlier than the current date minus 12 months. Because sum("1") is used, a person with no
     * match gets null, not 0.
     */
    protected void selectCountPersonCommunicationLastYear(IContribution contrib) {
      BsiCommunication_aliased communication = new BsiCommunication_aliased("cx");
      BsiCommunicationPerson_aliased communicationPerson = new BsiCommunicationPerson_aliased("cpx");
      contrib.select(QL.col(
          QL.select(QL.sum("1"))
              .from(communicationPerson.TABLE)
              .joinImplicit(communicationPerson.joinCommunication, communication.ALIAS)
              .where(
                  QL.and(
                      QL.eq(getPerson().key, communicationPerson.personKey),
                      QL.eq(communicationPerson.roleUid, "336472"),
                      QL.ge(communication.evtStart, QL.addMonths(QL.currentDate(), "-12")),
                      QL.eq(communication.statusUid, "3513"))),
          "communicationCountLast12Months"));
    }

    /**
     * Uses the same role and status filters with no date limit, so a person with no match also
     * gets null here.
     */
    protected void selectCountPersonCommunicationDone(IContribution contrib) {
      BsiCommunication_aliased communication = new BsiCommunication_aliased("cx");
      BsiCommunicationPerson_aliased communicationPerson = new BsiCommunicationPerson_aliased("cpx");
      contrib.select(QL.col(
          QL.select(QL.sum("1"))
              .from(communicationPerson.TABLE)
              .joinImplicit(communicationPerson.joinCommunication, communication.ALIAS)
              .where(
                  QL.and(
                      QL.eq(getPerson().key, communicationPerson.personKey),
                      QL.eq(communicationPerson.roleUid, "336472"),
                      QL.eq(communication.statusUid, "3513"))),
          "communicationCount"));
    }

    /**
     * Gives the latest matching communication start, truncated to the day, or null when the person
     * has no matching communication.
     */
    protected void selectPersonLastCommunicationDone(IContribution contrib) {
      BsiCommunication_aliased communication = new BsiCommunication_aliased("cx");
      BsiCommunicationPerson_aliased communicationPerson = new BsiCommunicationPerson_aliased("cpx");
      contrib.select(QL.col(
          QL.select(QL.dateTruncDay(QL.max(communication.evtStart)))
              .from(communicationPerson.TABLE)
              .joinImplicit(communicationPerson.joinCommunication, communication.ALIAS)
              .where(
                  QL.and(
                      QL.eq(getPerson().key, communicationPerson.personKey),
                      QL.eq(communicationPerson.roleUid, "336472"),
                      QL.eq(communication.statusUid, "3513"))),
          "lastCommunicationDate"));
    }

    /**
     * The inner query finds the person's latest start among communications in role "336472" with
     * the same status as the outer row, which is fixed to "3513". The outer query takes the
     * responsible user of communications starting at that time, and max picks the largest user key
     * when several share that start. Separate aliases (cx1/cx2, cpx1/cpx2) keep the inner and
     * outer tables distinct.
     */
    protected void selectPersonLastCommunicationUser(IContribution contrib) {
      BsiCommunication_aliased communication = new BsiCommunication_aliased("cx1");
      BsiCommunication_aliased communication2 = new BsiCommunication_aliased("cx2");
      BsiCommunicationPerson_aliased communicationPerson = new BsiCommunicationPerson_aliased("cpx1");
      BsiCommunicationPerson_aliased communicationPerson2 = new BsiCommunicationPerson_aliased("cpx2");
      contrib.select(QL.col(
          QL.select(QL.max(communication.responsibleUserKey))
              .from(communicationPerson.TABLE)
              .joinImplicit(communicationPerson.joinCommunication, communication.ALIAS)
              .where(
                  QL.and(
                      QL.eq(getPerson().key, communicationPerson.personKey),
                      QL.eq(communicationPerson.roleUid, "336472"),
                      QL.eq(communicationPerson.communicationKey, communication.key),
                      QL.eq(communication.statusUid, "3513"),
                      QL.in(communication.evtStart,
                          QL.select(QL.max(communication2.evtStart))
                              .from(communicationPerson2.TABLE)
                              .joinImplicit(communicationPerson2.joinCommunication, communication2.ALIAS)
                              .where(
                                  QL.and(
                                      QL.eq(getPerson().key, communicationPerson2.personKey),
                                      QL.eq(communicationPerson2.roleUid, "336472"),
                                      QL.eq(communicationPerson2.communicationKey, communication2.key),
                                      QL.eq(communication.statusUid, communication2.statusUid)))))),
          "lastCommunicationUser"));
    }

  }

}
