/*
 * Table page data for campaign recipients. The overrides narrow the inherited row methods to
 * CampaignRecipientTableRowData by casting the superclass results. These casts hold because
 * createRow and getRowType both name that row class. Each row pairs keys for the person, the
 * company and the action recipients with display strings and Uid codes.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CampaignRecipientTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CampaignRecipientTableRowData addRow() {
    // The cast only succeeds because createRow builds rows of this type. Changing the row class
    // means updating createRow, getRowType and every casting override together.
    return (CampaignRecipientTableRowData) super.addRow();
  }

  @Override
  public CampaignRecipientTableRowData addRow(int rowState) {
    return (CampaignRecipientTableRowData) super.addRow(rowState);
  }

  @Override
  public CampaignRecipientTableRowData createRow() {
    return new CampaignRecipientTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CampaignRecipientTableRowData.class;
  }

  /**
   * Casting the array assumes the superclass creates it with the runtime type given by getRowType.
   * A base-typed array would fail here with ClassCastException.
   */
  @Override
  public CampaignRecipientTableRowData[] getRows() {
    return (CampaignRecipientTableRowData[]) super.getRows();
  }

  @Override
  public CampaignRecipientTableRowData rowAt(int index) {
    return (CampaignRecipientTableRowData) super.rowAt(index);
  }

  /**
   * Every property is a reference and stays null until its setter runs; no setter validates or
   * copies its argument.
   */
  public static class CampaignRecipientTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The person appears twice: as a PersonKey here and as display text in m_person. Nothing in
     * this class keeps the two in step.
     */
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
    /**
     * The company is likewise held both as a key and as the display text in m_company, and the two
     * are set independently.
     */
    private CompanyKey m_companyKey;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }
    private Uid m_roleUid;

    public Uid getRoleUid() {
      return m_roleUid;
    }

    public void setRoleUid(Uid roleUid) {
      m_roleUid = roleUid;
    }
    /**
     * A row can carry several ActionRecipientKey values, stored as the given array reference.
     * m_action, in contrast, holds a single string.
     */
    private ActionRecipientKey[] m_actionRecipientKeys;

    public ActionRecipientKey[] getActionRecipientKeys() {
      return m_actionRecipientKeys;
    }

    public void setActionRecipientKeys(ActionRecipientKey[] actionRecipientKeys) {
      m_actionRecipientKeys = actionRecipientKeys;
    }
    private String m_action;

    public String getAction() {
      return m_action;
    }

    public void setAction(String action) {
      m_action = action;
    }
    private String m_reaction;

    public String getReaction() {
      return m_reaction;
    }

    public void setReaction(String reaction) {
      m_reaction = reaction;
    }
    private String m_company;

    public String getCompany() {
      return m_company;
    }

    public void setCompany(String company) {
      m_company = company;
    }
    private Uid m_function;

    public Uid getFunction() {
      return m_function;
    }

    public void setFunction(Uid function) {
      m_function = function;
    }
    private Uid m_language;

    public Uid getLanguage() {
      return m_language;
    }

    public void setLanguage(Uid language) {
      m_language = language;
    }
    private Uid m_level;

    public Uid getLevel() {
      return m_level;
    }

    public void setLevel(Uid level) {
      m_level = level;
    }
    private String m_outline;

    public String getOutline() {
      return m_outline;
    }

    public void setOutline(String outline) {
      m_outline = outline;
    }
    private String m_person;

    public String getPerson() {
      return m_person;
    }

    public void setPerson(String person) {
      m_person = person;
    }
    private Uid m_salutation;

    public Uid getSalutation() {
      return m_salutation;
    }

    public void setSalutation(Uid salutation) {
      m_salutation = salutation;
    }
  }
}
