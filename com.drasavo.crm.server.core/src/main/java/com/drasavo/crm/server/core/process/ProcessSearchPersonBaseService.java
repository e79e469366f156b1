/*
 * Searches active persons from the criteria in a search bean and fills the case table of a search
 * form when its person key changes. searchPerson asks createQuery for the filter part, which
 * returns null when no field gives a criterion. Otherwise it appends that filter to the person
 * select built by generatePersonSelectContribution and runs both through executeQuery, which
 * stores at most 100 mapped rows on the bean. One CoreBinds and one TableAliasHolder are shared by
 * all of these steps, so bind parameters and table aliases written while building the filter match
 * the select and the executed query. The protected methods and the alias holder factory are the
 * points a subclass can override.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonBean;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonFormData;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.AliasToBeanResultTransformer;

public class ProcessSearchPersonBaseService extends AbstractService implements IProcessSearchPersonBaseService {

  @Override
  public ProcessSearchPersonBean searchPerson(ProcessSearchPersonBean searchBean) throws ProcessingException {
    // Every bind added while building the filter lives in this one instance, and executeQuery
    // applies it to the final SQL, so it must not be replaced in between.
    CoreBinds binds = new CoreBinds();
    // The same alias objects go to the select and to the filter, so filter predicates on the
    // person refer to the "p" alias from the select's from clause.
    TableAliasHolder tables = createTableAliasHolder();

    IContribution queryContribution = createQuery(searchBean, binds, tables);
    // No criteria means no query runs and setPersonResultRows is not called, so the bean comes
    // back as it was passed in.
    if (queryContribution == null) {
      return searchBean;
    }

    IContribution contribution = generatePersonSelectContribution(tables);
    contribution.add(queryContribution);

    // Row-level constraints are lifted only for the postal address and its city; the person table
    // and the default address view keep theirs.
    Set<String> disableRowLevelConstraintsForTableAliasSet = new HashSet<String>();
    disableRowLevelConstraintsForTableAliasSet.add(tables.getPostalAddress().ALIAS);
    disableRowLevelConstraintsForTableAliasSet.add(tables.getPostalAddressCity().ALIAS);

    executeQuery(searchBean, binds, contribution, disableRowLevelConstraintsForTableAliasSet);

    return searchBean;
  }

  /**
   * @return tableAliasHolder for searchPerson query.
   */
  protected ProcessSearchPersonBaseService.TableAliasHolder createTableAliasHolder() {
    // Subclasses can return their own holder with other aliases, and every builder method takes
    // its aliases from this instance.
    return new TableAliasHolder();
  }

  /**
   * @return contribution to select all data for person query result table row.
   */
  protected IContribution generatePersonSelectContribution(TableAliasHolder tables) {
    BsiPerson_aliased person = tables.getPerson();
    BsiDefaultAddressView_aliased defaultAddresses = tables.getDefaultAddresses();
    BsiAddress_aliased postalAddress = tables.getPostalAddress();
    BsiCity_aliased postalAddressCity = tables.getPostalAddressCity();

    // Each column alias must match a property of the result row class, because executeQuery maps
    // rows with AliasToBeanResultTransformer. Left outer joins keep persons that have no default
    // address, postal address or city, with those columns null. Only rows with active = 1 are
    // selected.
    IContribution personSelectContribution = QL.select(
        QL.col(person.key, "personKey"),
        QL.col(person.lastName, "lastName"),
        QL.col(person.firstName, "firstName"),
        QL.col(person.companyDisplayNames, "company"),
        QL.col(postalAddress.postalDisplayStreet, "street"),
        QL.col(postalAddressCity.zipCode, "zipCode"),
        QL.col(postalAddressCity.city, "city"),
        QL.col(postalAddressCity.countryUid, "country"),
        QL.col(defaultAddresses.phone, "phone"),
        QL.col(defaultAddresses.email, "email"),
        QL.col(defaultAddresses.fax, "fax"))
        .from(person.TABLE)
        .leftOuterJoinImplicit(person.joinDefaultAddressView, defaultAddresses.ALIAS)
        .leftOuterJoinImplicit(defaultAddresses.joinPostalAddress, postalAddress.ALIAS)
        .leftOuterJoinImplicit(postalAddress.joinCity, postalAddressCity.ALIAS)
        .where(QL.eq(person.active, 1L)).toContribution();

    return personSelectContribution;
  }

  /**
   * @return The where contribution for the person query considering the entered
   *         search fields. May be {@code null} if no criteria is defined.
   */
  protected IContribution createQuery(ProcessSearchPersonBean searchBean, CoreBinds binds, TableAliasHolder tables) {
    PersonKey personKey = searchBean.getPersonKey();
    String lastName = searchBean.getLastName();
    String firstName = searchBean.getFirstName();
    String companyName = searchBean.getCompanyName();
    String street = searchBean.getStreet(); // search has to be done on postalDisplayStreet
    String zip = searchBean.getZipCode();
    String city = searchBean.getCity();
    Uid countryUid = searchBean.getCountryUid();
    String phone = searchBean.getPhone();
    String email = searchBean.getEmail();
    Uid salutationUid = searchBean.getSalutationUid();
    Uid languageUid = searchBean.getLanguageUid();
    String caseNo = searchBean.getCaseNo();
    CaseKey caseKey = searchBean.getCaseKey();

    BsiPerson_aliased person = tables.getPerson();

    IContribution contribution = QL.contribution();
    boolean hasSearchTerms = false;

    // person
    String personName = StringUtility.join(" ", lastName, firstName);
    if (StringUtility.hasText(personName)) {
      CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(binds, personName, null);
      if (inSelect != null) {
        contribution.where(QL.in(person.key, inSelect));

        hasSearchTerms = true;
      }
    }

    // company
    if (StringUtility.hasText(companyName)) {
      // The subquery keeps persons linked to a company that matches the token search, but only
      // through a company-person role flagged useForDisplayName.
      CharSequence companyInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(binds, null, companyName);
      if (companyInValue != null) {
        BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
        BsiUcCompanyPersonRole_aliased companyPersonRole = new BsiUcCompanyPersonRole_aliased("cpr");
        contribution.where(QL.in(person.key,
            QL.select(companyPerson.personKey).from(companyPerson.TABLE)
                .joinImplicit(companyPerson.joinUcRole, companyPersonRole.ALIAS)
                .where(QL.in(companyPerson.companyKey, companyInValue),
                    QL.eq(companyPersonRole.useForDisplayName, 1L))));

        hasSearchTerms = true;
      }
    }

    // address
    if (street != null || zip != null || city != null || countryUid != null) {
      BsiAddress_aliased address = new BsiAddress_aliased("a");
      BsiCity_aliased zipCity = new BsiCity_aliased("ci");
      IContribution subContrib = QL.select(QL.col("1")).from(address.TABLE)
          .joinImplicit(address.joinCity, zipCity.ALIAS)
          .where(QL.and(QL.eq(address.itemKey, person.key),
              QL.eq(address.channelUid, binds.setUid(AddressChannelCodeType.AddressCode.UID)))).toContribution();

      if (street != null) {
        // The street gets a trailing "*" before conversion, while zip and city get "%" appended
        // after conversion. For example, "Main" becomes "Main*" and then a prefix match. ilike
        // makes these matches case-insensitive.
        if (!street.endsWith("*")) {
          street += "*";
        }
        subContrib.where(QL.ilike(address.postalDisplayStreet, binds.setString(QueryBuilderUtility.toLikePattern(street))));

        hasSearchTerms = true;
      }

      if (zip != null) {
        subContrib.where(QL.ilike(zipCity.zipCode, binds.setString(QueryBuilderUtility.toLikePattern(zip) + "%")));

        hasSearchTerms = true;
      }

      if (city != null) {
        subContrib.where(QL.ilike(zipCity.city, binds.setString(QueryBuilderUtility.toLikePattern(city) + "%")));

        hasSearchTerms = true;
      }

      // A country alone does not set hasSearchTerms, so a search with only a country returns null
      // and runs no query.
      if (countryUid != null) {
        subContrib.where(QL.eq(zipCity.countryUid, binds.setUid(countryUid)));
      }

      // The subquery is inserted as SQL text; its parameters still resolve because they were added
      // to the shared binds.
      contribution.where(QL.exists(subContrib.toString()));
    }

    // phone
    if (phone != null) {
      BsiAddress_aliased address = new BsiAddress_aliased("ap");
      // Only "*" becomes a SQL wildcard, and LIKE here is case-sensitive. For example, "+41*"
      // becomes "+41%", while input without "*" must match exactly.
      phone = phone.replace("*", "%");
      // Matches the value of any phone-type channel; the item type id is the same fixed value as
      // in the email subquery.
      contribution.where(QL.in(person.key,
          QL.select(address.itemKey_key0).from(address.TABLE)
              .where(QL.in(address.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class)),
                  QL.like(address.channelValue, binds.setString(phone)),
                  QL.eq(address.itemKey_typeId, 318596L))));

      hasSearchTerms = true;
    }

    // email
    if (email != null) {
      BsiAddress_aliased address = new BsiAddress_aliased("ae");
      // Same wildcard rule as the phone search, but restricted to one fixed email channel uid.
      email = email.replace("*", "%");
      contribution.where(QL.in(person.key,
          QL.select(address.itemKey_key0).from(address.TABLE)
              .where(QL.eq(address.channelUid, 113641L),
                  QL.like(address.channelValue, binds.setString(email)),
                  QL.eq(address.itemKey_typeId, 318596L))));

      hasSearchTerms = true;
    }

    // salutation
    if (salutationUid != null) {
      contribution.where(QL.eq(person.salutationUid, binds.setUid(salutationUid)));

      hasSearchTerms = true;
    }

    // language
    if (languageUid != null) {
      contribution.where(QL.eq(person.languageUid, binds.setUid(languageUid)));

      hasSearchTerms = true;
    }

    // caseNo
    if (caseNo != null) {
      // Splits on comma, semicolon or space. For example, "12, 34" gives "12", "" and "34", and
      // the loop below leaves "12" and "34".
      List<String> caseNos = new ArrayList<>(Arrays.asList(caseNo.split("[,; ]")));

      for (Iterator<String> iterator = caseNos.iterator(); iterator.hasNext();) {
        // Empty entries from doubled separators are removed; only the rest are used as case
        // numbers.
        if (iterator.next().trim().isEmpty()) {
          iterator.remove();
        }
      }

      // Input made only of separators leaves the list empty and adds no criterion.
      if (!caseNos.isEmpty()) {
        BsiCase_aliased caseAliased = new BsiCase_aliased("ca1");
        contribution.where(QL.in(person.key,
            QL.select(caseAliased.personKey).from(caseAliased.TABLE)
                .where(QL.in(caseAliased.caseNo, binds.setList(caseNos)))));

        hasSearchTerms = true;
      }
    }

    // personKey
    if (!hasSearchTerms && personKey != null) {
      contribution.where(QL.eq(person.key, binds.setPersonKey(personKey)));

      hasSearchTerms = true;
    }

    // caseKey
    if (caseKey != null) {
      // A case key that resolves to no case, or to a case without a person, adds nothing.
      BsiCase bsiCase = JPA.get(BsiCase.class, caseKey);
      if (bsiCase != null && bsiCase.getPersonKey() != null) {
        // With no other criteria the result is just the case's person; otherwise a second full
        // person select for that person is unioned in, so the result holds the matches plus the
        // case's person.
        if (!hasSearchTerms) {
          contribution.where(QL.eq(person.key, binds.setPersonKey(bsiCase.getPersonKey())));
        }
        else {
          contribution.union().add(generatePersonSelectContribution(tables).where(QL.eq(person.key, binds.setPersonKey(bsiCase.getPersonKey()))));
        }

        hasSearchTerms = true;
      }
    }

    // hasSearchTerms stays false only when none of the criteria above added a filter.
    if (!hasSearchTerms) {
      return null;
    }

    return contribution;
  }

  /**
   * Executes given contribution as query in database and sets the result on
   * given search bean.
   * 
   * @param searchBean
   *          search input data
   * @param binds
   *          query binds of given contribution
   * @param contribution
   *          contribution to execute in database
   * @param disableRowLevelConstraintsForTableAliasCollection
   *          the row level constraint for the passed table aliases will be
   *          ignored in the resulting query
   */
  protected void executeQuery(ProcessSearchPersonBean searchBean, CoreBinds binds, IContribution contribution, Collection<String> disableRowLevelConstraintsForTableAliasCollection) {
    // The contribution text becomes a native SQL query, and the shared binds then supply its
    // parameters.
    HQuery<ProcessSearchPersonBean.PersonResultTableRowData> query = binds.applyQueryParameters(
        JPA.createSQL92Query(ProcessSearchPersonBean.PersonResultTableRowData.class, contribution.toString()));

    // Each alias passed in is excluded from row-level constraint handling for this query only.
    for (String tableAlias : disableRowLevelConstraintsForTableAliasCollection) {
      query.enableRowLevelConstraintForTableAlias(tableAlias, false);
    }

    // The transformer uses the bean's own row data class, so the rows may be a subclass of
    // PersonResultTableRowData; the result is capped at 100 rows.
    List<ProcessSearchPersonBean.PersonResultTableRowData> resultList = query.setMaxResults(100).setResultTransformer(new AliasToBeanResultTransformer(searchBean.getResultTableRowDataClass())).list();

    searchBean.setPersonResultRows(resultList);
  }

  @Override
  public AbstractFormData handleFieldChange(AbstractFormData formData0, Class<? extends IHolder<?>> changedField) throws ProcessingException {
    // The cast throws ClassCastException for any other form data type.
    ProcessSearchPersonFormData formData = (ProcessSearchPersonFormData) formData0;
    // Only a change of the person key property, or a subclass of it, touches the case table; any
    // other field returns the form data unchanged.
    if (ProcessSearchPersonFormData.PersonKeyProperty.class.isAssignableFrom(changedField)) {
      if (formData.getPersonKey() != null) {
        BsiCase_aliased caseAliased = new BsiCase_aliased("ca");
        CoreBinds binds = new CoreBinds();
        // Loads at most 50 cases of the person, newest evtStart first, leaving out the case given
        // by the form's case key.
        List<BsiCase> cases = binds.applyQueryParameters(
            JPA.createSQL92Query(BsiCase.class, QL.select(caseAliased.ALIAS).from(caseAliased.TABLE)
                .where(QL.eq(caseAliased.personKey, binds.setPersonKey(formData.getPersonKey())),
                    QL.ne(caseAliased.key, binds.setCaseKey(formData.getCaseKey())))
                .orderBy(caseAliased.evtStart + " DESC"))).setMaxResults(50).list();
        formData.getCaseTable().clearRows();
        for (BsiCase c : cases) {
          // Rows are appended to the case table after clearing it first.
          ProcessSearchPersonFormData.CaseTable.CaseTableRowData row = formData.getCaseTable().addRow();
          row.setCaseKey(c.getKey());
          row.setCaseNo(c.getCaseNo());
          row.setProcess(c.getProcessUid());
          row.setStatus(c.getStatusUid());
          row.setCreatedOn(c.getEvtStart());
        }

        return formData;
      }
      else {
        // A cleared person key empties the case table.
        formData.getCaseTable().clearRows();
      }
    }

    return formData;
  }

  /**
   * These aliases ("p", "av", "pa", "c") differ from the ones createQuery gives its subqueries
   * ("cp", "cpr", "a", "ci", "ap", "ae", "ca1"), so the names never collide in one statement.
   */
  protected class TableAliasHolder {
    BsiPerson_aliased m_person;
    BsiDefaultAddressView_aliased m_defaultAddresses;
    BsiAddress_aliased m_postalAddress;
    BsiCity_aliased m_postalAddressCity;

    public TableAliasHolder() {
      m_person = new BsiPerson_aliased("p");
      m_defaultAddresses = new BsiDefaultAddressView_aliased("av");
      m_postalAddress = new BsiAddress_aliased("pa");
      m_postalAddressCity = new BsiCity_aliased("c");
    }

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    public BsiDefaultAddressView_aliased getDefaultAddresses() {
      return m_defaultAddresses;
    }

    public BsiAddress_aliased getPostalAddress() {
      return m_postalAddress;
    }

    public BsiCity_aliased getPostalAddressCity() {
      return m_postalAddressCity;
    }
  }
}
