/*
 * Form data for one reaction of an action. Field holders are fetched by their class through
 * getFieldByClass, and a nested table carries web elements with per-language content files. Plain
 * properties (action key, link type, custom reaction, names, costs) are set and read directly
 * instead of being held in fields. getReactionUid combines the link type, the use-predefined flag
 * and the two reaction values into one effective reaction Uid. A separate group of case fields
 * holds a checkbox, a process string, a responsible type and the user, advisor, team and team role
 * values.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.domain.AttributeMappingKey;

import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import java.util.Map;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ActionReactionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The overrides only narrow return types to WebElementsTableRowData. The casts in addRow,
   * getRows and rowAt hold because createRow and getRowType both name that class, so changing one
   * without the other makes them throw ClassCastException.
   */
  public static class WebElementsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public WebElementsTableRowData addRow() {
      return (WebElementsTableRowData) super.addRow();
    }

    @Override
    public WebElementsTableRowData addRow(int rowState) {
      return (WebElementsTableRowData) super.addRow(rowState);
    }

    @Override
    public WebElementsTableRowData createRow() {
      return new WebElementsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return WebElementsTableRowData.class;
    }

    @Override
    public WebElementsTableRowData[] getRows() {
      return (WebElementsTableRowData[]) super.getRows();
    }

    @Override
    public WebElementsTableRowData rowAt(int index) {
      return (WebElementsTableRowData) super.rowAt(index);
    }

    /**
     * One row holds a language Uid, a default flag, a url, a name and two RemoteFile contents, one
     * document and one HTML; the boolean getter is named getDefault.
     */
    public static class WebElementsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_language;

      public void setLanguage(Uid language) {
        m_language = language;
      }
      private boolean m_default;

      public void setDefault(boolean value) {
        m_default = value;
      }
      private String m_url;

      public void setUrl(String url) {
        m_url = url;
      }

      public Uid getLanguage() {
        return m_language;
      }
      private String m_name;

      public void setName(String name) {
        m_name = name;
      }
      private RemoteFile m_contentDoc;

      public void setContentDoc(RemoteFile contentDoc) {
        m_contentDoc = contentDoc;
      }
      private RemoteFile m_contentHtml;

      public void setContentHtml(RemoteFile contentHtml) {
        m_contentHtml = contentHtml;
      }

      public String getUrl() {
        return m_url;
      }

      public RemoteFile getContentHtml() {
        return m_contentHtml;
      }

      public RemoteFile getContentDoc() {
        return m_contentDoc;
      }

      public boolean getDefault() {
        return m_default;
      }

      public String getName() {
        return m_name;
      }
    }
  }

  public WebElementsTable getWebElementsTable() {
    // getFieldByClass returns the holder registered for the given class, so each nested field
    // class acts as the key for its own value.
    return getFieldByClass(WebElementsTable.class);
  }

  /**
   * getReactionUid reads this value only when there is no link type and UsePredefinedReaction is
   * true.
   */
  public static class PredefinedReaction extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public PredefinedReaction getPredefinedReaction() {
    return getFieldByClass(PredefinedReaction.class);
  }

  public static class DataType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public DataType getDataType() {
    return getFieldByClass(DataType.class);
  }

  /**
   * Null and false both count as not using the predefined reaction, because getReactionUid tests
   * Boolean.TRUE.equals.
   */
  public static class UsePredefinedReaction extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public UsePredefinedReaction getUsePredefinedReaction() {
    return getFieldByClass(UsePredefinedReaction.class);
  }
  /**
   * Unlike the field holders, this and the other plain properties are reached only through their
   * own accessors, and each stays null until its setter is called.
   */
  private Uid m_linkTypeUid;

  public Uid getLinkTypeUid() {
    return m_linkTypeUid;
  }
  private Uid m_customReactionUid;

  public void setCustomReactionUid(Uid customReactionUid) {
    m_customReactionUid = customReactionUid;
  }
  /**
   * The map is stored and returned as passed, without a copy.
   */
  private Map<Uid,String> m_names;

  public Map<Uid,String> getNames() {
    return m_names;
  }
  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public static class MappingId extends AbstractValueFieldData<AttributeMappingKey> {
    private static final long serialVersionUID = 1L;
  }

  public MappingId getMappingId() {
    return getFieldByClass(MappingId.class);
  }

  public Uid getCustomReactionUid() {
    return m_customReactionUid;
  }

  /**
   * The reaction as the action reaction facade reads it: the predefined reaction where the reaction has no link type
   * and uses a predefined one (as create decides), else the custom reaction.
   */
  public Uid getReactionUid() {
    // Example: with no link type and the flag true, the predefined reaction value is returned. If
    // a link type is set, or the flag is null or false, the custom reaction Uid is returned, even
    // when a predefined one is filled in.
    return getLinkTypeUid() == null && Boolean.TRUE.equals(getUsePredefinedReaction().getValue()) ? getPredefinedReaction().getValue() : getCustomReactionUid();
  }

  /**
   * Its value is an ActionKey, the same key type as getActionKey.
   */
  public static class FollowupAction extends AbstractValueFieldData<ActionKey> {
    private static final long serialVersionUID = 1L;
  }

  public FollowupAction getFollowupAction() {
    return getFieldByClass(FollowupAction.class);
  }

  /**
   * CaseCheckbox, Process and the CaseResponsible fields below are independent holders; nothing in
   * this class ties their values to each other or to the checkbox.
   */
  public static class CaseCheckbox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public CaseCheckbox getCaseCheckbox() {
    return getFieldByClass(CaseCheckbox.class);
  }

  public static class Process extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Process getProcess() {
    return getFieldByClass(Process.class);
  }

  /**
   * The user, advisor, team and team role fields that follow are separate holders, and UserKey is
   * the value type only for the user.
   */
  public static class CaseResponsibleType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CaseResponsibleType getCaseResponsibleType() {
    return getFieldByClass(CaseResponsibleType.class);
  }

  public static class CaseResponsibleUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public CaseResponsibleUser getCaseResponsibleUser() {
    return getFieldByClass(CaseResponsibleUser.class);
  }

  public static class CaseResponsibleAdvisor extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CaseResponsibleAdvisor getCaseResponsibleAdvisor() {
    return getFieldByClass(CaseResponsibleAdvisor.class);
  }

  public static class CaseResponsibleTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CaseResponsibleTeam getCaseResponsibleTeam() {
    return getFieldByClass(CaseResponsibleTeam.class);
  }

  public static class CaseResponsibleTeamRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CaseResponsibleTeamRole getCaseResponsibleTeamRole() {
    return getFieldByClass(CaseResponsibleTeamRole.class);
  }
  /**
   * BigDecimal keeps the amount exact, with no floating-point rounding; it stays null until set.
   */
  private BigDecimal m_costsInBaseCurrency;

  public void setCostsInBaseCurrency(BigDecimal costsInBaseCurrency) {
    m_costsInBaseCurrency = costsInBaseCurrency;
  }

  public void setLinkTypeUid(Uid linkTypeUid) {
    m_linkTypeUid = linkTypeUid;
  }

  public BigDecimal getCostsInBaseCurrency() {
    return m_costsInBaseCurrency;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  public void setNames(Map<Uid,String> names) {
    m_names = names;
  }
}
