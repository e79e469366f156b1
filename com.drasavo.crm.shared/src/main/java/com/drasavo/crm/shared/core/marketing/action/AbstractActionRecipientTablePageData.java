/*
 * Row container for a table page that lists action recipients. Each row holds the person, address,
 * company, campaign, action, output type, status, date and counts. The outer class only narrows
 * the base add and read methods to the row type declared here. It creates no rows itself, so the
 * concrete row class comes from subclasses. Every row field is a plain property without checks, so
 * any of them may be null.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.address.AddressKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;

/**
 * Neither createRow nor getRowType is overridden here, so the casts below succeed only while rows
 * are AbstractActionRecipientTableRowData or a subclass; otherwise they throw ClassCastException.
 */
public abstract class AbstractActionRecipientTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractActionRecipientTableRowData addRow() {
    return (AbstractActionRecipientTableRowData) super.addRow();
  }

  @Override
  public AbstractActionRecipientTableRowData addRow(int rowState) {
    return (AbstractActionRecipientTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractActionRecipientTableRowData[] getRows() {
    // An array cast checks the array's runtime component type, not its elements, so the array
    // returned by the base must itself be typed to this row class.
    return (AbstractActionRecipientTableRowData[]) super.getRows();
  }

  @Override
  public AbstractActionRecipientTableRowData rowAt(int index) {
    return (AbstractActionRecipientTableRowData) super.rowAt(index);
  }

  /**
   * Abstract and static: concrete page rows extend it with their own columns, and it holds no
   * reference to an outer page data instance.
   */
  public abstract static class AbstractActionRecipientTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_address;

    public String getAddress() {
      return m_address;
    }

    public void setAddress(String address) {
      m_address = address;
    }
    private ActionOutputType m_outputType;

    public ActionOutputType getOutputType() {
      return m_outputType;
    }

    public void setOutputType(ActionOutputType outputType) {
      m_outputType = outputType;
    }
    /**
     * The action text and actionKey are set independently, and nothing here keeps them consistent;
     * the same holds for the name fields and personKey.
     */
    private String m_action;

    public String getAction() {
      return m_action;
    }

    public void setAction(String action) {
      m_action = action;
    }
    private ActionKey m_actionKey;

    public ActionKey getActionKey() {
      return m_actionKey;
    }

    public void setActionKey(ActionKey actionKey) {
      m_actionKey = actionKey;
    }
    private ActionRecipientKey m_actionRecipient;

    public ActionRecipientKey getActionRecipient() {
      return m_actionRecipient;
    }

    public void setActionRecipient(ActionRecipientKey actionRecipient) {
      m_actionRecipient = actionRecipient;
    }
    private String m_campaign;

    public String getCampaign() {
      return m_campaign;
    }

    public void setCampaign(String campaign) {
      m_campaign = campaign;
    }
    private String m_company;

    public String getCompany() {
      return m_company;
    }

    public void setCompany(String company) {
      m_company = company;
    }
    /**
     * The getter returns the stored mutable Date, so changing the returned object changes the row.
     */
    private Date m_date;

    public Date getDate() {
      return m_date;
    }

    public void setDate(Date date) {
      m_date = date;
    }
    private String m_firstName;

    public String getFirstName() {
      return m_firstName;
    }

    public void setFirstName(String firstName) {
      m_firstName = firstName;
    }
    /**
     * Typed as the IDomainRootKey interface, so the key may be of any implementing type, and
     * callers must check the concrete type before casting.
     */
    private IDomainRootKey m_itemKey;

    public IDomainRootKey getItemKey() {
      return m_itemKey;
    }

    public void setItemKey(IDomainRootKey itemKey) {
      m_itemKey = itemKey;
    }
    private String m_lastName;

    public String getLastName() {
      return m_lastName;
    }

    public void setLastName(String lastName) {
      m_lastName = lastName;
    }
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
    /**
     * quantity and reactions are boxed, so an absent count is null rather than 0, and arithmetic
     * on them without a null check throws NullPointerException.
     */
    private Integer m_quantity;

    public Integer getQuantity() {
      return m_quantity;
    }

    public void setQuantity(Integer quantity) {
      m_quantity = quantity;
    }
    private Long m_reactions;

    public Long getReactions() {
      return m_reactions;
    }

    public void setReactions(Long reactions) {
      m_reactions = reactions;
    }
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
  }
}
