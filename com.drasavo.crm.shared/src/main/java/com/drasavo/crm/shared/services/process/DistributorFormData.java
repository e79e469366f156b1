/*
 * Carries distributor data: distributor and person keys as bean properties, a Name value field and
 * a six-column table field data, both fetched by class through getFieldByClass. The table stores
 * its cells through getValueInternal and setValueInternal by row and column index. Typed
 * per-column accessors cast the stored values, and the generic getValueAt and setValueAt map a
 * column index onto those accessors.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class DistributorFormData extends AbstractFormData { 
  
  private static IScoutLogger logger = ScoutLogManager.getLogger(DistributorFormData.class);
  
  private static final long serialVersionUID = 1L;

  public DistributorFormData() {
  }

  private Long m_distributorNr;
  
  public Long getDistributorNr() {
    return m_distributorNr;
  }
  
  public void setDistributorNr(Long value) {
    this.m_distributorNr = value;
  }
  
  private Long m_personNr;
  
  public Long getPersonNr() {
	return m_personNr;
  }
  
  public void setPersonNr(Long personNr) {
	m_personNr = personNr;
  }
  
  public Name getName() {
    return getFieldByClass(Name.class);
  } 
  
  /**
   * Returns the table field data, so rows are read and written through its typed accessors or
   * through getValueAt and setValueAt.
   */
  public DistributorTable getDistributorTable(){
	  return getFieldByClass(DistributorTable.class);
  }

  @Order(10.0)
  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  } 
	
  /**
   * Column layout: 0 is the person key (Long), 1 the company (String), 2 to 4 are the participant,
   * distributor and e-mail recipient flags (Boolean) and 5 is the e-mail address (String).
   */
  @Order(20.0)
  public class DistributorTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * The getter casts the stored object to Long, so a cell that was filled with another type
     * through setValueInternal throws ClassCastException here.
     */
    public Long getPerson(int row) {
        return (Long) getValueInternal(row, 0);
    }

    public void setPerson(int row, Long Person) {
        setValueInternal(row, 0, Person);
    }
    
    public String getCompany(int row) {
        return (String) getValueInternal(row, 1);
    }

    public void setCompany(int row, String Company) {
        setValueInternal(row, 1, Company);
    }
    
    public Boolean getParticipant(int row) {
        return (Boolean) getValueInternal(row, 2);
    }

    public void setParticipant(int row, Boolean Participant) {
        setValueInternal(row, 2, Participant);
    }
    
    public Boolean getDistributor(int row) {
        return (Boolean) getValueInternal(row, 3);
    }

    public void setDistributor(int row, Boolean Distributor) {
        setValueInternal(row, 3, Distributor);
    }
    
    public Boolean getEMailRecipient(int row) {
        return (Boolean) getValueInternal(row, 4);
    }

    public void setEMailRecipient(int row, Boolean EMail) {
        setValueInternal(row, 4, EMail);
    }
    
    public String getEMail(int row) {
        return (String) getValueInternal(row, 5);
    }

    public void setEMail(int row, String email) {
        setValueInternal(row, 5, email);
    }
    
    /**
     * Maps a column index to its typed getter; for example getValueAt(3, 4) calls
     * getEMailRecipient(3) and returns the Boolean stored at row 3, column 4.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getPerson(row);
        case 1:
            return getCompany(row);
	    case 2:
	    	return getParticipant(row);
	    case 3:
    		return getDistributor(row);
        case 4:
            return getEMailRecipient(row);
        case 5:
        	return getEMail(row);
        // A column outside 0 to 5 returns null instead of throwing, so a null result can mean
        // either an empty cell or an unknown column.
        default:
          return null;
      }
    }
    
    /**
     * Dispatches by column to the typed setter; the cast throws ClassCastException when the value
     * has the wrong type, for example a String given for column 0.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0: {
          setPerson(row, (Long) value);
          break;
        }
        case 1: {
            setCompany(row, (String) value);
            break;
        }
	    case 2: {
	    	setParticipant(row, (Boolean) value);
    		break;
	    }
    	case 3: {
    		setDistributor(row, (Boolean) value);
    		break;
    	}
        case 4: {
        	setEMailRecipient(row, (Boolean) value);
        	break;
        }
        case 5: {
        	setEMail(row, (String) value);
        	break;
        }
        // Values for an unknown column are dropped silently and no exception is raised.
        default: {
          break;
        }
      }
    }
    
    /**
     * Has to stay equal to the number of cases in getValueAt and setValueAt; a new column means
     * changing all three.
     */
    @Override
    public int getColumnCount() {
      return 6;
    }
}
  
}
