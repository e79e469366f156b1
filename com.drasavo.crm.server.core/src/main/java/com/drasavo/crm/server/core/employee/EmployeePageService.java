/*
 * Builds and runs the workload table for employees. For each active employee who is not internal
 * and is a person, it returns hours and a workload ratio for the current month and the two months
 * before it. A derived table "W" sums resource durations per employee and month. It is left-joined
 * to the employee table, so employees without any bookings still get a row, with zeros. The column
 * aliases in the constants below link the inner sums to the outer select.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.employee.IEmployeePageService;
import com.drasavo.crm.shared.core.employee.ReadTimesheetReportPermission;
import com.drasavo.crm.shared.core.employee.WorkloadTablePageData;
import com.drasavo.crm.shared.core.employee.WorkloadTablePageParam;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class EmployeePageService extends AbstractService implements IEmployeePageService {

	/**
	 * Column aliases inside the derived table "W". H1 to H3 hold the summed work durations and B1
	 * to B3 the summed durations of the second kind, for months 0, -1 and -2 relative to the
	 * sysdate. Both the inner select and the outer references use these constants, so renaming one
	 * keeps the two sides in step.
	 */
	protected static final String ALIAS_H1 = "H1";
	protected static final String ALIAS_H2 = "H2";
	protected static final String ALIAS_H3 = "H3";
	protected static final String ALIAS_B1 = "B1";
	protected static final String ALIAS_B2 = "B2";
	protected static final String ALIAS_B3 = "B3";

	/**
	 * One query object handles one request. The constructor fixes the parameter and the root
	 * entity part, and the query contribution reads both when it builds the SQL.
	 */
	protected static class WorkloadTablePageQuery extends AbstractTablePageQuery<WorkloadTablePageData> {

		private final WorkloadTablePageParam m_param;
		private final EmployeeBuilderParts.IEmployeeEntityPart m_entityPart;

		public WorkloadTablePageQuery(WorkloadTablePageParam param) {
			m_param = param;
			// The root entity part is created once here. getEmployee and getPerson then return the
			// same aliases for the select, the join condition and the where clause.
			m_entityPart = getBuilder().newRootEntityPart(EmployeeBuilderParts.IEmployeeEntityPart.class);
		}

		public WorkloadTablePageParam getParam() {
			return m_param;
		}

		@Override
		public EmployeeBuilderParts.IEmployeeEntityPart getRootEntityPart() {
			return m_entityPart;
		}

		public BsiEmployee_aliased getEmployee() {
			return getRootEntityPart().getEmployee();
		}

		public BsiPerson_aliased getPerson() {
			return getRootEntityPart().getPerson();
		}

		@Override
		public void checkPermissions() throws ProcessingException {
			// The check is a quick check of the read-timesheet-report permission in the current
			// partition. If it fails, a VetoException ends the request before any SQL is built.
			if (!CoreAccess.quickCheck(ReadTimesheetReportPermission.class, PartitionUid.get())) {
				throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
			}
		}

		@Override
		public IContribution createQueryContribution() throws ProcessingException {
			// New aliases are taken from the same builder as the root entity, so they cannot clash
			// with the employee and person aliases.
			final BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("a"));
			final BsiResource_aliased resource = new BsiResource_aliased(getBuilder().newAlias("r"));
			// The sysdate is bound once. Every month window below is computed from this one bind
			// name.
			final String dateBindName = getBinds().setDate(getParam().getSysdate());

			// Each workload column is zero when the hours are null or zero, which avoids division
			// by zero. Otherwise it is B divided by H, with a null B read as 0. For example,
			// H1=160 and B1=120 give a workload of 0.75, and H1=0 gives 0.
			return QL.select(//
					QL.col(getEmployee().key, "employeeKey"), // -- Employee Key \\
					QL.col(QL.coalesce("W." + ALIAS_H1, QL.castBigDecimal("0")), "hours"), //
					QL.col(QL.caseWhen(QL.coalesce("W." + ALIAS_H1, QL.castBigDecimal("0"))).when(QL.castBigDecimal("0"), QL.castBigDecimal("0")).otherwise(QL.divideDec(QL.coalesce("W." + ALIAS_B1, "0"), "W." + ALIAS_H1)), "workload"), //
					QL.col(QL.coalesce("W." + ALIAS_H2, QL.castBigDecimal("0")), "hours2"), //
					QL.col(QL.caseWhen(QL.coalesce("W." + ALIAS_H2, QL.castBigDecimal("0"))).when(QL.castBigDecimal("0"), QL.castBigDecimal("0")).otherwise(QL.divideDec(QL.coalesce("W." + ALIAS_B2, "0"), "W." + ALIAS_H2)), "workload2"), //
					QL.col(QL.coalesce("W." + ALIAS_H3, QL.castBigDecimal("0")), "hours3"), //
					QL.col(QL.caseWhen(QL.coalesce("W." + ALIAS_H3, QL.castBigDecimal("0"))).when(QL.castBigDecimal("0"), QL.castBigDecimal("0")).otherwise(QL.divideDec(QL.coalesce("W." + ALIAS_B3, "0"), "W." + ALIAS_H3)), "workload3")) //
													.from(getEmployee().TABLE)
													.leftOuterJoin(QL.as(QL.select( //
													QL.as(resource.employeeKey, "key"), // -- Employee Key \\
													QL.as(getSumDurationWork(resource, dateBindName, 0), ALIAS_H1), // -- Hours 1 \\
													QL.as(getSumDurationWork(resource, dateBindName, -1), ALIAS_H2), // -- Hours 2 \\
													QL.as(getSumDurationWork(resource, dateBindName, -2), ALIAS_H3), // -- Hours 3 \\
													QL.as(getSumDurationAbsence(projectActivity, resource, dateBindName, 0), ALIAS_B1), // -- Billable Hours 1 \\
													QL.as(getSumDurationAbsence(projectActivity, resource, dateBindName, -1), ALIAS_B2), // -- Billable Hours 2 \\
													QL.as(getSumDurationAbsence(projectActivity, resource, dateBindName, -2), ALIAS_B3)) // -- Billable Hours 3 \\
																																								.from(resource.TABLE)
																																								.joinImplicit(resource.joinActivity, projectActivity.ALIAS) //
																																								.where(QL.eq(resource.typeUid, 24172L), //
																																								QL.gt(resource.evtWork, QL.dateTruncMonth(QL.addMonths(dateBindName, -3L)))) //
																																								.groupBy(resource.employeeKey), //
													"W"), QL.eq("W.key", getEmployee().key)) //
													.where(QL.eq(getEmployee().active, 1L), // -- Filter out inactive, internal and non-person entries
													QL.eq(getPerson().intern, 0L), //
													QL.eq(getPerson().noPerson, 0L)) //
													.toContribution();
		}

		/**
		 * Sums the durations whose work month equals the sysdate month shifted by addMonthValue. A
		 * row counts when billable is "1", or when its project activity type is one of four fixed
		 * type uids. Every other row adds 0. The month shift is applied after truncating, and the
		 * result is the first day of the shifted month.
		 */
		protected String getSumDurationAbsence(final BsiProjectActivity_aliased projectActivity, final BsiResource_aliased resource, final String dateBindName, final int addMonthValue) {
			return QL.sum(QL.caseWhen(QL.dateTruncMonth(resource.evtWork)) //
					.when(QL.addMonths(QL.dateTruncMonth(dateBindName), addMonthValue), //
							QL.caseWhen(resource.billable).when("1", resource.duration).otherwise(QL.caseWhen(projectActivity.typeUid).when(24771L, resource.duration).when(26635L, resource.duration)
									.when(26638L, resource.duration).when(26852L, resource.duration).otherwise(QL.castBigDecimal("0")))) //
					.otherwise(QL.castBigDecimal("0")));
		}

		/**
		 * Sums the durations of every booking whose truncated work month matches the month of the
		 * sysdate shifted by addMonthValue. For example, with the sysdate in month M and
		 * addMonthValue -1, only bookings in M-1 are counted. Rows from other months add 0, so the
		 * sum stays non-null once the employee has at least one row in the window.
		 */
		protected String getSumDurationWork(final BsiResource_aliased resource, final String dateBindName, final int addMonthValue) {
			return QL.sum(QL.caseWhen(QL.dateTruncMonth(resource.evtWork)) //
					.when(QL.dateTruncMonth(QL.addMonths(dateBindName, addMonthValue)), resource.duration) //
					.otherwise(QL.castBigDecimal("0")));
		}

	}

	/**
	 * A new query object is created for each call. It executes with the given form data and custom
	 * columns, and its result is returned unchanged.
	 */
	public AbstractTablePageData getWorkloadTableData(final WorkloadTablePageParam param, final AbstractFormData formData, final List<CustomColumnDescriptor> customColumns) throws ProcessingException {
		final WorkloadTablePageQuery pageQuery = new WorkloadTablePageQuery(param);
		return pageQuery.execute(formData, customColumns);
	}

}
