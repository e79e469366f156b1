/*
 * Carries one red-flag record between the form layer and the server services as a serializable
 * Scout form-data object. Plain Long and String properties hold keys that no field holds: red flag
 * number, target number, code name, attribute and message UIDs, and company number. Six
 * single-value holders and two seven-column table holders are nested classes, reached through
 * typed getters that look them up with getFieldByClass. Each table maps every column to a fixed
 * index, and its generic getValueAt and setValueAt pass a column index on to the matching typed
 * accessor.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class TargetPlanRedFlagFormData extends AbstractFormData {
	
	private static IScoutLogger logger = ScoutLogManager.getLogger(TargetPlanRedFlagFormData.class);
	
	private static final long serialVersionUID = 1L;
	
	

	/**
	 * Key of the red flag this data belongs to; it is a plain property, not a field holder, so it
	 * stays null until setRedFlagNr is called.
	 */
	private Long m_redFlagNr;
	public Long getRedFlagNr() {
		return m_redFlagNr;
	}
	/**
	 * Plain assignment with no check, so passing null clears the key.
	 */
	public void setRedFlagNr(Long value) {
		m_redFlagNr = value;
	}

	/**
	 * Each of these getters returns the nested holder object found by getFieldByClass, not its
	 * value; read or change the value through the returned holder.
	 */
	public Name getName() {
		return getFieldByClass(Name.class);
	}

	public Registered getRegistered() {
		return getFieldByClass(Registered.class);
	}

	public DueDate getDueDate() {
		return getFieldByClass(DueDate.class);
	}

	public Responsible getResponsible() {
		return getFieldByClass(Responsible.class);
	}

	public Completed getCompleted() {
		return getFieldByClass(Completed.class);
	}

	public Target getTarget() {
		return getFieldByClass(Target.class);
	}

	public ContactsTable getContactsTable() {
		return getFieldByClass(ContactsTable.class);
	}

	public TasksTable getTasksTable() {
		return getFieldByClass(TasksTable.class);
	}


	/**
	 * Further keys carried beside the fields; each stays null until its setter runs.
	 */
	private Long m_targetNr;
	private String m_codeName;
	private Long m_attributeUid;
	private Long m_messageUid;
	private Long m_companyNr;

	/**
	 * The Order values rank the nested holders from 10 to 80 in steps of ten.
	 */
	@Order(10.0)
	public class Name extends AbstractValueFieldData<String>
	{
		private static final long serialVersionUID = 1L;
	}

	@Order(20.0)
	public class Registered extends AbstractValueFieldData<Date>
	{
		private static final long serialVersionUID = 1L;
	}

	@Order(30.0)
	public class DueDate extends AbstractValueFieldData<Date>
	{
		private static final long serialVersionUID = 1L;
	}

	@Order(40.0)
	public class Responsible extends AbstractValueFieldData<Long>
	{
		private static final long serialVersionUID = 1L;
	}

	@Order(50.0)
	public class Completed extends AbstractValueFieldData<Boolean>
	{
		private static final long serialVersionUID = 1L;
	}

	@Order(60.0)
	public class Target extends AbstractValueFieldData<String>
	{
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Rows of seven cells kept by the table-field base class: 0 id (Long), 1 subject, 2 start date
	 * (Date), 3 status (Long), 4 responsible, 5 company and 6 contact person (Strings). Each typed
	 * getter casts the stored cell, so a cell stored with another type fails with
	 * ClassCastException when it is read.
	 */
	@Order(70.0)
	public class ContactsTable extends AbstractTableFieldData {
		private static final long serialVersionUID = 1L;

		public Long getId(int row) {
		  return (Long)getValueInternal(row, 0); 
		}

		public void setId(int row, Long Id) {
		  setValueInternal(row, 0, Id); 
		}

		public String getSubject(int row) {
		  return (String)getValueInternal(row, 1); 
		}

		public void setSubject(int row, String Subject) {
		  setValueInternal(row, 1, Subject); 
		}

		public Date getStartDate(int row) {
		  return (Date)getValueInternal(row, 2); 
		}

		public void setStartDate(int row, Date StartDate) {
		  setValueInternal(row, 2, StartDate); 
		}

		public Long getStatus(int row) {
		  return (Long)getValueInternal(row, 3); 
		}

		public void setStatus(int row, Long Status) {
		  setValueInternal(row, 3, Status); 
		}

		public String getResponsible(int row) {
		  return (String)getValueInternal(row, 4); 
		}

		public void setResponsible(int row, String Responsible) {
		  setValueInternal(row, 4, Responsible); 
		}

		public String getCompany(int row) {
		  return (String)getValueInternal(row, 5); 
		}

		public void setCompany(int row, String Company) {
		  setValueInternal(row, 5, Company); 
		}

		public String getContactPerson(int row) {
		  return (String)getValueInternal(row, 6); 
		}

		public void setContactPerson(int row, String ContactPerson) {
		  setValueInternal(row, 6, ContactPerson); 
		}

		/**
		 * Passes a column index to its typed getter; any index outside 0 to 6 reaches default and
		 * returns null rather than throwing, so getValueAt(0, 7) gives null.
		 */
		public Object getValueAt(int row, int column) 
		{
			switch(column)
			{
				case 0:
					return getId(row);
				case 1:
					return getSubject(row);
				case 2:
					return getStartDate(row);
				case 3:
					return getStatus(row);
				case 4:
					return getResponsible(row);
				case 5:
					return getCompany(row);
				case 6:
					return getContactPerson(row);
				default:
					break;
			}
			return null;
		}

		/**
		 * Casts the value to the column's type before storing it, so a String given for column 0
		 * throws ClassCastException, while null passes every cast. Indexes outside 0 to 6 are
		 * ignored without any error.
		 */
		public void setValueAt(int row, int column, Object value) throws java.lang.IllegalArgumentException {
			switch(column)
			{
				case 0:
					setId(row, (Long)value);
					break;
				case 1:
					setSubject(row, (String)value);
					break;
				case 2:
					setStartDate(row, (Date)value);
					break;
				case 3:
					setStatus(row, (Long)value);
					break;
				case 4:
					setResponsible(row, (String)value);
					break;
				case 5:
					setCompany(row, (String)value);
					break;
				case 6:
					setContactPerson(row, (String)value);
					break;
				default:
					break;
			}
		}

		/**
		 * Must equal the number of indexed columns; when a column is added, raise this together
		 * with the new cases in both switches.
		 */
		public int getColumnCount() {
	  	return 7;
		}
	}

	/**
	 * Same layout and dispatch as ContactsTable, except that column 2 holds the due date and
	 * column 3 holds the completed value as a Long, not as the Boolean held by the Completed field
	 * above.
	 */
	@Order(80.0)
	public class TasksTable extends AbstractTableFieldData {
		private static final long serialVersionUID = 1L;

		public Long getId(int row) {
		  return (Long)getValueInternal(row, 0); 
		}

		public void setId(int row, Long Id) {
		  setValueInternal(row, 0, Id); 
		}

		public String getSubject(int row) {
		  return (String)getValueInternal(row, 1); 
		}

		public void setSubject(int row, String Subject) {
		  setValueInternal(row, 1, Subject); 
		}

		public Date getDueDate(int row) {
		  return (Date)getValueInternal(row, 2); 
		}

		public void setDueDate(int row, Date DueDate) {
		  setValueInternal(row, 2, DueDate); 
		}

		public Long getCompleted(int row) {
		  return (Long)getValueInternal(row, 3); 
		}

		public void setCompleted(int row, Long Completed) {
		  setValueInternal(row, 3, Completed); 
		}

		public String getResponsible(int row) {
		  return (String)getValueInternal(row, 4); 
		}

		public void setResponsible(int row, String Responsible) {
		  setValueInternal(row, 4, Responsible); 
		}

		public String getCompany(int row) {
		  return (String)getValueInternal(row, 5); 
		}

		public void setCompany(int row, String Company) {
		  setValueInternal(row, 5, Company); 
		}

		public String getContactPerson(int row) {
		  return (String)getValueInternal(row, 6); 
		}

		public void setContactPerson(int row, String ContactPerson) {
		  setValueInternal(row, 6, ContactPerson); 
		}

		public Object getValueAt(int row, int column) 
		{
			switch(column)
			{
				case 0:
					return getId(row);
				case 1:
					return getSubject(row);
				case 2:
					return getDueDate(row);
				case 3:
					return getCompleted(row);
				case 4:
					return getResponsible(row);
				case 5:
					return getCompany(row);
				case 6:
					return getContactPerson(row);
				default:
					break;
			}
			return null;
		}

		/**
		 * Column 3 expects a Long here, so a Boolean value throws ClassCastException on the cast.
		 */
		public void setValueAt(int row, int column, Object value) throws java.lang.IllegalArgumentException {
			switch(column)
			{
				case 0:
					setId(row, (Long)value);
					break;
				case 1:
					setSubject(row, (String)value);
					break;
				case 2:
					setDueDate(row, (Date)value);
					break;
				case 3:
					setCompleted(row, (Long)value);
					break;
				case 4:
					setResponsible(row, (String)value);
					break;
				case 5:
					setCompany(row, (String)value);
					break;
				case 6:
					setContactPerson(row, (String)value);
					break;
				default:
					break;
			}
		}

		public int getColumnCount() {
	  	return 7;
		}
	}

	/**
	 * @return the targetNr
	 */
	public Long getTargetNr() {
		return m_targetNr;
	}

	/**
	 * @param nr the targetNr to set
	 */
	public void setTargetNr(Long nr) {
		this.m_targetNr = nr;
	}

	/**
	 * @return the codeName
	 */
	public String getCodeName() {
		return m_codeName;
	}

	/**
	 * @param codeName the codeName to set
	 */
	public void setCodeName(String codeName) {
		this.m_codeName = codeName;
	}

	/**
	 * @return the attributeUid
	 */
	public Long getAttributeUid() {
		return m_attributeUid;
	}

	/**
	 * @param uid the attributeUid to set
	 */
	public void setAttributeUid(Long uid) {
		this.m_attributeUid = uid;
	}

	/**
	 * @return the messageUid
	 */
	public Long getMessageUid() {
		return m_messageUid;
	}

	/**
	 * @param uid the messageUid to set
	 */
	public void setMessageUid(Long uid) {
		this.m_messageUid = uid;
	}

	/**
	 * @return the companyNr
	 */
	public Long getCompanyNr() {
		return m_companyNr;
	}

	/**
	 * @param nr the companyNr to set
	 */
	public void setCompanyNr(Long nr) {
		this.m_companyNr = nr;
	}
}
