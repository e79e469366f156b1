/*
 * Extends the address column contributor with the recipient of each address, a person or a
 * company, looked up through the address item key. When physical columns are needed it left-joins
 * the person and company tables. It then adds one data part each for salutation uid, title,
 * display name and a company-recipient flag, each chosen by the item key type. The group-by
 * columns and the raw address string pattern are extended to match these parts.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public class AddressWithRecipientColumnContributor extends AddressColumnContributor {

  private BsiPerson_aliased m_person;
  private BsiCompany_aliased m_company;

  public AddressWithRecipientColumnContributor(IQueryBuilder qb) {
    // Asks the query builder for new aliases so that this contributor's tables do not clash with
    // other aliases in the same query.
    this(qb.getBinds(), qb.newAlias("adr"), qb.newAlias("city"), qb.newAlias("gtext"), qb.newAlias("adrpers"), qb.newAlias("adrcomp"));
  }

  public AddressWithRecipientColumnContributor(CoreBinds binds) {
    // Fixed default aliases; these can collide if the same tables are already aliased this way in
    // the query.
    this(binds, "adr", "city", "gtext", "adrpers", "adrcomp");
  }

  public AddressWithRecipientColumnContributor(CoreBinds binds, String addressTableAlias, String cityTableAlias, String globalTextTableAlias, String personTableAlias, String companyTableAlias) {
    super(binds, addressTableAlias, cityTableAlias, globalTextTableAlias);
    m_person = new BsiPerson_aliased(personTableAlias);
    m_company = new BsiCompany_aliased(companyTableAlias);
  }

  public BsiPerson_aliased getPerson() {
    return m_person;
  }

  /**
   * The aliased tables are read through these getters each time joins and columns are built, so a
   * replacement affects only SQL built after it.
   */
  public void setPerson(BsiPerson_aliased person) {
    this.m_person = person;
  }

  public BsiCompany_aliased getCompany() {
    return m_company;
  }

  public void setCompany(BsiCompany_aliased company) {
    this.m_company = company;
  }

  @Override
  public void addAdditionalJoins(IContribution contribution, CharSequence addressKeyProperty, boolean isPhysicalRequired) {
    super.addAdditionalJoins(contribution, addressKeyProperty, isPhysicalRequired);

    if (isPhysicalRequired) {
      // Both joins are left outer, so address rows are kept when the item key matches no person or
      // company. The case expressions below pick which side to read.
      contribution.leftOuterJoin(getPerson().TABLE, QL.eq(getAddress().itemKey, getPerson().key));
      contribution.leftOuterJoin(getCompany().TABLE, QL.eq(getAddress().itemKey, getCompany().key));
    }
  }

  @Override
  protected List<CharSequence> getPhysicalImplicitGroupByColumns() {
    List<CharSequence> implicitGroupByColumns = super.getPhysicalImplicitGroupByColumns();

    BsiAddress_aliased address = getAddress();
    BsiPerson_aliased person = getPerson();
    BsiCompany_aliased company = getCompany();

    // The person and company columns read by the data parts are added here, so that a grouped
    // query can still select them.
    implicitGroupByColumns.add(address.itemKey);

    implicitGroupByColumns.add(person.salutationUid);
    implicitGroupByColumns.add(person.title);
    implicitGroupByColumns.add(person.firstName);
    implicitGroupByColumns.add(person.lastName);

    implicitGroupByColumns.add(company.name1);
    implicitGroupByColumns.add(company.name2);
    implicitGroupByColumns.add(company.name3);

    return implicitGroupByColumns;
  }

  @Override
  protected List<CharSequence> getPhysicalDataParts() {
    // The order of the four parts added here must match the four placeholders appended in
    // rawPhysicalAddressStringPattern.
    List<CharSequence> dataParts = super.getPhysicalDataParts();

    dataParts.add(personSalutationUidPart());
    dataParts.add(personTitlePart());
    dataParts.add(namePart());
    dataParts.add(companyRecipientPart());

    return dataParts;
  }

  // item key type ids: 318596 = person, 318594 = company
  protected CharSequence personSalutationUidPart() {
    // The salutation uid is cast to a string so that both case branches yield strings; rows that
    // are not persons give a null string.
    return QL.caseWhen(getAddress().itemKey_typeId).when(String.valueOf(318596), QL.castString(getPerson().salutationUid)).otherwise(QL.NULL_STRING);
  }

  protected CharSequence personTitlePart() {
    return QL.caseWhen(getAddress().itemKey_typeId).when(String.valueOf(318596), getPerson().title).otherwise(QL.NULL_STRING);
  }

  protected CharSequence namePart() {
    // For a person the first and last names are joined with a space and trimmed, so an empty first
    // name with last name "Muster" gives "Muster", not " Muster". A company gets the multi-line
    // name from the company domain, and any other type gives a null string.
    return QL.caseWhen(getAddress().itemKey_typeId)
        .when(String.valueOf(318596), QL.trim(QL.castString(getBinds().printf("%s %s", getPerson().firstName, getPerson().lastName))))
        .when(String.valueOf(318594), DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameMultiLined(getCompany(), getBinds())).otherwise(QL.NULL_STRING);
  }

  protected CharSequence companyRecipientPart() {
    // Yields "1" only for company recipients; persons and all other types give "0".
    return QL.caseWhen(getAddress().itemKey_typeId).when(String.valueOf(318594), "1").otherwise("0");
  }

  @Override
  protected String rawPhysicalAddressStringPattern() {
    // The four new placeholders follow the base pattern in the same order as the data parts above.
    return super.rawPhysicalAddressStringPattern() + ", SalutationUid=[%s], Title=[%s], Name=[%s], CompanyRecipient=[%s]";
  }
}
