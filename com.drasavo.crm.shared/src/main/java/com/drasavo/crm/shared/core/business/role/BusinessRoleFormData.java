/*
 * Form data for one business role. It holds the business, the customer legal entity and the role,
 * each with a stored previous value, plus influence and rating uids, a table of per-category
 * ratings and a map of used roles. Field getters look up each field instance by its nested class.
 * The old values sit beside the current ones, so both states travel together in one form data
 * object.
 */
package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.HashMap;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class BusinessRoleFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;

    /**
     * Previous business key, held apart from the field's current value; it stays null until
     * setOldValue is called.
     */
    private BusinessKey m_oldValue;

    public BusinessKey getOldValue() {
      return m_oldValue;
    }

    public void setOldValue(BusinessKey oldValue) {
      m_oldValue = oldValue;
    }
  }

  /**
   * Typed by the ILegalEntityKey interface, so either a company key or a person key can fill the
   * customer field and its previous value.
   */
  public static class Customer extends AbstractValueFieldData<ILegalEntityKey> {
    private static final long serialVersionUID = 1L;

    private ILegalEntityKey m_oldValue;

    public ILegalEntityKey getOldValue() {
      return m_oldValue;
    }

    public void setOldValue(ILegalEntityKey oldValue) {
      m_oldValue = oldValue;
    }
  }

  public Customer getCustomer() {
    return getFieldByClass(Customer.class);
  }

  /**
   * Role uid of the form; its previous value is kept in the same way as for the business and
   * customer fields.
   */
  public static class Role extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;

    private Uid m_oldValue;

    public Uid getOldValue() {
      return m_oldValue;
    }

    public void setOldValue(Uid oldValue) {
      m_oldValue = oldValue;
    }
  }

  public Role getRole() {
    return getFieldByClass(Role.class);
  }

  /**
   * Influence and rating are plain uid fields without previous values, unlike business, customer
   * and role.
   */
  public static class Influence extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Influence getInfluence() {
    return getFieldByClass(Influence.class);
  }

  public static class Rating extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }
  private Uid m_role;

  /**
   * Table field data whose overrides only narrow return types to RatingTableRowData by casting the
   * parent's results, while createRow and getRowType both name the concrete row class.
   */
  public static class RatingTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public RatingTableRowData addRow() {
      return (RatingTableRowData) super.addRow();
    }

    @Override
    public RatingTableRowData addRow(int rowState) {
      return (RatingTableRowData) super.addRow(rowState);
    }

    @Override
    public RatingTableRowData createRow() {
      return new RatingTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return RatingTableRowData.class;
    }

    @Override
    public RatingTableRowData[] getRows() {
      return (RatingTableRowData[]) super.getRows();
    }

    @Override
    public RatingTableRowData rowAt(int index) {
      return (RatingTableRowData) super.rowAt(index);
    }

    /**
     * One rating entry: a category uid and the rating uid chosen for it, both null until set.
     */
    public static class RatingTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_category;

      public Uid getCategory() {
        return m_category;
      }
      private Uid m_rating;

      public Uid getRating() {
        return m_rating;
      }

      public void setCategory(Uid category) {
        m_category = category;
      }

      public void setRating(Uid rating) {
        m_rating = rating;
      }
    }
  }

  public RatingTable getRatingTable() {
    return getFieldByClass(RatingTable.class);
  }
  /**
   * Map from role uid to Integer; the setter stores the given instance and the getter returns that
   * same instance without copying.
   */
  private HashMap<Uid,Integer> m_usedRoles;

  public void setUsedRoles(HashMap<Uid,Integer> usedRoles) {
    m_usedRoles = usedRoles;
  }

  public HashMap<Uid,Integer> getUsedRoles() {
    return m_usedRoles;
  }
  private ICoreCode m_businessTypeCode;

  public void setBusinessTypeCode(ICoreCode businessTypeCode) {
    m_businessTypeCode = businessTypeCode;
  }
}
