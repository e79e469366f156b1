/*
 * Builds the query-builder pieces for service lines: entity parts that put the aliased service
 * line table into a query, and attribute and field parts that turn composer nodes or search-form
 * values into columns or IN subqueries. An entity part is either the query root or is joined from
 * a business, case, company or person parent. Attribute and field parts reach the table only
 * through their parent's getServiceLine and getPrimaryAttribute, so they work under any of these
 * entity parts. Every entity part drops the row whose key is "0", in its defaults or its join
 * condition. Field parts that filter through link tables return null from columnClause and return
 * null from createConstraints when the form value is empty, which adds no condition.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BusinessBuilderParts;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.common.qb.impl.AbstractFullTextAttributePart;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineDataModelItems;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineSearchFormData;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class ServiceLineBuilderParts implements DataModelConstants {

	/**
	 * Private so the class is never instantiated; it only groups the nested parts and the static
	 * subquery helper.
	 */
	private ServiceLineBuilderParts() {
	}

	/**
	 * Common view of every service line entity part, root or joined, so attribute and field parts
	 * can build their SQL against whichever alias their parent holds.
	 */
	public static interface IServiceLineEntityPart extends IEntityPart {

		BsiServiceLine_aliased getServiceLine();

	}

	public static abstract class AbstractServiceLineEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IServiceLineEntityPart {

		/**
		 * Set when fields are initialised, which happens after the super constructor has stored
		 * the builder, so getBuilder() can already be called here; each entity part asks the
		 * builder for its own "sl" alias.
		 */
		private final BsiServiceLine_aliased m_serviceLine = new BsiServiceLine_aliased(getBuilder().newAlias("sl"));

		protected AbstractServiceLineEntityPart(IQueryBuilder builder, PARENT parent) {
			super(builder, parent);
		}

		@Override
		public BsiServiceLine_aliased getServiceLine() {
			return m_serviceLine;
		}

		/**
		 * The key column is the handle the other parts use: the key attribute part, the IN
		 * subqueries in the field parts and the post-fetch lookup all compare against it.
		 */
		@Override
		public String getPrimaryAttribute() {
			return m_serviceLine.key;
		}

	}

	/**
	 * Root entity part, used when service lines are queried directly rather than reached through
	 * another entity.
	 */
	public static class ServiceLineEntityPart extends AbstractServiceLineEntityPart<IEntityPart> implements IServiceLineEntityPart {

		public ServiceLineEntityPart(IQueryBuilder builder, ServiceLineDataModelItems.ServiceLineEntity entity) {
			// A null parent marks this part as the query root, so no join constraint applies and
			// the default where clause below does the filtering.
			super(builder, null);
		}

		@Override
		protected CharSequence tableClause() {
			return getServiceLine().TABLE;
		}

		@Override
		protected void appendPartDefaults(IContribution defaults) {
			super.appendPartDefaults(defaults);

			// The root part has no join condition, so rows whose key is "0" are left out here
			// instead; the joined parts put the same test into their joinConstraint.
			defaults.where(QL.ne(getPrimaryAttribute(), "0"));
		}
	}

	public static class ServiceLineKeyAttributePart extends AbstractColumnPartByAttribute<IServiceLineEntityPart, ServiceLineDataModelItems.ServiceLineKeyAttribute> {

		public ServiceLineKeyAttributePart(IServiceLineEntityPart parent, ServiceLineDataModelItems.ServiceLineKeyAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		/**
		 * Maps the key attribute straight to the parent's key column, so it can compare against
		 * service line keys without another join.
		 */
		@Override
		protected CharSequence columnClause() {
			return getParent().getPrimaryAttribute();
		}

	}

	public static interface IBusinessToServiceLineEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, IServiceLineEntityPart {
	}

	/**
	 * Reaches service lines from a business: one business can have many service lines, because the
	 * foreign key is businessKey on the service line row.
	 */
	public static class BusinessToServiceLineEntityPart extends AbstractServiceLineEntityPart<BusinessBuilderParts.IBusinessEntityPart> implements IBusinessToServiceLineEntityPart {

		public BusinessToServiceLineEntityPart(BusinessBuilderParts.IBusinessEntityPart parent, ServiceLineDataModelItems.BusinessServiceLineEntity entity) {
			super(parent.getBuilder(), parent);
		}

		@Override
		public boolean isOneToMany() {
			return true;
		}

		@Override
		protected CharSequence tableClause() {
			return getServiceLine().TABLE;
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			// Null because the business row holds no service line column; the link is made only by
			// joinConstraint, which compares the service line's businessKey with the business key.
			return null;
		}

		@Override
		public QL.ICondition joinConstraint() {
			return QL.and(QL.eq(getServiceLine().businessKey, getParent().getBusiness().key), QL.ne(getServiceLine().key, "0"));
		}

	}

	public static interface ICaseToServiceLineEntityPart extends IJoinedEntityPart<CaseBuilderParts.ICaseEntityPart>, IServiceLineEntityPart {
	}

	/**
	 * Reaches a service line from a case: the case row holds serviceLineKey, so each case points
	 * to at most one service line and the join is many-to-one.
	 */
	public static class CaseToServiceLineEntityPart extends AbstractServiceLineEntityPart<CaseBuilderParts.ICaseEntityPart> implements ICaseToServiceLineEntityPart {

		public CaseToServiceLineEntityPart(CaseBuilderParts.ICaseEntityPart parent, ServiceLineDataModelItems.CaseServiceLineEntity entity) {
			super(parent.getBuilder(), parent);
		}

		@Override
		public boolean isOneToMany() {
			return false;
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			// The case's foreign key column is handed to the builder as the many-to-one join
			// column; joinConstraint compares that same column with the service line key.
			return getParent().getCase().serviceLineKey;
		}

		@Override
		protected CharSequence tableClause() {
			return getServiceLine().TABLE;
		}

		@Override
		public QL.ICondition joinConstraint() {
			return QL.and(QL.eq(getParent().getCase().serviceLineKey, getServiceLine().key), QL.ne(getServiceLine().key, "0"));
		}

	}

	public static interface ICompanyToServiceLineEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, IServiceLineEntityPart {
	}

	/**
	 * Reaches service lines from a company through the service line's companyKey column; one
	 * company can own many service lines.
	 */
	public static class CompanyToServiceLineEntityPart extends AbstractServiceLineEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToServiceLineEntityPart {

		public CompanyToServiceLineEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, ServiceLineDataModelItems.CompanyServiceLineEntity entity) {
			super(parent.getBuilder(), parent);
		}

		@Override
		public boolean isOneToMany() {
			return true;
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			return null;
		}

		@Override
		protected CharSequence tableClause() {
			return getServiceLine().TABLE;
		}

		@Override
		public QL.ICondition joinConstraint() {
			return QL.and(QL.eq(getServiceLine().companyKey, getParent().getCompany().key), QL.ne(getServiceLine().key, "0"));
		}

	}

	public static class ServiceLineNameAttributePart extends AbstractColumnPartByAttribute<IServiceLineEntityPart, ServiceLineDataModelItems.ServiceLineNameAttribute> {

		public ServiceLineNameAttributePart(IServiceLineEntityPart parent, ServiceLineDataModelItems.ServiceLineNameAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getServiceLine().name;
		}

	}

	public static class ServiceLineShortNameAttributePart extends AbstractColumnPartByAttribute<IServiceLineEntityPart, ServiceLineDataModelItems.ServiceLineShortNameAttribute> {

		public ServiceLineShortNameAttributePart(IServiceLineEntityPart parent, ServiceLineDataModelItems.ServiceLineShortNameAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getServiceLine().displayName;
		}

	}

	public static class ServiceLineCountryAttributePart extends AbstractColumnPartByAttribute<IServiceLineEntityPart, ServiceLineDataModelItems.ServiceLineCountryAttribute> {

		public ServiceLineCountryAttributePart(IServiceLineEntityPart parent, ServiceLineDataModelItems.ServiceLineCountryAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getServiceLine().countryUid;
		}

	}

	/**
	 * Description text is searched as full text, and its value is not read in the main select but
	 * loaded afterwards through the post-fetch column below.
	 */
	public static class ServiceLineDescriptionAttributePart extends AbstractFullTextAttributePart<IServiceLineEntityPart, ServiceLineDataModelItems.ServiceLineDescriptionAttribute> {

		public ServiceLineDescriptionAttributePart(IServiceLineEntityPart parent, ServiceLineDataModelItems.ServiceLineDescriptionAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getServiceLine().textLob;
		}

		@Override
		public PostFetchColumn createPostFetchColumn() {
			// The generated SQL string selects the text column from the parent's table, where the
			// parent's key equals the :postFetchKey_ bind, so the LOB is read per key after the
			// main query and not joined into it.
			return new PostFetchColumn(getParent().getPrimaryAttribute(), getAlias(), QL.select(QL.col(columnClause())).from(getParent().getServiceLine().TABLE).where(QL.eq(getParent().getPrimaryAttribute(), ":postFetchKey_")).toString(), true);
		}

	}

	public static class ServiceLineEmailAttributePart extends AbstractColumnPartByAttribute<IServiceLineEntityPart, ServiceLineDataModelItems.ServiceLineEmailAttribute> {

		/**
		 * Own "slea" alias for the service line email account link table, so the subquery does not
		 * clash with the parent's "sl" alias.
		 */
		private BsiServiceLineEmailAccount_aliased m_emailAccounts = new BsiServiceLineEmailAccount_aliased(getBuilder().newAlias("slea"));

		public ServiceLineEmailAttributePart(IServiceLineEntityPart parent, ServiceLineDataModelItems.ServiceLineEmailAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// No column of the service line row holds the email account, so this part has no
			// column and filters only through createConstraints.
			return null;
		}

		/**
		 * Null or empty values add no constraint. Only the first value is bound, using its runtime
		 * class; with values [a, b] only service lines linked to a match. The result keeps service
		 * lines whose key is among the link rows for that account.
		 */
		@Override
		public IContribution createConstraints() {
			if (getData().getValues() == null || getData().getValues().length == 0) {
				return null;
			}
			QL.ISelectStatement inSelect = QL.select(m_emailAccounts.serviceLineKey).from(m_emailAccounts.TABLE).where(QL.eq(m_emailAccounts.emailAccountKey, getBuilder().getBinds().setObject(getData().getValues()[0], getData().getValues()[0].getClass())));
			return QL.contribution().where(QL.in(getParent().getPrimaryAttribute(), inSelect));
		}

	}

	public static class ServiceLineBusinessAttributePart extends AbstractColumnPartByAttribute<IServiceLineEntityPart, ServiceLineDataModelItems.ServiceLineBusinessAttribute> {

		public ServiceLineBusinessAttributePart(IServiceLineEntityPart parent, ServiceLineDataModelItems.ServiceLineBusinessAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getServiceLine().businessKey;
		}

	}

	public static class ServiceLineCompanyAttributePart extends AbstractColumnPartByAttribute<IServiceLineEntityPart, ServiceLineDataModelItems.ServiceLineCompanyAttribute> {

		public ServiceLineCompanyAttributePart(IServiceLineEntityPart parent, ServiceLineDataModelItems.ServiceLineCompanyAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getServiceLine().companyKey;
		}

	}

	public static class ServiceLineRepresentativeAttributePart extends AbstractColumnPartByAttribute<IServiceLineEntityPart, ServiceLineDataModelItems.ServiceLineRepresentativeAttribute> {

		public ServiceLineRepresentativeAttributePart(IServiceLineEntityPart parent, ServiceLineDataModelItems.ServiceLineRepresentativeAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getServiceLine().userKey;
		}
	}

	public static class ServiceLineActiveFieldPart extends AbstractColumnPartByField<IServiceLineEntityPart, ServiceLineSearchFormData.Active> {

		public ServiceLineActiveFieldPart(IServiceLineEntityPart parent, ServiceLineSearchFormData.Active data) {
			// The trailing 20 is passed to the base field part unchanged, the same as in most
			// field parts here.
			super(parent, data, 20);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getServiceLine().active;
		}

	}

	public static class ServiceLineRepresentativeFieldPart extends AbstractColumnPartByField<IServiceLineEntityPart, ServiceLineSearchFormData.ServiceLineRepresentative> {

		public ServiceLineRepresentativeFieldPart(IServiceLineEntityPart parent, ServiceLineSearchFormData.ServiceLineRepresentative data) {
			super(parent, data, 20);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getServiceLine().userKey;
		}
	}

	public static class ServiceLineSenderEmailFieldPart extends AbstractColumnPartByField<IServiceLineEntityPart, ServiceLineSearchFormData.SenderEmail> {

		/**
		 * Separate "slea" alias for the email link table, set up the same way as in the email
		 * attribute part.
		 */
		private BsiServiceLineEmailAccount_aliased m_emailAccounts = new BsiServiceLineEmailAccount_aliased(getBuilder().newAlias("slea"));

		public ServiceLineSenderEmailFieldPart(IServiceLineEntityPart parent, ServiceLineSearchFormData.SenderEmail data) {
			super(parent, data, 20);
		}

		@Override
		protected CharSequence columnClause() {
			return null;
		}

		/**
		 * Same IN subquery as the email attribute part, but the single value comes from the search
		 * form and is bound with setEmailAccountKey; a null value adds no constraint.
		 */
		@Override
		public IContribution createConstraints() {
			EmailAccountKey emailAccountKey = getData().getValue();
			if (emailAccountKey == null) {
				return null;
			}
			QL.ISelectStatement inSelect = QL.select(m_emailAccounts.serviceLineKey).from(m_emailAccounts.TABLE).where(QL.eq(m_emailAccounts.emailAccountKey, getBuilder().getBinds().setEmailAccountKey(emailAccountKey)));
			return QL.contribution().where(QL.in(getParent().getPrimaryAttribute(), inSelect));
		}

	}

	public static class ServiceLineCompanyFieldPart extends AbstractColumnPartByField<IServiceLineEntityPart, ServiceLineSearchFormData.Company> {

		public ServiceLineCompanyFieldPart(IServiceLineEntityPart parent, ServiceLineSearchFormData.Company data) {
			super(parent, data, 20);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getServiceLine().companyKey;
		}

	}

	public static class ServiceLineBusinessFieldPart extends AbstractColumnPartByField<IServiceLineEntityPart, ServiceLineSearchFormData.Business> {

		public ServiceLineBusinessFieldPart(IServiceLineEntityPart parent, ServiceLineSearchFormData.Business data) {
			super(parent, data, 20);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getServiceLine().businessKey;
		}

	}

	public static interface IPersonToServiceLineEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, IServiceLineEntityPart {
	}

	/**
	 * Reaches service lines from a person by comparing the service line's userKey with the person
	 * key, so one person can be the representative user of many service lines.
	 */
	public static class PersonToServiceLineEntityPart extends AbstractServiceLineEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonToServiceLineEntityPart {

		public PersonToServiceLineEntityPart(PersonBuilderParts.IPersonEntityPart parent, ServiceLineDataModelItems.PersonServiceLineEntity entity) {
			super(parent.getBuilder(), parent);
		}

		@Override
		public boolean isOneToMany() {
			return true;
		}

		@Override
		protected CharSequence tableClause() {
			return getServiceLine().TABLE;
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			return null;
		}

		@Override
		public QL.ICondition joinConstraint() {
			return QL.and(QL.eq(getServiceLine().userKey, getParent().getPerson().key), QL.ne(getServiceLine().key, "0"));
		}

	}

	public static class ServiceLineMyServiceLineFieldPart extends AbstractColumnPartByField<IServiceLineEntityPart, ServiceLineSearchFormData.MyServiceLines> {

		/**
		 * Aliases for the team link table and the team user table, passed to
		 * getWhereForOwnServiceLines so its subquery has names of its own.
		 */
		private BsiServiceLineTeam_aliased m_serviceLineTeam = new BsiServiceLineTeam_aliased(getBuilder().newAlias("slt"));
		private BsiTeamUser_aliased m_teamUser = new BsiTeamUser_aliased(getBuilder().newAlias("tu"));

		public ServiceLineMyServiceLineFieldPart(IServiceLineEntityPart parent, ServiceLineSearchFormData.MyServiceLines data) {
			super(parent, data, 20);
		}

		@Override
		protected CharSequence columnClause() {
			return null;
		}

		/**
		 * Runs only when the checkbox is true; null is treated as false by nvl. Keeps a service
		 * line if the session user belongs to a team linked to it, or if that user is set as its
		 * userKey. The two IN subqueries are joined by OR, so matching either one is enough.
		 */
		@Override
		public IContribution createConstraints() {
			if (!BooleanUtility.nvl(getData().getValue())) {
				return null;
			}
			// The session user key is bound twice, once here and once inside
			// getWhereForOwnServiceLines, so the query carries two binds with the same value.
			CharSequence selectServiceLineResponsible = QL.select(getParent().getServiceLine().key).from(getParent().getServiceLine().TABLE).where(QL.eq(getParent().getServiceLine().userKey, getBuilder().getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey())));
			return QL.contribution().where(QL.or(QL.in(getParent().getPrimaryAttribute(), getWhereForOwnServiceLines(m_serviceLineTeam, m_teamUser, getBuilder().getBinds(), AbstractCoreServerSession.get().getUserKey())), QL.in(getParent().getPrimaryAttribute(), selectServiceLineResponsible)));
		}

	}

	/**
	 * Builds the subquery of service line keys whose linked team contains the given user: the team
	 * link table is joined implicitly to team users and filtered on userKey. The bind is added to
	 * the binds passed in, and the caller supplies the aliases, so every use gets its own table
	 * names.
	 */
	protected static QL.ISelectStatement getWhereForOwnServiceLines(BsiServiceLineTeam_aliased serviceLineTeam, BsiTeamUser_aliased teamUser, CoreBinds binds, UserKey userKey) {
		QL.ISelectStatement inSelect = QL.select(serviceLineTeam.serviceLineKey).from(serviceLineTeam.TABLE).joinImplicit(serviceLineTeam.joinTeamUsers, teamUser.ALIAS).where(QL.eq(teamUser.userKey, binds.setUserKey(userKey)));
		return inSelect;
	}

	public static class ServiceLineResponsibleVirtualTeamFieldPart extends AbstractColumnPartByField<IServiceLineEntityPart, ServiceLineSearchFormData.ResponsibelVirtualTeam> {

		private BsiServiceLineTeam_aliased m_serviceLineTeam = new BsiServiceLineTeam_aliased(getBuilder().newAlias("slt"));

		public ServiceLineResponsibleVirtualTeamFieldPart(IServiceLineEntityPart parent, ServiceLineSearchFormData.ResponsibelVirtualTeam data) {
			super(parent, data, 20);
		}

		@Override
		protected CharSequence columnClause() {
			return null;
		}

		/**
		 * Filters on the team link directly: service lines linked to the chosen team uid. A null
		 * selection adds no constraint.
		 */
		@Override
		public IContribution createConstraints() {
			Uid virtualTeam = getData().getValue();
			if (virtualTeam == null) {
				return null;
			}
			QL.ISelectStatement inSelect = QL.select(m_serviceLineTeam.serviceLineKey).from(m_serviceLineTeam.TABLE).where(QL.eq(m_serviceLineTeam.teamUid, getBuilder().getBinds().setUid(virtualTeam)));
			return QL.contribution().where(QL.in(getParent().getPrimaryAttribute(), inSelect));
		}

	}

	public static class ServiceLIneResponsibleViaVirtualTeamFieldPart extends AbstractColumnPartByField<IServiceLineEntityPart, ServiceLineSearchFormData.ResponsibleViaVirtualTeam> {

		private BsiServiceLineTeam_aliased m_serviceLineTeam = new BsiServiceLineTeam_aliased(getBuilder().newAlias("slt"));
		private BsiTeamUser_aliased m_teamUser = new BsiTeamUser_aliased(getBuilder().newAlias("tu"));

		public ServiceLIneResponsibleViaVirtualTeamFieldPart(IServiceLineEntityPart parent, ServiceLineSearchFormData.ResponsibleViaVirtualTeam data) {
			super(parent, data, 20);
		}

		@Override
		protected CharSequence columnClause() {
			return null;
		}

		/**
		 * Like the team half of the "my service lines" filter, but for the user picked in the form
		 * and without the userKey test. A null user adds no constraint.
		 */
		@Override
		public IContribution createConstraints() {
			UserKey userKey = getData().getValue();
			if (userKey == null) {
				return null;
			}
			return QL.contribution().where(QL.in(getParent().getPrimaryAttribute(), getWhereForOwnServiceLines(m_serviceLineTeam, m_teamUser, getBuilder().getBinds(), userKey)));
		}

	}

	public static class ServiceLineNameFieldPart extends AbstractColumnPartByField<IServiceLineEntityPart, ServiceLineSearchFormData.ServiceLineName> {

		/**
		 * A separate "sl" alias, not the parent's, so the name search runs as its own subquery on
		 * the service line table and the result is tied back to the parent only by key.
		 */
		private BsiServiceLine_aliased m_serviceLine = new BsiServiceLine_aliased(getBuilder().newAlias("sl"));

		public ServiceLineNameFieldPart(IServiceLineEntityPart parent, ServiceLineSearchFormData.ServiceLineName data) {
			// This part passes 36 to the base field part instead of the 20 used by the others.
			super(parent, data, 36);
		}

		@Override
		protected CharSequence columnClause() {
			return null;
		}

		@Override
		public IContribution createConstraints() {
			// The form text is turned into a LIKE pattern first; a null or empty result means no
			// name filter at all.
			String name = QueryBuilderUtility.toLikePattern(getData().getValue());
			if (StringUtility.isNullOrEmpty(name)) {
				return null;
			}
			// The trailing "%" makes this a prefix match: a pattern "Sup" becomes "Sup%" and
			// matches names starting with "Sup".
			name += "%";
			// ilike compares without regard to case, and a hit on either the name or the display
			// name is enough. The same pattern is bound twice, once for each column.
			QL.ISelectStatement inSelect = QL.select(m_serviceLine.key).from(m_serviceLine.TABLE).where(QL.or(QL.ilike(m_serviceLine.name, getBuilder().getBinds().setString(name)), QL.ilike(m_serviceLine.displayName, getBuilder().getBinds().setString(name))));
			return QL.contribution().where(QL.in(getParent().getPrimaryAttribute(), inSelect));
		}

	}

}
