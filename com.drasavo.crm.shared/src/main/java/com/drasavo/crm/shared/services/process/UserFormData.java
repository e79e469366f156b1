package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

/**
 * User data with a user number kept as a bean property beside value fields reached by class.
 */
public class UserFormData extends AbstractFormDataFields {

  private static final long serialVersionUID = 1L;

  private Long m_userNr;
  
  /**
   * Marked as a case bean property on both getter and setter, so it is handled by the
   * annotation-driven bean mechanism, unlike the field values.
   */
  @BsiCaseBeanProperty
  public Long getUserNr() {
    return m_userNr;
  }
  
  @BsiCaseBeanProperty
  public void setUserNr(Long userNr) {
    this.m_userNr = userNr;
  }
  
	/**
	 * access method for properties of type {@link Company}.
	 */
	public Company getCompany() {
		return getFieldByClass(Company.class);
	}

	/**
	 * access method for properties of type {@link Person}.
	 */
	public Person getPerson() {
		return getFieldByClass(Person.class);
	}

	/**
	 * access method for properties of type {@link Department}.
	 */
	public Department getDepartment() {
		return getFieldByClass(Department.class);
	}

	/**
	 * access method for properties of type {@link UserId}.
	 */
	public UserId getUserId() {
		return getFieldByClass(UserId.class);
	}

	/**
	 * access method for properties of type {@link UserAdvId}.
	 */
	public UserAdvId getUserAdvId() {
		return getFieldByClass(UserAdvId.class);
	}

	/**
	 * access method for properties of type {@link ExpirationDate}.
	 */
	public ExpirationDate getExpirationDate() {
		return getFieldByClass(ExpirationDate.class);
	}

	/**
	 * access method for properties of type {@link Locked}.
	 */
	public Locked getLocked() {
		return getFieldByClass(Locked.class);
	}

  /**
   * access method for properties of type {@link TicketNotification}.
   */
  public TicketNotification getTicketNotification() {
    return getFieldByClass(TicketNotification.class);
  }

	/**
	 * access method for properties of type {@link Roles}.
	 */
	public Roles getRoles() {
		return getFieldByClass(Roles.class);
	}

	/**
	 * Company, Person and Department hold Long values, not names.
	 */
	public class Company extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	public class Person extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	public class Department extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	public class UserId extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class UserAdvId extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class ExpirationDate extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Boolean field, so it can be null as well as true or false; callers must handle an unset
	 * value.
	 */
	public class Locked extends AbstractValueFieldData<Boolean> {
		private static final long serialVersionUID = 1L;
	}

  public class TicketNotification extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

	/**
	 * Holds an array of Longs; the array itself is mutable, so changes to its elements by a caller
	 * change the stored value.
	 */
	public class Roles extends AbstractValueFieldData<Long[]> {
		private static final long serialVersionUID = 1L;
	}
}
