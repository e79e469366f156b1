/*
 * Carries the data of a cockpit form between tiers. It holds a person number, six boolean show
 * flags and six table-field data classes, one each for company, project, ticket, payment, task and
 * contact rows. Each table class stores its cells through `getValueInternal` and
 * `setValueInternal` at fixed column indexes, with a typed getter and setter per column.
 * `getValueAt` and `setValueAt` route a numeric column to those accessors, and `getColumnCount`
 * reports how many columns exist. The form data reaches each table instance with
 * `getFieldByClass`, passing that table's class.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * Keeps the person number and flags as plain fields. The row data lives in the inner table
 * classes, which the inherited `getFieldByClass` lookup hands out.
 */
public class CockpitFormData extends AbstractFormData {
	/**
	 * Being static, the logger is shared by every instance and is not part of the serialized state
	 * of the form data.
	 */
	private static IScoutLogger logger = ScoutLogManager.getLogger(CockpitFormData.class);
	/**
	 * Java serialization only reads a stream back into this class when the stored id matches this
	 * value. Changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Boxed `Long`, so it starts as null until `setPersonNr` is called. Readers must allow for a
	 * null number.
	 */
	private Long m_personNr;
	/**
	 * Primitive booleans, so each flag starts as false. In this class they are only stored and
	 * returned, never read to decide anything.
	 */
	private boolean m_showCompany, m_showProject, m_showTicket, m_showPayment, m_showTask, m_showContact;
	
	public Long getPersonNr() {
		return m_personNr;
	}
	
	/**
	 * Stores the reference as given, null included, with no check of its value.
	 */
	public void setPersonNr(Long personNr) {
		m_personNr = personNr;
	}
	
	public boolean isShowCompany() {
		return m_showCompany;
	}
	
	public void setShowCompany(boolean showCompany) {
		m_showCompany = showCompany;
	}
	
	
	public boolean isShowProject() {
		return m_showProject;
	}
	
	public void setShowProject(boolean showProject) {
		m_showProject = showProject;
	}
	
	public boolean isShowTicket() {
		return m_showTicket;
	}
	
	public void setShowTicket(boolean showTicket) {
		m_showTicket = showTicket;
	}
	
	public boolean isShowPayment() {
		return m_showPayment;
	}
	
	public void setShowPayment(boolean showPayment) {
		m_showPayment = showPayment;
	}
	
	public boolean isShowTask() {
		return m_showTask;
	}
	
	public void setShowTask(boolean showTask) {
		m_showTask = showTask;
	}
	
	public boolean isShowContact() {
		return m_showContact;
	}
	
	public void setShowContact(boolean showContact) {
		m_showContact = showContact;
	}
	
	/**
	 * Resolves the company table through `getFieldByClass` on every call rather than holding it in
	 * a field. The instance returned is whatever the inherited form data keeps for that class.
	 */
	public CompanyTable getCompanyTable() {
		return getFieldByClass(CompanyTable.class);	
  }
	
	/**
	 * Same by-class lookup as the company table, here for the project rows.
	 */
	public ProjectTable getProjectTable() {
		return getFieldByClass(ProjectTable.class);	
  }
	
	/**
	 * Same by-class lookup, here for the ticket rows.
	 */
	public TicketTable getTicketTable() {
		return getFieldByClass(TicketTable.class);	
	}
	
	/**
	 * Same by-class lookup, here for the payment rows.
	 */
	public PaymentTable getPaymentTable() {
		return getFieldByClass(PaymentTable.class);	
	}
	
	/**
	 * Same by-class lookup, here for the task rows.
	 */
	public TaskTable getTaskTable() {
		return getFieldByClass(TaskTable.class);	
	}
	
	/**
	 * Same by-class lookup, here for the contact rows.
	 */
	public ContactTable getContactTable() {
		return getFieldByClass(ContactTable.class);
	}
	
	
	@Order(10.0)
	public class CompanyTable extends AbstractTableFieldData {

		/**
		 * Each inner table has its own serialization id. It follows the same matching rule as the
		 * outer class.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * Column 0 holds the company number. The cast to `Long` means a cell filled with another
		 * type fails here with a `ClassCastException`, while a null cell returns null.
		 */
		public Long getCompanyNr(int row) {
			return (Long) getValueInternal(row, 0);
		}

		public void setCompanyNr(int row, Long CompanyNr) {
			setValueInternal(row, 0, CompanyNr);
		}

		/**
		 * Column 1 holds the foreground value as a `String`. The company, project and ticket
		 * tables use the same index for it, while the task and contact tables shift it to 2.
		 */
		public String getForeground(int row) {
			return (String) getValueInternal(row, 1);
		}

		public void setForeground(int row, String Foreground) {
			setValueInternal(row, 1, Foreground);
		}

		/**
		 * Column 2 holds the font as a `String`. Any code that walks tables by index must know
		 * this table keeps it at 2.
		 */
		public String getFont(int row) {
			return (String) getValueInternal(row, 2);
		}

		public void setFont(int row, String Font) {
			setValueInternal(row, 2, Font);
		}

		public String getCompanyShortName(int row) {
			return (String) getValueInternal(row, 3);
		}

		public void setCompanyShortName(int row, String CompanyShortName) {
			setValueInternal(row, 3, CompanyShortName);
		}

		/**
		 * Column 4 is stored as a `Double`. Passing a boxed `Long` through `setValueAt` would fail
		 * at that method's cast.
		 */
		public Double getBudgetPercent(int row) {
			return (Double) getValueInternal(row, 4);
		}

		public void setBudgetPercent(int row, Double BudgetPercent) {
			setValueInternal(row, 4, BudgetPercent);
		}

		/**
		 * Maps a column index to its typed getter. Any index outside 0 to 4 returns null instead
		 * of throwing; for example, `getValueAt(row, 5)` gives null. A bad row index is left to
		 * `getValueInternal`.
		 */
		@Override
		public Object getValueAt(int row, int column) {
			switch (column) {
				case 0:
					return getCompanyNr(row);
				case 1:
					return getForeground(row);
				case 2:
					return getFont(row);
				case 3:
					return getCompanyShortName(row);
				case 4:
					return getBudgetPercent(row);
				default:
					return null;
			}
		}

		/**
		 * Routes a generic write to the typed setter for the column. An index outside 0 to 4
		 * matches no case and is silently ignored. A value of the wrong type fails at its cast
		 * with a `ClassCastException`.
		 */
		@Override
		public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
			switch (column) {
				case 0:
					setCompanyNr(row, (Long) value);
					break;
				case 1:
					setForeground(row, (String) value);
					break;
				case 2:
					setFont(row, (String) value);
					break;
				case 3:
					setCompanyShortName(row, (String) value);
					break;
				case 4:
					setBudgetPercent(row, (Double) value);
					break;
			}
		}

		/**
		 * Must equal the number of indexes the two switches handle (0 to 4). Adding a column means
		 * a new getter and setter, a case in both switches and raising this count together.
		 */
		@Override
		public int getColumnCount() {
			return 5;
		}

	}
	
	/**
	 * Fifteen columns, indexes 0 to 14, with the same number, foreground and font layout in
	 * columns 0 to 2 as the company table.
	 */
	@Order(20.0)
  public class ProjectTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Column 0 holds the project number as `Long`. A missing cell reads as null.
     */
    public Long getProjectNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setProjectNr(int row, Long ProjectNr) {
      setValueInternal(row, 0, ProjectNr);
    }

    public String getForeground(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setForeground(int row, String Foreground) {
      setValueInternal(row, 1, Foreground);
    }

    public String getFont(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setFont(int row, String Font) {
      setValueInternal(row, 2, Font);
    }

    public String getProjectShortName(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setProjectShortName(int row, String ProjectShortName) {
      setValueInternal(row, 3, ProjectShortName);
    }

    /**
     * Column 4 is a `java.util.Date`. The cast passes the stored reference through as it is.
     */
    public Date getFollowUpDate(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setFollowUpDate(int row, Date FollowUpDate) {
      setValueInternal(row, 4, FollowUpDate);
    }

    /**
     * Column 5 holds a `String`, separate from the `Long` project number kept in column 0.
     */
    public String getProjectNo(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setProjectNo(int row, String ProjectNo) {
      setValueInternal(row, 5, ProjectNo);
    }

    public String getCustomer(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setCustomer(int row, String Customer) {
      setValueInternal(row, 6, Customer);
    }

    /**
     * Columns 7, 9, 13 and 14 all hold `Long` values. The cast only checks the Java type, not the
     * range of the number.
     */
    public Long getStatus(int row) {
      return (Long) getValueInternal(row, 7);
    }

    public void setStatus(int row, Long Status) {
      setValueInternal(row, 7, Status);
    }

    /**
     * The sales price is kept as a whole `Long`. The payment table instead keeps its invoice
     * amount as a `Double`.
     */
    public Long getSalesPrice(int row) {
      return (Long) getValueInternal(row, 8);
    }

    public void setSalesPrice(int row, Long SalesPrice) {
      setValueInternal(row, 8, SalesPrice);
    }

    public Long getCurrency(int row) {
      return (Long) getValueInternal(row, 9);
    }

    public void setCurrency(int row, Long Currency) {
      setValueInternal(row, 9, Currency);
    }

    public Date getOrderDate(int row) {
      return (Date) getValueInternal(row, 10);
    }

    public void setOrderDate(int row, Date OrderDate) {
      setValueInternal(row, 10, OrderDate);
    }

    /**
     * Columns 11 and 12 are both `Long` values. Nothing here limits their range.
     */
    public Long getProbabilityProject(int row) {
      return (Long) getValueInternal(row, 11);
    }

    public void setProbabilityProject(int row, Long ProbabilityProject) {
      setValueInternal(row, 11, ProbabilityProject);
    }

    public Long getProbabilityBSI(int row) {
      return (Long) getValueInternal(row, 12);
    }

    public void setProbabilityBSI(int row, Long ProbabilityBSI) {
      setValueInternal(row, 12, ProbabilityBSI);
    }

    public Long getProjectType(int row) {
      return (Long) getValueInternal(row, 13);
    }

    public void setProjectType(int row, Long ProjectType) {
      setValueInternal(row, 13, ProjectType);
    }

    public Long getDegreeOfInterest(int row) {
      return (Long) getValueInternal(row, 14);
    }

    public void setDegreeOfInterest(int row, Long DegreeOfInterest) {
      setValueInternal(row, 14, DegreeOfInterest);
    }

    /**
     * Index-to-getter routing for columns 0 to 14. Any other index, negative ones included,
     * returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getProjectNr(row);
        case 1:
          return getForeground(row);
        case 2:
          return getFont(row);
        case 3:
          return getProjectShortName(row);
        case 4:
          return getFollowUpDate(row);
        case 5:
          return getProjectNo(row);
        case 6:
          return getCustomer(row);
        case 7:
          return getStatus(row);
        case 8:
          return getSalesPrice(row);
        case 9:
          return getCurrency(row);
        case 10:
          return getOrderDate(row);
        case 11:
          return getProbabilityProject(row);
        case 12:
          return getProbabilityBSI(row);
        case 13:
          return getProjectType(row);
        case 14:
          return getDegreeOfInterest(row);
        default:
          return null;
      }
    }

    /**
     * Writes go through the typed setters for indexes 0 to 14, and any other index is ignored. For
     * example, `setValueAt(r, 8, 5L)` stores 5 as the sales price, while passing an `Integer`
     * there throws at the `Long` cast.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setProjectNr(row, (Long) value);
          break;
        case 1:
          setForeground(row, (String) value);
          break;
        case 2:
          setFont(row, (String) value);
          break;
        case 3:
          setProjectShortName(row, (String) value);
          break;
        case 4:
          setFollowUpDate(row, (Date) value);
          break;
        case 5:
          setProjectNo(row, (String) value);
          break;
        case 6:
          setCustomer(row, (String) value);
          break;
        case 7:
          setStatus(row, (Long) value);
          break;
        case 8:
          setSalesPrice(row, (Long) value);
          break;
        case 9:
          setCurrency(row, (Long) value);
          break;
        case 10:
          setOrderDate(row, (Date) value);
          break;
        case 11:
          setProbabilityProject(row, (Long) value);
          break;
        case 12:
          setProbabilityBSI(row, (Long) value);
          break;
        case 13:
          setProjectType(row, (Long) value);
          break;
        case 14:
          setDegreeOfInterest(row, (Long) value);
          break;
      }
    }

    /**
     * Kept at 15 to match the highest handled index of 14 plus one.
     */
    @Override
    public int getColumnCount() {
      return 15;
    }

  }
	
	/**
	 * Eighteen columns, indexes 0 to 17. The last one holds a free-text description.
	 */
	@Order(30.0)
	public class TicketTable extends AbstractTableFieldData {

		private static final long serialVersionUID = 1L;

		/**
		 * Column 0 holds the ticket number as `Long`. Column 3 holds a separate `String` reached
		 * through `getTicket`.
		 */
		public Long getTicketNr(int row) {
			return (Long) getValueInternal(row, 0);
		}

		public void setTicketNr(int row, Long TicketNr) {
			setValueInternal(row, 0, TicketNr);
		}

		public String getForeground(int row) {
			return (String) getValueInternal(row, 1);
		}

		public void setForeground(int row, String Foreground) {
			setValueInternal(row, 1, Foreground);
		}

		public String getFont(int row) {
			return (String) getValueInternal(row, 2);
		}

		public void setFont(int row, String Font) {
			setValueInternal(row, 2, Font);
		}

		public String getTicket(int row) {
			return (String) getValueInternal(row, 3);
		}

		public void setTicket(int row, String Ticket) {
			setValueInternal(row, 3, Ticket);
		}

		public String getProject(int row) {
			return (String) getValueInternal(row, 4);
		}

		public void setProject(int row, String Project) {
			setValueInternal(row, 4, Project);
		}

		public String getReference(int row) {
			return (String) getValueInternal(row, 5);
		}

		public void setReference(int row, String Reference) {
			setValueInternal(row, 5, Reference);
		}

		public String getCodeName(int row) {
			return (String) getValueInternal(row, 6);
		}

		public void setCodeName(int row, String CodeName) {
			setValueInternal(row, 6, CodeName);
		}

		public String getActivity(int row) {
			return (String) getValueInternal(row, 7);
		}

		public void setActivity(int row, String Activity) {
			setValueInternal(row, 7, Activity);
		}

		public String getSolvedInDelivery(int row) {
			return (String) getValueInternal(row, 8);
		}

		public void setSolvedInDelivery(int row, String SolvedInDelivery) {
			setValueInternal(row, 8, SolvedInDelivery);
		}

		public Long getClassification(int row) {
			return (Long) getValueInternal(row, 9);
		}

		public void setClassification(int row, Long Classification) {
			setValueInternal(row, 9, Classification);
		}

		public Long getPriority(int row) {
			return (Long) getValueInternal(row, 10);
		}

		public void setPriority(int row, Long Priority) {
			setValueInternal(row, 10, Priority);
		}

		public Date getRegistrationDate(int row) {
			return (Date) getValueInternal(row, 11);
		}

		public void setRegistrationDate(int row, Date RegistrationDate) {
			setValueInternal(row, 11, RegistrationDate);
		}

		/**
		 * Column 12 is a `Long`, while columns 13 and 14 are `Double`. Values written generically
		 * must match each cast exactly; for example, a `Long` put into column 13 fails.
		 */
		public Long getDurationD(int row) {
			return (Long) getValueInternal(row, 12);
		}

		public void setDurationD(int row, Long DurationD) {
			setValueInternal(row, 12, DurationD);
		}

		public Double getPlannedH(int row) {
			return (Double) getValueInternal(row, 13);
		}

		public void setPlannedH(int row, Double PlannedH) {
			setValueInternal(row, 13, PlannedH);
		}

		public Double getWorkedH(int row) {
			return (Double) getValueInternal(row, 14);
		}

		public void setWorkedH(int row, Double WorkedH) {
			setValueInternal(row, 14, WorkedH);
		}

		/**
		 * Column 15 holds a `Date` distinct from the registration date in column 11.
		 */
		public Date getDate(int row) {
			return (Date) getValueInternal(row, 15);
		}

		/**
		 * The parameter shares the name of its type. Java keeps type and variable names apart, so
		 * `Date Date` compiles, and inside this body `Date` as an expression refers to the
		 * parameter.
		 */
		public void setDate(int row, Date Date) {
			setValueInternal(row, 15, Date);
		}

		public Long getPhase(int row) {
			return (Long) getValueInternal(row, 16);
		}

		public void setPhase(int row, Long Phase) {
			setValueInternal(row, 16, Phase);
		}

		public String getDescription(int row) {
			return (String) getValueInternal(row, 17);
		}

		public void setDescription(int row, String Description) {
			setValueInternal(row, 17, Description);
		}

		/**
		 * Routes indexes 0 to 17 to the typed getters. Anything else yields null, so
		 * `getValueAt(row, 18)` returns null even though 18 equals the column count.
		 */
		@Override
		public Object getValueAt(int row, int column) {
			switch (column) {
				case 0:
					return getTicketNr(row);
				case 1:
					return getForeground(row);
				case 2:
					return getFont(row);
				case 3:
					return getTicket(row);
				case 4:
					return getProject(row);
				case 5:
					return getReference(row);
				case 6:
					return getCodeName(row);
				case 7:
					return getActivity(row);
				case 8:
					return getSolvedInDelivery(row);
				case 9:
					return getClassification(row);
				case 10:
					return getPriority(row);
				case 11:
					return getRegistrationDate(row);
				case 12:
					return getDurationD(row);
				case 13:
					return getPlannedH(row);
				case 14:
					return getWorkedH(row);
				case 15:
					return getDate(row);
				case 16:
					return getPhase(row);
				case 17:
					return getDescription(row);
				default:
					return null;
			}
		}

		/**
		 * Writes for indexes 0 to 17 go through the typed setters. Unmatched indexes are dropped
		 * without error.
		 */
		@Override
		public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
			switch (column) {
				case 0:
					setTicketNr(row, (Long) value);
					break;
				case 1:
					setForeground(row, (String) value);
					break;
				case 2:
					setFont(row, (String) value);
					break;
				case 3:
					setTicket(row, (String) value);
					break;
				case 4:
					setProject(row, (String) value);
					break;
				case 5:
					setReference(row, (String) value);
					break;
				case 6:
					setCodeName(row, (String) value);
					break;
				case 7:
					setActivity(row, (String) value);
					break;
				case 8:
					setSolvedInDelivery(row, (String) value);
					break;
				case 9:
					setClassification(row, (Long) value);
					break;
				case 10:
					setPriority(row, (Long) value);
					break;
				case 11:
					setRegistrationDate(row, (Date) value);
					break;
				case 12:
					setDurationD(row, (Long) value);
					break;
				case 13:
					setPlannedH(row, (Double) value);
					break;
				case 14:
					setWorkedH(row, (Double) value);
					break;
				case 15:
					setDate(row, (Date) value);
					break;
				case 16:
					setPhase(row, (Long) value);
					break;
				case 17:
					setDescription(row, (String) value);
					break;
			}
		}

		/**
		 * Equals the 18 handled indexes 0 to 17. It must change together with both switches.
		 */
		@Override
		public int getColumnCount() {
			return 18;
		}

	}

	/**
	 * Nine columns with no font column, so the column layout from index 2 onward differs from the
	 * company, project and ticket tables.
	 */
	@Order(40.0)
	public class PaymentTable extends AbstractTableFieldData {

		private static final long serialVersionUID = 1L;

		public Long getPaymentNr(int row) {
			return (Long) getValueInternal(row, 0);
		}

		public void setPaymentNr(int row, Long PaymentNr) {
			setValueInternal(row, 0, PaymentNr);
		}

		public String getForeground(int row) {
			return (String) getValueInternal(row, 1);
		}

		public void setForeground(int row, String Foreground) {
			setValueInternal(row, 1, Foreground);
		}

		/**
		 * Column 2 here is the invoice text, not the font. Code that reads a font generically at
		 * index 2 would get this value instead.
		 */
		public String getInvoice(int row) {
			return (String) getValueInternal(row, 2);
		}

		public void setInvoice(int row, String Invoice) {
			setValueInternal(row, 2, Invoice);
		}

		/**
		 * Column 3 holds the invoice date as `Date`. Column 4 holds a separate `String` from
		 * `getInvoiceNo`.
		 */
		public Date getInvoiceDate(int row) {
			return (Date) getValueInternal(row, 3);
		}

		public void setInvoiceDate(int row, Date InvoiceDate) {
			setValueInternal(row, 3, InvoiceDate);
		}

		public String getInvoiceNo(int row) {
			return (String) getValueInternal(row, 4);
		}

		public void setInvoiceNo(int row, String InvoiceNo) {
			setValueInternal(row, 4, InvoiceNo);
		}

		public String getCompany(int row) {
			return (String) getValueInternal(row, 5);
		}

		public void setCompany(int row, String Company) {
			setValueInternal(row, 5, Company);
		}

		public String getProject(int row) {
			return (String) getValueInternal(row, 6);
		}

		public void setProject(int row, String Project) {
			setValueInternal(row, 6, Project);
		}

		/**
		 * Column 7 is a `Double`, unlike the `Long` sales price in the project table. Callers must
		 * box amounts as `Double` to pass the cast.
		 */
		public Double getInvoiceAmount(int row) {
			return (Double) getValueInternal(row, 7);
		}

		public void setInvoiceAmount(int row, Double InvoiceAmount) {
			setValueInternal(row, 7, InvoiceAmount);
		}

		/**
		 * Column 8 holds a `Long`, matching the type used for the project table's column 9.
		 */
		public Long getCurrency(int row) {
			return (Long) getValueInternal(row, 8);
		}

		public void setCurrency(int row, Long Currency) {
			setValueInternal(row, 8, Currency);
		}

		/**
		 * Returns null for any index outside 0 to 8.
		 */
		@Override
		public Object getValueAt(int row, int column) {
			switch (column) {
				case 0:
					return getPaymentNr(row);
				case 1:
					return getForeground(row);
				case 2:
					return getInvoice(row);
				case 3:
					return getInvoiceDate(row);
				case 4:
					return getInvoiceNo(row);
				case 5:
					return getCompany(row);
				case 6:
					return getProject(row);
				case 7:
					return getInvoiceAmount(row);
				case 8:
					return getCurrency(row);
				default:
					return null;
			}
		}

		/**
		 * Ignores any index outside 0 to 8, and a wrong value type fails at the cast.
		 */
		@Override
		public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
			switch (column) {
				case 0:
					setPaymentNr(row, (Long) value);
					break;
				case 1:
					setForeground(row, (String) value);
					break;
				case 2:
					setInvoice(row, (String) value);
					break;
				case 3:
					setInvoiceDate(row, (Date) value);
					break;
				case 4:
					setInvoiceNo(row, (String) value);
					break;
				case 5:
					setCompany(row, (String) value);
					break;
				case 6:
					setProject(row, (String) value);
					break;
				case 7:
					setInvoiceAmount(row, (Double) value);
					break;
				case 8:
					setCurrency(row, (Long) value);
					break;
			}
		}

		/**
		 * Nine columns, indexes 0 to 8.
		 */
		@Override
		public int getColumnCount() {
			return 9;
		}

	}

	/**
	 * Ten columns, indexes 0 to 9. A per-row person number at column 1 pushes foreground to 2 and
	 * font to 3.
	 */
	@Order(50.0)
	public class TaskTable extends AbstractTableFieldData {

		private static final long serialVersionUID = 1L;

		public Long getTaskNr(int row) {
			return (Long) getValueInternal(row, 0);
		}

		public void setTaskNr(int row, Long TaskNr) {
			setValueInternal(row, 0, TaskNr);
		}

		/**
		 * This per-row `Long` is stored in the table cells and is separate from the form-level
		 * `m_personNr`. Setting one does not change the other.
		 */
		public Long getPersonNr(int row) {
			return (Long) getValueInternal(row, 1);
		}

		public void setPersonNr(int row, Long PersonNr) {
			setValueInternal(row, 1, PersonNr);
		}

		/**
		 * Foreground sits at index 2 here, one later than in the company, project, ticket and
		 * payment tables. That is because column 1 is the person number.
		 */
		public String getForeground(int row) {
			return (String) getValueInternal(row, 2);
		}

		public void setForeground(int row, String Foreground) {
			setValueInternal(row, 2, Foreground);
		}

		public String getFont(int row) {
			return (String) getValueInternal(row, 3);
		}

		public void setFont(int row, String Font) {
			setValueInternal(row, 3, Font);
		}

		public String getTask(int row) {
			return (String) getValueInternal(row, 4);
		}

		public void setTask(int row, String Task) {
			setValueInternal(row, 4, Task);
		}

		/**
		 * Column 5 holds the due date as a `Date`, and a null cell reads as null.
		 */
		public Date getDueDate(int row) {
			return (Date) getValueInternal(row, 5);
		}

		public void setDueDate(int row, Date DueDate) {
			setValueInternal(row, 5, DueDate);
		}

		public String getProject(int row) {
			return (String) getValueInternal(row, 6);
		}

		public void setProject(int row, String Project) {
			setValueInternal(row, 6, Project);
		}

		public String getCompany(int row) {
			return (String) getValueInternal(row, 7);
		}

		public void setCompany(int row, String Company) {
			setValueInternal(row, 7, Company);
		}

		public String getContactPerson(int row) {
			return (String) getValueInternal(row, 8);
		}

		public void setContactPerson(int row, String ContactPerson) {
			setValueInternal(row, 8, ContactPerson);
		}

		/**
		 * Column 9 is the last column and holds a `Long`.
		 */
		public Long getTaskType(int row) {
			return (Long) getValueInternal(row, 9);
		}

		public void setTaskType(int row, Long TaskType) {
			setValueInternal(row, 9, TaskType);
		}

		/**
		 * Index-to-getter routing for 0 to 9. Anything else returns null.
		 */
		@Override
		public Object getValueAt(int row, int column) {
			switch (column) {
				case 0:
					return getTaskNr(row);
				case 1:
					return getPersonNr(row);
				case 2:
					return getForeground(row);
				case 3:
					return getFont(row);
				case 4:
					return getTask(row);
				case 5:
					return getDueDate(row);
				case 6:
					return getProject(row);
				case 7:
					return getCompany(row);
				case 8:
					return getContactPerson(row);
				case 9:
					return getTaskType(row);
				default:
					return null;
			}
		}

		/**
		 * Typed writes for indexes 0 to 9. Other indexes are ignored, and type mismatches throw at
		 * the casts.
		 */
		@Override
		public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
			switch (column) {
				case 0:
					setTaskNr(row, (Long) value);
					break;
				case 1:
					setPersonNr(row, (Long) value);
					break;
				case 2:
					setForeground(row, (String) value);
					break;
				case 3:
					setFont(row, (String) value);
					break;
				case 4:
					setTask(row, (String) value);
					break;
				case 5:
					setDueDate(row, (Date) value);
					break;
				case 6:
					setProject(row, (String) value);
					break;
				case 7:
					setCompany(row, (String) value);
					break;
				case 8:
					setContactPerson(row, (String) value);
					break;
				case 9:
					setTaskType(row, (Long) value);
					break;
			}
		}

		/**
		 * Ten matches the indexes 0 to 9 handled by both switches.
		 */
		@Override
		public int getColumnCount() {
			return 10;
		}

	}
	
	/**
	 * Twelve columns, indexes 0 to 11, with the same first four positions as the task table:
	 * number, person number, foreground, font.
	 */
	@Order(60.0)
	public class ContactTable extends AbstractTableFieldData {

		private static final long serialVersionUID = 1L;

		/**
		 * Column 0 holds a `Long` read through `getVisitNr`. Column 4 holds a separate `String`
		 * from `getContact`.
		 */
		public Long getVisitNr(int row) {
			return (Long) getValueInternal(row, 0);
		}

		public void setVisitNr(int row, Long VisitNr) {
			setValueInternal(row, 0, VisitNr);
		}

		/**
		 * Like the task table, each row carries its own person number. It is separate from the
		 * form's `m_personNr`.
		 */
		public Long getPersonNr(int row) {
			return (Long) getValueInternal(row, 1);
		}

		public void setPersonNr(int row, Long PersonNr) {
			setValueInternal(row, 1, PersonNr);
		}

		public String getForeground(int row) {
			return (String) getValueInternal(row, 2);
		}

		public void setForeground(int row, String Foreground) {
			setValueInternal(row, 2, Foreground);
		}

		public String getFont(int row) {
			return (String) getValueInternal(row, 3);
		}

		public void setFont(int row, String Font) {
			setValueInternal(row, 3, Font);
		}

		public String getContact(int row) {
			return (String) getValueInternal(row, 4);
		}

		public void setContact(int row, String Contact) {
			setValueInternal(row, 4, Contact);
		}

		/**
		 * Column 5 holds a `Date`. Rows with no value read as null.
		 */
		public Date getStartDate(int row) {
			return (Date) getValueInternal(row, 5);
		}

		public void setStartDate(int row, Date StartDate) {
			setValueInternal(row, 5, StartDate);
		}

		public String getProject(int row) {
			return (String) getValueInternal(row, 6);
		}

		public void setProject(int row, String Project) {
			setValueInternal(row, 6, Project);
		}

		public String getCompany(int row) {
			return (String) getValueInternal(row, 7);
		}

		public void setCompany(int row, String Company) {
			setValueInternal(row, 7, Company);
		}

		public String getContactPerson(int row) {
			return (String) getValueInternal(row, 8);
		}

		public void setContactPerson(int row, String ContactPerson) {
			setValueInternal(row, 8, ContactPerson);
		}

		/**
		 * Columns 9, 10 and 11 are all `Long` values. Nothing here checks or limits their range.
		 */
		public Long getContactStatus(int row) {
			return (Long) getValueInternal(row, 9);
		}

		public void setContactStatus(int row, Long ContactStatus) {
			setValueInternal(row, 9, ContactStatus);
		}

		public Long getContactType(int row) {
			return (Long) getValueInternal(row, 10);
		}

		public void setContactType(int row, Long ContactType) {
			setValueInternal(row, 10, ContactType);
		}

		public Long getContactReason(int row) {
			return (Long) getValueInternal(row, 11);
		}

		public void setContactReason(int row, Long ContactReason) {
			setValueInternal(row, 11, ContactReason);
		}

		/**
		 * Routes indexes 0 to 11 to the typed getters and returns null for any other index.
		 */
		@Override
		public Object getValueAt(int row, int column) {
			switch (column) {
				case 0:
					return getVisitNr(row);
				case 1:
					return getPersonNr(row);
				case 2:
					return getForeground(row);
				case 3:
					return getFont(row);
				case 4:
					return getContact(row);
				case 5:
					return getStartDate(row);
				case 6:
					return getProject(row);
				case 7:
					return getCompany(row);
				case 8:
					return getContactPerson(row);
				case 9:
					return getContactStatus(row);
				case 10:
					return getContactType(row);
				case 11:
					return getContactReason(row);
				default:
					return null;
			}
		}

		/**
		 * Typed writes for indexes 0 to 11. Unknown indexes are skipped, and a wrongly typed value
		 * fails at its cast.
		 */
		@Override
		public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
			switch (column) {
				case 0:
					setVisitNr(row, (Long) value);
					break;
				case 1:
					setPersonNr(row, (Long) value);
					break;
				case 2:
					setForeground(row, (String) value);
					break;
				case 3:
					setFont(row, (String) value);
					break;
				case 4:
					setContact(row, (String) value);
					break;
				case 5:
					setStartDate(row, (Date) value);
					break;
				case 6:
					setProject(row, (String) value);
					break;
				case 7:
					setCompany(row, (String) value);
					break;
				case 8:
					setContactPerson(row, (String) value);
					break;
				case 9:
					setContactStatus(row, (Long) value);
					break;
				case 10:
					setContactType(row, (Long) value);
					break;
				case 11:
					setContactReason(row, (Long) value);
					break;
			}
		}

		/**
		 * Twelve matches the indexes 0 to 11 handled above. Adding a column needs accessors, both
		 * switch cases and this count changed together.
		 */
		@Override
		public int getColumnCount() {
			return 12;
		}

	}

}
