/*
 * Builds the parts of a query over cases for the anonymise-cases search form. A root entity part
 * owns the aliased case table, and every field or form part reaches that same alias through
 * getParent().getCase() to add its own columns and WHERE conditions. Filters on address data
 * (city, zip code, phone, e-mail) use subqueries that pick person keys from the address table, and
 * the case's personKey is then matched against them with IN. A part's createConstraints returns
 * null instead of a condition when its input is empty.
 */
package com.drasavo.crm.server.core.process.pcase;

import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.ilike;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.like;
import static org.eclipse.scout.ql.QL.lower;
import static org.eclipse.scout.ql.QL.or;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.ql.QL.upper;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.address.ICityBaseService;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCasesSearchFormData;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCasesSearchFormData.CaseNo;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCasesSearchFormData.Category;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCasesSearchFormData.City;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCasesSearchFormData.Email;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCasesSearchFormData.PersonName;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCasesSearchFormData.Phone;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCasesSearchFormData.RegisteredOnFrom;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCasesSearchFormData.RegisteredOnTo;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCasesSearchFormData.Status;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCasesSearchFormData.ZipCode;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Only a namespace for the nested static part types; the private constructor keeps it from being
 * instantiated.
 */
public final class AnonymiseCasesBuilderParts implements DataModelConstants {
  private AnonymiseCasesBuilderParts() {
  }

  /**
   * Field parts are typed against this interface rather than a concrete entity part, so any entity
   * part that exposes a case alias can host them.
   */
  public static interface IAnonymiseCasesEntityPart extends IEntityPart {
    BsiCase_aliased getCase();
  }

  public abstract static class AbstractAnonymiseCasesEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IAnonymiseCasesEntityPart {
    /**
     * Created once per entity part and shared by every child part, so all column references in one
     * query point at the same case alias.
     */
    private final BsiCase_aliased m_case;

    protected AbstractAnonymiseCasesEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_case = new BsiCase_aliased(getBuilder().newAlias("c"));
    }

    @Override
    public BsiCase_aliased getCase() {
      return m_case;
    }

    /**
     * The case key is what subqueries correlate against.
     */
    @Override
    public String getPrimaryAttribute() {
      // Subqueries that correlate with this entity join on the case key.
      return getCase().key;
    }
  }

  /**
   * Root entity of the query; it has a null parent and supplies the case table as the FROM clause.
   */
  public static class AnonymiseCasesEntityPart extends AbstractAnonymiseCasesEntityPart<IEntityPart> implements IAnonymiseCasesEntityPart {

    public AnonymiseCasesEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getCase().TABLE;
    }
  }

  public static class AnonymiseCasesCaseNoFieldPart extends AbstractColumnPartByField<IAnonymiseCasesEntityPart, AnonymiseCasesSearchFormData.CaseNo> {

    public AnonymiseCasesCaseNoFieldPart(IAnonymiseCasesEntityPart parent, CaseNo data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().caseNo;
    }
  }

  public static class AnonymiseCasesStatusFieldPart extends AbstractColumnPartByField<IAnonymiseCasesEntityPart, AnonymiseCasesSearchFormData.Status> {

    public AnonymiseCasesStatusFieldPart(IAnonymiseCasesEntityPart parent, Status data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().statusUid;
    }
  }

  public static class AnonymiseCasesCategoryFieldPart extends AbstractColumnPartByField<IAnonymiseCasesEntityPart, AnonymiseCasesSearchFormData.Category> {

    public AnonymiseCasesCategoryFieldPart(IAnonymiseCasesEntityPart parent, Category data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().processUid;
    }
  }

  /**
   * Both RegisteredOnFrom and RegisteredOnTo read evtStart. The only difference between the two
   * parts is the number passed to the base constructor.
   */
  public static class AnonymiseCasesRegisteredOnFromFieldPart extends AbstractColumnPartByField<IAnonymiseCasesEntityPart, AnonymiseCasesSearchFormData.RegisteredOnFrom> {

    public AnonymiseCasesRegisteredOnFromFieldPart(IAnonymiseCasesEntityPart parent, RegisteredOnFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().evtStart;
    }
  }

  public static class AnonymiseCasesRegisteredOnToFieldPart extends AbstractColumnPartByField<IAnonymiseCasesEntityPart, AnonymiseCasesSearchFormData.RegisteredOnTo> {

    public AnonymiseCasesRegisteredOnToFieldPart(IAnonymiseCasesEntityPart parent, RegisteredOnTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().evtStart;
    }
  }

  /**
   * Built on the whole form data rather than a single field, because city and zip code are
   * combined into one subquery. Its address alias "a" and city alias "z" are taken from the
   * builder once, at construction.
   */
  public static class AnonymiseCasesCityZipCodeFormPart extends AbstractColumnPartByForm<IAnonymiseCasesEntityPart, AnonymiseCasesSearchFormData> {
    private final BsiAddress_aliased m_address;
    private final BsiCity_aliased m_city;

    public AnonymiseCasesCityZipCodeFormPart(IAnonymiseCasesEntityPart parent, AnonymiseCasesSearchFormData data) {
      super(parent, data);
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_city = new BsiCity_aliased(getBuilder().newAlias("z"));
    }

    @Override
    public IContribution createColumns() {
      // Adds no real column; it filters only.
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      City cityField = getData().getCity();
      ZipCode zipCodeField = getData().getZipCode();
      // A field's value is used only when isValueSet() is true, so an unset field counts as null
      // before the like-pattern conversion.
      String city = QueryBuilderUtility.toLikePattern(cityField.isValueSet() ? cityField.getValue() : null);
      String zipCode = QueryBuilderUtility.toLikePattern(zipCodeField.isValueSet() ? zipCodeField.getValue() : null);
      // With neither city nor zip code given there is nothing to restrict, so no condition is
      // added.
      if (StringUtility.isNullOrEmpty(city) && StringUtility.isNullOrEmpty(zipCode)) {
        return null;
      }

      CoreBinds binds = getBuilder().getBinds();
      // The subquery selects the person key of address rows with a fixed item type and the
      // AddressCode channel, joined to their city. Each text criterion becomes a case-insensitive
      // prefix match; a missing one is passed as null. For example, city "Bern" binds "Bern%",
      // which matches "Bern" and "Bernex".
      ISelectStatement inSelect = select(m_address.itemKey_key0)
          .from(m_address.TABLE)
          .joinImplicit(m_address.joinCity, m_city.ALIAS)
          .where(
              eq(m_address.itemKey_typeId, 318596L),
              eq(m_address.channelUid, binds.setUid(AddressChannelCodeType.AddressCode.UID)),
              StringUtility.hasText(city) ? ilike(m_city.city, binds.setString(city + "%")) : null,
              StringUtility.hasText(zipCode) ? ilike(m_city.zipCode, binds.setString(zipCode + "%")) : null);

      // Keeps only cases whose person has a matching address.
      return contribution()
          .where(
              in(getParent().getCase().personKey, inSelect));
    }
  }

  public static class AnonymiseCasesPhoneFieldPart extends AbstractColumnPartByField<IAnonymiseCasesEntityPart, AnonymiseCasesSearchFormData.Phone> {
    private final BsiAddress_aliased m_address;

    public AnonymiseCasesPhoneFieldPart(IAnonymiseCasesEntityPart parent, Phone data) {
      super(parent, data, 20);
      m_address = new BsiAddress_aliased(getBuilder().newAlias("pl"));
    }

    @Override
    protected CharSequence columnClause() {
      // No column of its own; the whole filter comes from the createConstraints override.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      String value = getData().getValue();
      if (StringUtility.isNullOrEmpty(value)) {
        return null;
      }

      String countryIsoCode = null;
      // Input is normalized against the default country from the city service, so a local-format
      // number can match stored numbers.
      countryIsoCode = SERVICES.getService(ICityBaseService.class).getDefaultCountryIsoCode();
      String phone = SERVICES.getService(IPhoneNumberService.class).normalizeLenient(value, countryIsoCode, true);
      // If normalization produces nothing, no phone filter is applied rather than matching
      // everything.
      if (StringUtility.isNullOrEmpty(phone)) {
        return null;
      }

      // A user '*' becomes the SQL wildcard and a trailing '%' makes this a prefix search. For
      // example, a normalized "4144*12" becomes "4144%12%".
      phone = phone.replace("*", "%");
      phone = phone + "%";

      CoreBinds binds = getBuilder().getBinds();
      // A case matches if its own phone number matches (both sides upper-cased) or if its person
      // has an address in any phone or message channel whose value matches the same pattern.
      ICondition where = or(
          like(upper(getParent().getCase().phoneNo), upper(binds.setString(phone))),
          in(getParent().getCase().personKey, select(m_address.itemKey_key0)
              .from(m_address.TABLE)
              .where(
                  eq(m_address.itemKey_typeId, 318596L),
                  in(m_address.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids())),
                  like(m_address.channelValue, binds.setString(phone)))));

      // The condition is added to the base class's contribution rather than to a new one.
      return super.createConstraints().where(where);
    }
  }

  public static class AnonymiseCasesEmailFieldPart extends AbstractColumnPartByField<IAnonymiseCasesEntityPart, AnonymiseCasesSearchFormData.Email> {
    private final BsiAddress_aliased m_address;

    public AnonymiseCasesEmailFieldPart(IAnonymiseCasesEntityPart parent, Email data) {
      super(parent, data, 20);
      // This part takes its own alias from the builder, separate from the phone part's.
      m_address = new BsiAddress_aliased(getBuilder().newAlias("pl"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      String email = getData().getValue();
      if (StringUtility.isNullOrEmpty(email)) {
        return null;
      }

      CoreBinds binds = getBuilder().getBinds();
      // Trailing '%' turns the input into a prefix search. The case column is compared with both
      // sides upper-cased, while the address value is compared with the lower-cased pattern.
      email = email + "%";
      // A case matches through its own e-mail address or through an address of its person in one
      // fixed channel.
      ICondition where = or(
          like(upper(getParent().getCase().emailAddress), upper(binds.setString(email))),
          in(getParent().getCase().personKey, select(m_address.itemKey_key0)
              .from(m_address.TABLE)
              .where(
                  eq(m_address.itemKey_typeId, 318596L),
                  eq(m_address.channelUid, 113641L),
                  like(m_address.channelValue, lower(binds.setString(email))))));

      return super.createConstraints().where(where);
    }
  }

  public static class AnonymiseCasesPersonNameFieldPart extends AbstractColumnPartByField<IAnonymiseCasesEntityPart, AnonymiseCasesSearchFormData.PersonName> {

    public AnonymiseCasesPersonNameFieldPart(IAnonymiseCasesEntityPart parent, PersonName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createColumns() {
      // A fresh person alias is taken on each call. The left outer join keeps cases without a
      // person in the result, with a null display name.
      BsiPerson_aliased person = new BsiPerson_aliased(getBuilder().newAlias("p"));
      return contribution()
          .select(person.displayName, getAlias(), AggregationType.NOT_AGGREGATED)
          .leftOuterJoinImplicit(getParent().getCase().joinPerson, person.ALIAS);

    }

    @Override
    public IContribution createConstraints() {
      // The duplicate detector builds a token-search subquery over persons from the entered name
      // and the shared binds. When it returns null, the name adds no restriction.
      CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(getBuilder().getBinds(), getData().getValue(), null);
      if (inSelect != null) {
        return contribution().where(in(getParent().getCase().personKey, inSelect));
      }

      return null;
    }
  }
}
