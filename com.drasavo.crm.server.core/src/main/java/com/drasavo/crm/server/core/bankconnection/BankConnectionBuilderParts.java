/*
 * Builds the pieces from which a query builder assembles searches over bank connection rows. An
 * entity part owns an aliased bank connection table. Column parts map composer attributes and
 * search form fields to its columns. Joined entity parts reach bank connections from a company or
 * a person. Every column and field part reads the table alias through its parent's
 * getBankConnection, so the parent entity part must exist before its column parts and all of them
 * share one alias. Zip code and city lookups go through a separately aliased city table that is
 * linked by the bank connection's city key, and every filter value is passed as a bind through the
 * builder rather than placed in the SQL text.
 */
package com.drasavo.crm.server.core.bankconnection;

import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.ilike;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.like;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.ql.QL.upper;

import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionDataModelItems.BankConnectionBankCodeAttribute;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionDataModelItems.BankConnectionCityAttribute;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionDataModelItems.BankConnectionEntity;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionDataModelItems.BankConnectionFinanceInstituteAttribute;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionDataModelItems.BankConnectionIbanOrAccountNoAttribute;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionDataModelItems.BankConnectionKeyAttribute;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionDataModelItems.BankConnectionNotesAttribute;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionDataModelItems.BankConnectionSwiftBicAttribute;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionDataModelItems.BankConnectionZipCodeAttribute;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionDataModelItems.CompanyBankConnectionEntity;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionDataModelItems.PersonBankConnectionEntity;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionSearchFormData.AccountHolder;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionSearchFormData.BankCode;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionSearchFormData.City;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionSearchFormData.FinanceInstitute;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionSearchFormData.IbanOrAccountNo;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionSearchFormData.SwiftBic;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionSearchFormData.ZipCode;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.ql.QL.ISelectStatementAfterFrom;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Outer class only groups the nested parts; implementing DataModelConstants lets them use its
 * constants by simple name.
 */
public class BankConnectionBuilderParts implements DataModelConstants {

  /**
   * Shared base for the root and the joined bank connection entity parts. Each instance asks the
   * builder for a fresh alias with prefix "bc" once, at construction, and that alias object is
   * what every child column part reads.
   */
  public static abstract class AbstractBankConnectionEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IBankConnectionEntityPart {
    private final BsiBankConnection_aliased m_bankConnection;

    protected AbstractBankConnectionEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // getBuilder() is called after super(...), so the base constructor must already have stored
      // the builder; moving this before super is not possible and reading it earlier would fail.
      m_bankConnection = new BsiBankConnection_aliased(getBuilder().newAlias("bc"));
    }

    @Override
    public BsiBankConnection_aliased getBankConnection() {
      return m_bankConnection;
    }

    /**
     * Reports the key column of this part's aliased table as the entity's primary attribute.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_bankConnection.key;
    }
  }//end class

  /**
   * Root entity part for searching bank connections directly: it passes a null parent, and the
   * entity argument is not kept.
   */
  public static class BankConnectionEntityPart extends AbstractBankConnectionEntityPart<IEntityPart> implements IBankConnectionEntityPart {

    public BankConnectionEntityPart(IQueryBuilder builder, BankConnectionEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getBankConnection().TABLE;
    }

    /**
     * Keeps whatever defaults the base class adds and additionally excludes rows whose key equals
     * NULL_KEY; the joined parts below put the same test into their join constraint.
     */
    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      defaults.where(ne(getBankConnection().key, NULL_KEY));
    }

  }//end class

  /**
   * Attribute parts like this one only supply the column; the rest of the select and filter logic
   * stays in AbstractColumnPartByAttribute.
   */
  public static class BankConnectionKeyAttributePart extends AbstractColumnPartByAttribute<IBankConnectionEntityPart, BankConnectionKeyAttribute> {

    public BankConnectionKeyAttributePart(IBankConnectionEntityPart parent, BankConnectionKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBankConnection().key;
    }
  }//end class

  /**
   * Maps the IBAN-or-account attribute to the ibanOrBankAccount column of the parent's alias.
   */
  public static class BankConnectionIbanOrAccountNoAttributePart extends AbstractColumnPartByAttribute<IBankConnectionEntityPart, BankConnectionIbanOrAccountNoAttribute> {

    public BankConnectionIbanOrAccountNoAttributePart(IBankConnectionEntityPart parent, BankConnectionIbanOrAccountNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBankConnection().ibanOrBankAccount;
    }
  }//end class

  /**
   * Maps the SWIFT/BIC attribute to the swiftBic column; no wildcard handling is added here,
   * unlike the SwiftBic form field part.
   */
  public static class BankConnectionSwiftBicAttributePart extends AbstractColumnPartByAttribute<IBankConnectionEntityPart, BankConnectionSwiftBicAttribute> {

    public BankConnectionSwiftBicAttributePart(IBankConnectionEntityPart parent, BankConnectionSwiftBicAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBankConnection().swiftBic;
    }

  }//end class

  /**
   * Maps the bank code attribute to the bankCode column of the parent's alias.
   */
  public static class BankConnectionBankCodeAttributePart extends AbstractColumnPartByAttribute<IBankConnectionEntityPart, BankConnectionBankCodeAttribute> {

    public BankConnectionBankCodeAttributePart(IBankConnectionEntityPart parent, BankConnectionBankCodeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBankConnection().bankCode;
    }

  }//end class

  /**
   * Maps the finance institute attribute to the financeInstituteName column.
   */
  public static class BankConnectionFinanceInstituteAttributePart extends AbstractColumnPartByAttribute<IBankConnectionEntityPart, BankConnectionFinanceInstituteAttribute> {

    public BankConnectionFinanceInstituteAttributePart(IBankConnectionEntityPart parent, BankConnectionFinanceInstituteAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBankConnection().financeInstituteName;
    }

  }//end class

  /**
   * Maps the notes attribute to the textLob column of the bank connection table.
   */
  public static class BankConnectionNotesAttributePart extends AbstractColumnPartByAttribute<IBankConnectionEntityPart, BankConnectionNotesAttribute> {

    public BankConnectionNotesAttributePart(IBankConnectionEntityPart parent, BankConnectionNotesAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBankConnection().textLob;
    }

  }//end class

  /**
   * The zip code is stored on the city table, not on the bank connection, so this part owns its
   * own city alias and links it through the bank connection's cityKey.
   */
  public static class BankConnectionZipCodeAttributePart extends AbstractColumnPartByAttribute<IBankConnectionEntityPart, BankConnectionZipCodeAttribute> {
    private final BsiCity_aliased m_city;

    public BankConnectionZipCodeAttributePart(IBankConnectionEntityPart parent, BankConnectionZipCodeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // A separate newAlias call is made per part instance, so this city alias is distinct from
      // the one held by the city attribute part even though both use the prefix "c1".
      m_city = new BsiCity_aliased(getBuilder().newAlias("c1"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_city.zipCode;
    }

    @Override
    public IContribution createColumns() {
      // For a required column the city table is joined on city key next to the base columns. For
      // an optional column a scalar subquery fetches the zip code for each row's city key instead,
      // so no join is added to the main statement; cityKey is passed as the attribute that
      // subquery depends on.
      if (!isOptionalColumn()) {
        return super.createColumns().join(m_city.TABLE, eq(m_city.key, getParent().getBankConnection().cityKey));
      }
      return contribution().select(select(columnClause()).from(m_city.TABLE).where(eq(m_city.key, getParent().getBankConnection().cityKey)), // subquery
          getAlias(), // alias for the subquery (same as alias for the part)
          AggregationType.NOT_AGGREGATED,
          getParent().getBankConnection().cityKey // selectedAttributes
      );
    }

    @Override
    public IContribution createConstraints() {
      // Only the first value is used, cast to a String; when there are no values at all, the base
      // class decides the constraint.
      Object[] values = getData().getValues();
      if (values != null && values.length > 0) {
        String zipCode = TypeCastUtility.castValue(values[0], String.class);
        // The inner select returns the keys of matching cities; the outer filter then keeps bank
        // connections whose cityKey is in that set. Example: operator 36 with "80" binds "80%",
        // and ilike makes the match case-insensitive.
        ISelectStatementAfterFrom innerSelect = select(m_city.key).from(m_city.TABLE);
        switch (getData().getOperator()) {
          case 1:
            // '%zipCode%'
            innerSelect.where(ilike(m_city.zipCode, getBuilder().getBinds().setString("%" + zipCode + "%")));
            break;
          case 21:
            // '%zipCode'
            innerSelect.where(ilike(m_city.zipCode, getBuilder().getBinds().setString("%" + zipCode)));
            break;
          case 36:
            // 'zipCode%'
            innerSelect.where(ilike(m_city.zipCode, getBuilder().getBinds().setString(zipCode + "%")));
            break;
          case 46:
            // 'zipCode'
            innerSelect.where(ilike(m_city.zipCode, getBuilder().getBinds().setString(zipCode)));
            break;
          default:
            // all other operators: use default
            return super.createConstraints();
        }
        // Reached only after one of the four pattern cases has set the inner where clause; the
        // default case returns earlier.
        return contribution().where(in(getParent().getBankConnection().cityKey, innerSelect));
      }
      return super.createConstraints();
    }

  }//end class

  /**
   * Same structure as the zip code attribute part, but it reads and filters the city name column
   * of its own city alias.
   */
  public static class BankConnectionCityAttributePart extends AbstractColumnPartByAttribute<IBankConnectionEntityPart, BankConnectionCityAttribute> {
    private final BsiCity_aliased m_city;

    public BankConnectionCityAttributePart(IBankConnectionEntityPart parent, BankConnectionCityAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_city = new BsiCity_aliased(getBuilder().newAlias("c1"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_city.city;
    }

    @Override
    public IContribution createColumns() {
      if (!isOptionalColumn()) {
        // Required column joins the city table on city key; optional column uses a per-row
        // subquery, as in the zip code part.
        return super.createColumns().join(m_city.TABLE, eq(m_city.key, getParent().getBankConnection().cityKey));
      }
      return contribution().select(
          select(columnClause()).from(m_city.TABLE).where(eq(m_city.key, getParent().getBankConnection().cityKey)), // subquery
          getAlias(), // alias for the subquery (same as alias for the part)
          AggregationType.NOT_AGGREGATED, getParent().getBankConnection().cityKey // selectedAttributes
          );
    }

    @Override
    public IContribution createConstraints() {
      Object[] values = getData().getValues();
      if (values != null && values.length > 0) {
        // First value only, as a String. Example: operator 1 with "bern" binds "%bern%", so any
        // city name containing it matches regardless of case.
        String city = TypeCastUtility.castValue(values[0], String.class);
        ISelectStatementAfterFrom innerSelect = select(m_city.key).from(m_city.TABLE);
        switch (getData().getOperator()) {
          case 1:
            // '%city%'
            innerSelect.where(ilike(m_city.city, getBuilder().getBinds().setString("%" + city + "%")));
            break;
          case 21:
            // '%city'
            innerSelect.where(ilike(m_city.city, getBuilder().getBinds().setString("%" + city)));
            break;
          case 36:
            // 'city%'
            innerSelect.where(ilike(m_city.city, getBuilder().getBinds().setString(city + "%")));
            break;
          case 46:
            // 'city'
            innerSelect.where(ilike(m_city.city, getBuilder().getBinds().setString(city)));
            break;
          default:
            // all other operators: use default
            return super.createConstraints();
        }
        // Filters bank connections to those whose cityKey appears among the matching city keys.
        return contribution().where(in(getParent().getBankConnection().cityKey, innerSelect));
      }
      return super.createConstraints();
    }
  }//end class

  /**
   * Search-form field parts take a data object instead of an attribute. This one filters on
   * customerKey and leaves matching to the base class.
   */
  public static class BankConnectionCustomerFieldPart extends AbstractColumnPartByField<IBankConnectionEntityPart, AccountHolder> {

    public BankConnectionCustomerFieldPart(BankConnectionEntityPart parent, AccountHolder data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBankConnection().customerKey;
    }

  }//end class

  /**
   * Filters the IBAN-or-account column using the base class's default matching.
   */
  public static class BankConnectionIbanOrAccountNoFieldPart extends AbstractColumnPartByField<IBankConnectionEntityPart, IbanOrAccountNo> {

    public BankConnectionIbanOrAccountNoFieldPart(BankConnectionEntityPart parent, IbanOrAccountNo data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBankConnection().ibanOrBankAccount;
    }

  }//end class

  /**
   * Finance institute field with prefix wildcard matching.
   */
  public static class BankConnectionFinanceInstituteNameFieldPart extends AbstractColumnPartByField<IBankConnectionEntityPart, FinanceInstitute> {

    public BankConnectionFinanceInstituteNameFieldPart(BankConnectionEntityPart parent, FinanceInstitute data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBankConnection().financeInstituteName;
    }

    @Override
    public IContribution createConstraints() {
      String value = getData().getValue();
      // A null or empty value leaves the constraint to the base class.
      if (StringUtility.isNullOrEmpty(value)) {
        return super.createConstraints();
      }
      // User '*' becomes SQL '%', and a trailing '%' is added when missing. Example: "abc*d"
      // becomes "abc%d%", so names starting with "abc" and later containing "d" match. Both sides
      // are upper-cased, which makes the comparison case-insensitive.
      value = value.replace("*", "%");
      if (!value.endsWith("%")) {
        value = value + "%";
      }
      return contribution().where(like(upper(getParent().getBankConnection().financeInstituteName), upper(getBuilder().getBinds().setString(value))));
    }

  }//end class

  /**
   * Filters the bankCode column using the base class's default matching.
   */
  public static class BankConnectionBankCodeFieldPart extends AbstractColumnPartByField<IBankConnectionEntityPart, BankCode> {

    public BankConnectionBankCodeFieldPart(BankConnectionEntityPart parent, BankCode data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBankConnection().bankCode;
    }

  }//end class

  /**
   * SWIFT/BIC field with the same wildcard and case rules as the finance institute field.
   */
  public static class BankConnectionSwiftBicFieldPart extends AbstractColumnPartByField<IBankConnectionEntityPart, SwiftBic> {

    public BankConnectionSwiftBicFieldPart(BankConnectionEntityPart parent, SwiftBic data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBankConnection().swiftBic;
    }

    @Override
    public IContribution createConstraints() {
      String value = getData().getValue();
      if (StringUtility.isNullOrEmpty(value)) {
        return super.createConstraints();
      }
      // Example: "ab*" becomes "ab%", which already ends with '%', so nothing more is appended;
      // "ab" alone also becomes "ab%".
      value = value.replace("*", "%");
      if (!value.endsWith("%")) {
        value = value + "%";
      }
      return contribution().where(like(upper(getParent().getBankConnection().swiftBic), upper(getBuilder().getBinds().setString(value))));
    }

  }//end class

  /**
   * Zip code field: filters through the city table and contributes no column of its own.
   */
  public static class BankConnectionZipCodeFieldPart extends AbstractColumnPartByField<IBankConnectionEntityPart, ZipCode> {

    private final BsiCity_aliased m_city;

    public BankConnectionZipCodeFieldPart(BankConnectionEntityPart parent, ZipCode data) {
      super(parent, data, 20);
      m_city = new BsiCity_aliased(getBuilder().newAlias("c1"));
    }

    /**
     * No column is produced; this part acts only through the city subquery in createConstraints.
     */
    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      String value = getData().getValue();
      if (StringUtility.isNullOrEmpty(value)) {
        return super.createConstraints();
      }

      // The value is bound unchanged: '*' is not translated, no trailing '%' is added and neither
      // side is upper-cased. Example: "80" matches only cities whose zip code is exactly "80"
      // unless the user types '%' themselves.
      ISelectStatement innerSelect = select(m_city.key).from(m_city.TABLE).where(like(m_city.zipCode, getBuilder().getBinds().setString(value)));
      return contribution().where(in(getParent().getBankConnection().cityKey, innerSelect));
    }

  }//end class

  /**
   * City field: filters bank connections by city name through a city subquery.
   */
  public static class BankConnectionCityFieldPart extends AbstractColumnPartByField<IBankConnectionEntityPart, City> {

    private final BsiCity_aliased m_city;

    public BankConnectionCityFieldPart(BankConnectionEntityPart parent, City data) {
      super(parent, data, 20);
      m_city = new BsiCity_aliased(getBuilder().newAlias("c1"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      String value = getData().getValue();
      if (StringUtility.isNullOrEmpty(value)) {
        return super.createConstraints();
      }
      // accept wildcard
      value = value.replace("*", "%");
      if (!value.endsWith("%")) {
        value = value + "%";
      }

      ISelectStatement innerSelect = select(m_city.key).from(m_city.TABLE).where(like(upper(m_city.city), upper(getBuilder().getBinds().setString(value))));
      // Keeps bank connections whose cityKey is among the keys of cities whose names match.
      return contribution().where(in(getParent().getBankConnection().cityKey, innerSelect));
    }

  }//end class

  /**
   * Contract the column and field parts depend on: access to the aliased bank connection table of
   * their parent.
   */
  public static interface IBankConnectionEntityPart extends IEntityPart {
    BsiBankConnection_aliased getBankConnection();
  }//end interface

  /**
   * Bank connection part reached by a join from a person entity part.
   */
  public static interface IPersonToBankConnectionEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, IBankConnectionEntityPart {
  }//end interface

  /**
   * Bank connection part reached by a join from a company entity part.
   */
  public static interface ICompanyToBankConnectionEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, IBankConnectionEntityPart {
  }//end interface

  /**
   * Joins bank connections under a company; it is one-to-many because a company can have several
   * connections.
   */
  public static class CompanyToBankConnectionEntityPart extends AbstractBankConnectionEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToBankConnectionEntityPart {

    public CompanyToBankConnectionEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, CompanyBankConnectionEntity entity) {
      // Uses the company part's builder, so the new "bc" alias is registered with the same query.
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getBankConnection().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Returns null; the link to the company is given entirely by joinConstraint.
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Joins when the connection's customerKey equals the company key, and drops rows whose key
      // is NULL_KEY, matching the root part's default filter.
      return and(eq(getBankConnection().customerKey, getParent().getCompany().key), // join on primary key=secondary key
          ne(getBankConnection().key, NULL_KEY));
    }
  }//end class

  /**
   * Person counterpart of the company join part, linked through the same customerKey column.
   */
  public static class PersonToBankConnectionEntityPart extends AbstractBankConnectionEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonToBankConnectionEntityPart {

    public PersonToBankConnectionEntityPart(PersonBuilderParts.IPersonEntityPart parent, PersonBankConnectionEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getBankConnection().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Joins when customerKey equals the person key and excludes NULL_KEY rows, as the company
      // join does.
      return and(eq(getBankConnection().customerKey, getParent().getPerson().key), // join on primary key=secondary key
          ne(getBankConnection().key, NULL_KEY));
    }
  }//end class

}//end class
