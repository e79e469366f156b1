/*
 * Holds additional-services data as Scout form data. Two plain properties, a list of subscriber
 * ids and a card number, are marked with BsiCaseBeanProperty. The remaining data are field objects
 * fetched by class: name, card number and account number as Strings, a table of active services,
 * and a service and value pair. The table stores seven String columns per row and offers typed
 * accessors plus a generic setValueAt and getValueAt that dispatch on the column index.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.List;

public class AdditionalServicesFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * This is a raw List, so the element type is not fixed here and callers cast each element
   * themselves. The list reference is stored without copying.
   */
  private List m_subscribersIds;
  /**
   * A Long card number, separate from the String CardNo field; nothing here keeps the two in step.
   */
  private Long m_cardNr;

  @BsiCaseBeanProperty
  public List getSubscribersIds() {
    return m_subscribersIds;
  }

  @BsiCaseBeanProperty
  public void setSubscribersIds(List subscribersIds) {
    this.m_subscribersIds = subscribersIds;
  }

  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    this.m_cardNr = cardNr;
  }

  public Name getName() {
    return (Name) getFieldByClass(Name.class);
  }

  public CardNo getCardNo() {
    return (CardNo) getFieldByClass(CardNo.class);
  }

  public AccountNo getAccountNo() {
    return (AccountNo) getFieldByClass(AccountNo.class);
  }

  /**
   * Returns the table field, whose rows are read and written through its accessors by row index.
   */
  public ActiveAdditionalServicesTable getActiveAdditionalServicesTable() {
    return (ActiveAdditionalServicesTable) getFieldByClass(ActiveAdditionalServicesTable.class);
  }

  public Service getService() {
    return (Service) getFieldByClass(Service.class);
  }

  public Value getValue() {
    return (Value) getFieldByClass(Value.class);
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CardNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Seven String columns: 0 ID, 1 Bezeichnung, 2 Type, 3 ProduktID, 4 BusinessID, 5 ProductStatus
   * and 6 LastChange. LastChange is kept as text like the others rather than as a Date.
   */
  public class ActiveAdditionalServicesTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * This must match the indices 0 to 6 used by the accessors and by both switch statements.
     */
    @Override
    public int getColumnCount() {
      return 7;
    }

    public String getID(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setID(int row, String id) {
      setValueInternal(row, 0, id);
    }

    public String getBezeichnung(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setBezeichnung(int row, String bezeichnung) {
      setValueInternal(row, 1, bezeichnung);
    }

    public String getType(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setType(int row, String type) {
      setValueInternal(row, 2, type);
    }

    public String getProduktID(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setProduktID(int row, String produktID) {
      setValueInternal(row, 3, produktID);
    }

    public String getBusinessID(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setBusinessID(int row, String businessID) {
      setValueInternal(row, 4, businessID);
    }

    public String getProductStatus(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setProductStatus(int row, String productStatus) {
      setValueInternal(row, 5, productStatus);
    }

    public String getLastChange(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setLastChange(int row, String lastChange) {
      setValueInternal(row, 6, lastChange);
    }

    /**
     * Every column casts to String, so a null passes and a non-String value throws
     * ClassCastException; for example, setValueAt(0, 5, "active") calls setProductStatus(0,
     * "active") and stores the value in column 5. A column outside 0 to 6 matches no case and is
     * dropped without error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0: {
          setID(row, ((String) (value)));
          break;
        }
        case 1: {
          setBezeichnung(row, ((String) (value)));
          break;
        }
        case 2: {
          setType(row, ((String) (value)));
          break;
        }
        case 3: {
          setProduktID(row, ((String) (value)));
          break;
        }
        case 4: {
          setBusinessID(row, ((String) (value)));
          break;
        }
        case 5: {
          setProductStatus(row, ((String) (value)));
          break;
        }
        case 6: {
          setLastChange(row, ((String) (value)));
          break;
        }
      }
    }

    /**
     * Returns null for a column outside 0 to 6 instead of throwing, which is the same result as an
     * empty cell.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0: {
          return getID(row);
        }
        case 1: {
          return getBezeichnung(row);
        }
        case 2: {
          return getType(row);
        }
        case 3: {
          return getProduktID(row);
        }
        case 4: {
          return getBusinessID(row);
        }
        case 5: {
          return getProductStatus(row);
        }
        case 6: {
          return getLastChange(row);
        }
        default: {
          return null;
        }
      }
    }
  }

  /**
   * Service and Value are separate String field classes, so getFieldByClass can return each one on
   * its own.
   */
  public class Service extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Value extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
