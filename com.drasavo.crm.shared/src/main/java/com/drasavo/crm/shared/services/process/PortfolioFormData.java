/*
 * Form data for a portfolio: its number as a bean property, name, responsible id and active flag
 * as value holders, and a two-column table of projects with sales prices. Table cells are
 * addressed by row and column index; the named getters and setters wrap fixed indexes, and
 * getValueAt and setValueAt route generic index access to them.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class PortfolioFormData extends AbstractFormData {
	private static IScoutLogger LOG = ScoutLogManager.getLogger(PortfolioFormData.class);

	private static final long serialVersionUID = 1L;
	/**
	 * Kept as a plain property, not a holder, so it has no Order position among the fields below.
	 */
	private Long m_portfolioNr;

	public Long getPortfolioNr() {
		return m_portfolioNr;
	}

	public void setPortfolioNr(Long value) {
		m_portfolioNr = value;
	}

	public Name getName() {
		return getFieldByClass(Name.class);
	}

	public Responsible getResponsible() {
		return getFieldByClass(Responsible.class);
	}

	public Active getActive() {
		return getFieldByClass(Active.class);
	}

	public ProjectsTable getProjectsTable() {
		return getFieldByClass(ProjectsTable.class);
	}

	@Order(10.0)
	public class Name extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}

	@Order(20.0)
	public class Responsible extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	@Order(30.0)
	public class Active extends AbstractValueFieldData<Boolean> {

		private static final long serialVersionUID = 1L;

	}

	/**
	 * Column 0 is the project id as Long and column 1 the sales price as Double; getColumnCount
	 * must stay at 2 to match these indexes.
	 */
	@Order(40.0)
	public class ProjectsTable extends AbstractTableFieldData {

		private static final long serialVersionUID = 1L;

		public Long getProject(int row) {
			return (Long) getValueInternal(row, 0);
		}

		public void setProject(int row, Long Project) {
			setValueInternal(row, 0, Project);
		}

		public Double getSalesPrice(int row) {
			return (Double) getValueInternal(row, 1);
		}

		public void setSalesPrice(int row, Double SalesPrice) {
			setValueInternal(row, 1, SalesPrice);
		}

		@Override
		public Object getValueAt(int row, int column) {
			// For example getValueAt(3, 1) returns getSalesPrice(3); any column other than 0 or 1
			// yields null rather than an exception.
			switch (column) {
				case 0:
					return getProject(row);
				case 1:
					return getSalesPrice(row);
				default:
					return null;
			}
		}

		@Override
		public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
			// The cast throws ClassCastException when value has the wrong type for its column,
			// such as an Integer for column 0; a column outside 0 and 1 is ignored and nothing is
			// stored.
			switch (column) {
				case 0:
					setProject(row, (Long) value);
					break;
				case 1:
					setSalesPrice(row, (Double) value);
					break;
			}
		}

		@Override
		public int getColumnCount() {
			return 2;
		}
	}
}
